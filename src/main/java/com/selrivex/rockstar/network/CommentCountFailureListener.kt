/*
 * Reports a failed comment-count read to the caller as a plain false response, not as an error.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

internal class CommentCountFailureListener(
    private val listener: DataResponse.Listener<*>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        FirebaseHelper.sendResponse(listener, false)
    }
}
