/*
 * Reports any failure of the task it is attached to as an invalid password, without looking at the
 * exception.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.google.android.gms.tasks.OnFailureListener

internal class CheckEmailFailureListener(private val listener: DataResponse.Listener<*>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendError(
            listener, FirebaseHelper.getString(R.string.invalid_password)
        )
    }

}
