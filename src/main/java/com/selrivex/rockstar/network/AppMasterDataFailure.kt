/*
 * Turns a failed Firestore task into an error on the given listener, discarding the exception and
 * sending an empty message.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnFailureListener

class AppMasterDataFailure(private val listener: DataResponse.Listener<Any>) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        FirebaseHelper.sendError(listener, "")
    }
}
