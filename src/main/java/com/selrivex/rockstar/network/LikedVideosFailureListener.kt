/*
 * Sends the exception from a failed liked-videos query to the waiting listener through
 * FirebaseHelper.sendError.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

internal class LikedVideosFailureListener(private val listener: DataResponse.Listener<*>) :
    OnFailureListener {
    override fun onFailure(error: Exception) {
        FirebaseHelper.sendError(listener, error)
    }
}
