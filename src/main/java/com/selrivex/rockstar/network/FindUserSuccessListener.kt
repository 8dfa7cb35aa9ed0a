/*
 * Maps the snapshot's documents to UserDO and sends the list to the listener. An empty snapshot,
 * or documents that fail to map, simply yield a shorter or empty list.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

internal class FindUserSuccessListener(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        val userDOList = mutableListOf<UserDO>()
        snapshot.documents.mapNotNullTo(userDOList) {
            it.toObject(UserDO::class.java)
        }
        FirebaseHelper.sendResponse(listener, userDOList)
    }
}
