/*
 * Turns any upload failure into the error_upload string message sent to the waiting listener,
 * discarding the exception itself.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.google.android.gms.tasks.OnFailureListener

internal class UploadFailureListener(private var listener: DataResponse.Listener<*>) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.error_upload))
    }
}
