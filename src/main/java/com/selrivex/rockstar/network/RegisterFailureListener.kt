/*
 * Passes any registration failure straight to the caller as an error that carries the exception.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

internal class RegisterFailureListener(
    private val listener: DataResponse.Listener<*>
)  : OnFailureListener{

    override fun onFailure(e: Exception) {
        FirebaseHelper.sendError(listener, e)
    }
}
