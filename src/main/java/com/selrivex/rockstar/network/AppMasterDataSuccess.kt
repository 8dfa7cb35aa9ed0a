/*
 * Maps a fetched Firestore document onto AppMasterDO and hands the result to the listener, or
 * reports an error when mapping yields nothing.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

class AppMasterDataSuccess(private val listener: DataResponse.Listener<Any>) :
    OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(snapshot: DocumentSnapshot) {
        // toObject returns null when the document does not exist, so a missing document takes the
        // error branch below.
        val amdo = snapshot.toObject(AppMasterDO::class.java)
        if (amdo != null) {
            FirebaseHelper.sendResponse(listener, amdo)
        } else {
            FirebaseHelper.sendError(listener, "")
        }
    }
}
