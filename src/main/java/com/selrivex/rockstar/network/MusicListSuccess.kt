/*
 * Collects each document of a music query that maps onto MusicDO into a list and sends it to the
 * listener, empty if nothing matched.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.MusicDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class MusicListSuccess(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(snapshot: QuerySnapshot) {
        val musicList = mutableListOf<MusicDO>()
        // Unmappable documents are skipped instead of failing the whole list.
        snapshot.documents.forEach { document ->
            document.toObject(MusicDO::class.java)?.let {
                musicList.add(it)
            }
        }

        FirebaseHelper.sendResponse(listener, musicList)
    }
}
