package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.LikeDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

/**
 * Reports only the first like record; an empty query is sent as an error rather than an empty
 * response.
 */
class LikeInfoSuccess(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {

        if (snapshot.isEmpty) {
            FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.no_data_found))

        } else {
            val likes = mutableListOf<LikeDO>()
            snapshot.documents.forEach { document ->
                document.toObject(LikeDO::class.java)?.let {
                    likes.add(it)
                }
            }

            // Mapping failures are possible even when the snapshot is non-empty; no mapped like is
            // answered as no data, like an empty query.
            if (likes.isEmpty()) FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.no_data_found))
            else FirebaseHelper.sendResponse(listener, likes.first())
        }
    }
}
