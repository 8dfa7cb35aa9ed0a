/*
 * Registers a new user once a query for an existing match comes back. A non-empty result is
 * reported as an existing user. Otherwise a username is created, and the user is stored under a
 * freshly generated AppUsers document id with a creation time set.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.helper.FAHelper
import com.selrivex.rockstar.R
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

//for new user
internal class RegisterSnapshotListener(
    private val userDO: UserDO,
    private val listener: DataResponse.Listener<*>
) : OnSuccessListener<QuerySnapshot> {

    override fun onSuccess(queryDocumentSnapshots: QuerySnapshot) {
        if (queryDocumentSnapshots.isEmpty) {
            // The dataSource handed back by createUserName is not read; the shared userDO is used
            // instead.
            FirebaseHelper.createUserName(userDO, DataResponse.Listener<UserDO> { dataSource ->
                val doc = Firebase.firestore.collection("AppUsers").document()
                userDO.id = doc.id
                userDO.setCreated()
                // The password is stripped before the document is written and restored afterwards
                // on the in-memory object, and the write is not awaited.
                val password = userDO.password
                userDO.clearPass()
                userDO.updateSearchData()
                doc.set(userDO)
                userDO.password = password
                // Mobile-number, Google and Facebook users are answered with the new user at once.
                // Any other type is passed, with the listener, to checkAndSendEmailIfRequired.
                when {
                    LoginType.MOBILE_NUMBER.name == userDO.type ||
                    LoginType.GOOGLE.name == userDO.type ||
                    LoginType.FACEBOOK.name == userDO.type -> {
                        FirebaseHelper.sendResponse(listener, userDO)
                    }
                    else -> FirebaseHelper.checkAndSendEmailIfRequired(userDO, listener)
                }
                FAHelper.log("NEW_USER")
            })
        } else {
            FirebaseHelper.sendError(
                listener,
                FirebaseHelper.getString(R.string.user_exists)
            )
        }
    }
}
