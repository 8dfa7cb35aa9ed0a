/*
 * Turns a Firestore query result into a list of NotificationDO objects and delivers it to the
 * wrapped DataResponse listener through FirebaseHelper.sendResponse, keeping the query's document
 * order.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.FirebaseHelper.sendResponse
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

class MyNotificationsSuccessListener(
        private val listener: DataResponse.Listener<*>) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(querySnapshot: QuerySnapshot) {
        val notificationList: MutableList<NotificationDO> = ArrayList()
        val documents = querySnapshot.documents
        for (snapshot in documents) {
            val model = snapshot.toObject(NotificationDO::class.java)
            // Documents that toObject cannot map give null and are skipped, so the list can be
            // shorter than the snapshot; no documents still sends an empty list.
            if (model != null) {
                notificationList.add(model)
            }
        }
        sendResponse(listener, notificationList)
    }
}
