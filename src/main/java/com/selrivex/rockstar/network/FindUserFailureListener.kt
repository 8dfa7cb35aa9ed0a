/*
 * Forwards the query's exception unchanged to the caller's listener through
 * FirebaseHelper.sendError.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

internal class FindUserFailureListener(private val listener: DataResponse.Listener<*>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendError(listener, exception)
    }
}
