/*
 * Answers a failed like-count step with a boolean that depends only on the sign of delta, so the
 * caller gets the same true or false as on success and never an error.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

internal class LikeCountFailureListener(
    private val delta: Int,
    private val listener: DataResponse.Listener<*>
): OnFailureListener{

    override fun onFailure(e: Exception) {
        if(delta > 0){
            FirebaseHelper.sendResponse(listener, true)
        }else {
            FirebaseHelper.sendResponse(listener, false)
        }
    }
}
