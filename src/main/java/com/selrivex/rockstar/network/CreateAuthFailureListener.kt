/*
 * Reports any failure of the task as a false response rather than an error, so the caller's
 * Boolean listener can branch on it.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

internal class CreateAuthFailureListener(private val listener: DataResponse.Listener<*>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendResponse(
            listener,
            false
        )
    }
}
