/*
 * Forwards a failed comments query to the listener as an error, passing the task's exception
 * through unchanged.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

class CommentsFailure(private val listener: DataResponse.Listener<*>) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendError(listener, exception)
    }
}
