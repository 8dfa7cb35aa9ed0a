/*
 * Reports the first follow record matched by a query, or a localized no-data error when the query
 * returned no documents.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.FollowDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class FollowInfoSuccess(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {

        // An empty snapshot is answered with an error rather than an empty value.
        if (snapshot.isEmpty) {
            FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.no_data_found))

        } else {
            val followList = mutableListOf<FollowDO>()
            snapshot.documents.forEach { document ->
                document.toObject(FollowDO::class.java)?.let {
                    followList.add(it)
                }
            }

            // Only the first mapped record is sent, and any further matches are dropped.
            FirebaseHelper.sendResponse(listener, followList.first())
        }
    }
}
