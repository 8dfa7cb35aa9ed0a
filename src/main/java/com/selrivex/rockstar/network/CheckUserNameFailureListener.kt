/*
 * Treats any failure of the query as a false answer rather than an error, so the listener always
 * gets a plain Boolean.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

internal class CheckUserNameFailureListener(private val listener: DataResponse.Listener<*>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendResponse(
            listener, false
        )
    }
}
