package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.FirebaseHelper.sendResponse
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class PostByHashTagSuccessListener(
        private val listener: DataResponse.Listener<*>) : OnSuccessListener<QuerySnapshot> {
    /**
     * Documents that fail to map are skipped first. The filter then returns a new list, so posts
     * with viewers 0, 2 and 1 arrive as the 0 and 1 posts only.
     */
    override fun onSuccess(pdoQuerySnapshot: QuerySnapshot) {
        val postList: MutableList<PostDO> = ArrayList()
        val pdoList = pdoQuerySnapshot.documents
        for (pdoSnapshot in pdoList) {
            val model = pdoSnapshot.toObject(PostDO::class.java)
            if (model != null) {
                postList.add(model)
            }
        }

        // we should remove those records that visibility is set to two because
        // this record should be visible to only the user who created it.
        sendResponse(listener, postList.filter { it.viewers != 2 }.toMutableList())
    }
}
