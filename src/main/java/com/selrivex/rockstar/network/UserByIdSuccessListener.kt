/*
 * Answers a user-by-id fetch. An existing document that maps to UserDO is sent as the response. A
 * missing document, or one that fails to map, gets the same data_error message, so the caller
 * cannot tell the two apart.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

internal class UserByIdSuccessListener(
    private val listener: DataResponse.Listener<*>
) : OnSuccessListener<DocumentSnapshot> {
    @Suppress("NullableProblems")
    override fun onSuccess(documentSnapshot: DocumentSnapshot) {
        if (documentSnapshot.exists()) {
            documentSnapshot.toObject(UserDO::class.java)?.apply {
                FirebaseHelper.sendResponse(listener, this)
            } ?: FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.data_error))
        } else {
            FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.data_error))
        }
    }
}
