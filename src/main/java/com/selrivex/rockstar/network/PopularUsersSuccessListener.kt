/*
 * Maps each document of a Firestore query result to a UserDO and sends the resulting list, in
 * snapshot order, to the wrapped DataResponse listener via FirebaseHelper.sendResponse.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.FirebaseHelper.sendResponse
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class PopularUsersSuccessListener(
        private val listener: DataResponse.Listener<*>) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(respSnapshot: QuerySnapshot) {
        val popularUsersList = mutableListOf<UserDO>()
        val popularUsersSnapshotList = respSnapshot.documents
        for (popularUserSnapshot in popularUsersSnapshotList) {
            val user = popularUserSnapshot.toObject(UserDO::class.java)
            // Documents that map to null are left out rather than failing the whole response, so
            // an all-null result still sends an empty list.
            user?.let {
                popularUsersList.add(it)
            }
        }
        sendResponse(listener, popularUsersList)
    }

}
