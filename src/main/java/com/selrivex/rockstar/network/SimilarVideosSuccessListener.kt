package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.network.FirebaseHelper.getPostById
import com.selrivex.rockstar.network.FirebaseHelper.sendResponse
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class SimilarVideosSuccessListener(
        private val id: String,
        private val listener: DataResponse.Listener<*>
) : OnSuccessListener<QuerySnapshot> {
    /**
     * Nothing reaches the listener until the getPostById callback runs, because the response is
     * sent only from inside it.
     */
    override fun onSuccess(pdoQuerySnapshot: QuerySnapshot) {
        val pdoList: MutableList<PostDO> = ArrayList()
        val vids = pdoQuerySnapshot.documents
        for (pdoSnapshot in vids) {
            val model = pdoSnapshot.toObject(PostDO::class.java)
            if (model != null) {
                pdoList.add(model)
            }
        }

        // accompany the other videos with the one being viewed at the moment
        getPostById(id, object : DataResponse.Listener<PostDO> {
            override fun onResponse(dataSource: DataSource<PostDO>) {

                val pdo = dataSource.data

                // If the lookup fails or finds nothing, the similar videos are still sent without
                // the viewed post.
                if (dataSource.isSuccess && pdo != null) {
                    // Results A and B plus the viewed post C become C, A, B; C is still dropped if
                    // its viewers is 2.
                    pdoList.add(0, pdo)
                }

                // we should remove those records that visibility is set to two because
                // this record should be visible to only the user who created it.
                sendResponse(listener, pdoList.filter { it.viewers != 2 }.toMutableList())
            }
        })
    }
}
