/*
 * Hands the exception of a failed Firebase task straight to the wrapped DataResponse listener
 * through FirebaseHelper.sendError, nothing more.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.FirebaseHelper.sendError
import com.google.android.gms.tasks.OnFailureListener

class PostByHashTagFailureListener(
        private val listener: DataResponse.Listener<*>) : OnFailureListener {
    override fun onFailure(error: Exception) {
        sendError(listener, error)
    }

}
