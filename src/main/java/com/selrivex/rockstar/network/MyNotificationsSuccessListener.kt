package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.FirebaseHelper.sendResponse
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class MyNotificationsSuccessListener(
        private val listener: DataResponse.Listener<*>) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(pdoQuerySnapshot: QuerySnapshot) {
        val postList: MutableList<NotificationDO> = ArrayList()
        val pdoList = pdoQuerySnapshot.documents
        for (pdoSnapshot in pdoList) {
            val model = pdoSnapshot.toObject(NotificationDO::class.java)
            if (model != null) {
                postList.add(model)
            }
        }
        sendResponse(listener, postList)
    }
}
