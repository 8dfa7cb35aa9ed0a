/*
 * Converts a comments query result into a list of CommentDO, ordered with the largest timestamp
 * first, and sends it to the listener.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.CommentDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class CommentsSuccess(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        val list = mutableListOf<CommentDO>()
        // Documents for which toObject yields null are skipped, so the list may be shorter than
        // the snapshot; an empty result is still sent as a response.
        snapshot.documents.forEach { document ->
            document.toObject(CommentDO::class.java)?.let {
                list.add(it)
            }
        }

        // Lists of zero or one entry need no ordering; for example, timestamps 5, 9, 7 come out as
        // 9, 7, 5.
        if(list.size > 1) {
            list.sortByDescending { it.timestamp() }
        }

        FirebaseHelper.sendResponse(listener, list)
    }
}
