/*
 * Resolves the users a set of follow records point to. Each record's followedTo id is fetched
 * through FirebaseHelper.getUserById, and the UserDO list is sent to the listener once as many
 * answers as records have arrived. No records give an immediate empty list.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class FollowingSuccess(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        val rawList = mutableListOf<FollowDO>()
        snapshot.documents.forEach { document ->
            document.toObject(FollowDO::class.java)?.let {
                rawList.add(it)
            }
        }

        val userList = mutableListOf<UserDO>()
        if (rawList.isEmpty()) {
            FirebaseHelper.sendResponse(listener, userList)

        } else {
            rawList.forEach { follow ->
                FirebaseHelper.getUserById(follow.followedTo ?: "", object :
                    DataResponse.Listener<UserDO> {
                    override fun onResponse(dataSource: DataSource<UserDO>) {
                        // Missing user data becomes a default UserDO, so the size check below can
                        // still reach the record count.
                        userList.add(dataSource.data ?: UserDO())

                        // respond once every user lookup has returned
                        if (userList.size == rawList.size) {
                            FirebaseHelper.sendResponse(listener, userList)
                        }
                    }
                })
            }
        }
    }
}
