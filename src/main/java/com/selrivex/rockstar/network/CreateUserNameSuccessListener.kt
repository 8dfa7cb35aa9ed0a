/*
 * Checks whether a candidate username is free. An empty snapshot stores the lowercased name on the
 * user and returns the user. Any match calls FirebaseHelper.createUserName again with the retry
 * count raised by one.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import java.util.Locale

internal class CreateUserNameSuccessListener(
    private val userDO: UserDO,
    private val userName: String,
    private val listener: DataResponse.Listener<*>,
    private val retry: Int
) :
    OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        if (snapshot.isEmpty) {
            // Lowercasing uses the device's default locale, so the stored form depends on that
            // locale.
            userDO.username = userName.lowercase(Locale.getDefault())
            FirebaseHelper.sendResponse(listener, userDO)
        } else FirebaseHelper.createUserName(userDO, listener, retry + 1)
    }
}
