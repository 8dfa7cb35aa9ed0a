/*
 * Resolves the users behind follow records. Each record's followedBy id is looked up through
 * FirebaseHelper.getUserById, and the collected UserDO list goes to the listener once every lookup
 * has answered. An empty query answers at once with an empty list.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class FollowersSuccess(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        val followList = mutableListOf<FollowDO>()
        snapshot.documents.forEach { document ->
            document.toObject(FollowDO::class.java)?.let {
                followList.add(it)
            }
        }

        val userList = mutableListOf<UserDO>()
        if (followList.isEmpty()) {
            FirebaseHelper.sendResponse(listener, userList)

        } else {
            // Users are appended as each lookup answers, so their order follows the answers rather
            // than the records.
            followList.forEach { follow ->
                FirebaseHelper.getUserById(follow.followedBy ?: "", object :
                    DataResponse.Listener<UserDO> {
                    override fun onResponse(dataSource: DataSource<UserDO>) {
                        // A lookup with no data adds a default UserDO, so every answer counts
                        // toward the total; with three records, the third answer triggers the
                        // single response.
                        userList.add(dataSource.data ?: UserDO())

                        // respond once every user lookup has returned
                        if (userList.size == followList.size) {
                            FirebaseHelper.sendResponse(listener, userList)
                        }
                    }
                })
            }
        }
    }
}
