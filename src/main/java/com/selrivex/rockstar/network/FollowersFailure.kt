package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

/**
 * Forwards the query exception unchanged to the listener.
 */
class FollowersFailure(private val listener: DataResponse.Listener<*>) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendError(listener, exception)
    }
}
