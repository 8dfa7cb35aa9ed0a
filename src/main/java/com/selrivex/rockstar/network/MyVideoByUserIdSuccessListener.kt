package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.FirebaseHelper.sendResponse
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class MyVideoByUserIdSuccessListener(
        private val userId: String,
        private val listener: DataResponse.Listener<*>) : OnSuccessListener<QuerySnapshot> {
    /**
     * Unmappable documents are skipped before visibility is decided. When nobody is logged in,
     * user?.id is null and never equals userId, so posts with viewers == 2 are always removed for
     * that case.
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

        // if this post belongs to the user who's being logged in, we send the whole list
        if (userId == DataProviderImp.user?.id) {
            sendResponse(listener, postList)
        } else {
            // otherwise, we take out the private records.
            // viewers == 2 means the record should be visible to only the user who created it.
            sendResponse(listener, postList.filter { it.viewers != 2 }.toMutableList())
        }
    }

}
