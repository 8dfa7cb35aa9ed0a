/*
 * Maps one Firestore document to a PostDO and reports the outcome to a listener typed to PostDO: a
 * mapped post goes through sendResponse, otherwise the data_error string goes through sendError.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.FirebaseHelper.getString
import com.selrivex.rockstar.network.FirebaseHelper.sendError
import com.selrivex.rockstar.network.FirebaseHelper.sendResponse
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

class PostByIdSuccessListener(
        private val listener: DataResponse.Listener<PostDO>) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(pdoSnapshot: DocumentSnapshot) {
        val pdo = pdoSnapshot.toObject(PostDO::class.java)
        // toObject gives null when the document does not exist, so a successful fetch of a missing
        // id still ends in sendError, and no viewers check is applied here.
        if (pdo != null) {
            //at the moment, we don't care about visibility.
            sendResponse(listener, pdo)
        } else
            sendError(listener, getString(R.string.data_error))
    }

}
