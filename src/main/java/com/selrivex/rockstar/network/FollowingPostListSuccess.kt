/*
 * Maps every document of a post query onto PostDO and sends the list to the listener in the
 * query's order.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class FollowingPostListSuccess(
    private val lastTime: Long,
    private val pageSize: Long,
    private val listener: DataResponse.Listener<*>
) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        val postList = mutableListOf<PostDO>()
        // Documents whose toObject yields null are dropped; an empty query still answers with an
        // empty list rather than an error.
        snapshot.documents.forEach { document ->
            document.toObject(PostDO::class.java)?.let {
                postList.add(it)
            }
        }

        FirebaseHelper.sendResponse(listener, postList)
    }
}
