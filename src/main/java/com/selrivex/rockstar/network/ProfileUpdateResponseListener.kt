/*
 * Finishes a profile update once an earlier check reports true. The password is cleared and search
 * data is refreshed, then the profile picture is uploaded, and the whole user object is written to
 * AppUsers with the resulting URL. A false or null check result is reported as a taken username,
 * and an empty user id is reported as a data error.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class ProfileUpdateResponseListener(
    private val userDO: UserDO,
    private val listener: DataResponse.Listener<*>
) : DataResponse.Listener<Boolean> {

    override fun onResponse(dataSource: DataSource<Boolean>) {
        if (dataSource.data == true) {
            if (userDO.id.isNotEmpty()) {
                val password = userDO.password
                userDO.clearPass()
                userDO.updateSearchData()
                // The upload path is built from the signed-in user's id in DataProviderImp, and
                // the !! throws if no user is set.
                FirebaseHelper.uploadFile(userDO.dpURL, "ProfileImg/${DataProviderImp.user?.id!!}", DataResponse.Listener {
                    // A null upload result leaves dpURL as an empty string.
                    userDO.dpURL = it.data ?: ""
                    Firebase.firestore.collection("AppUsers")
                        .document(userDO.id)
                        .set(userDO)
                        .addOnSuccessListener { FirebaseHelper.sendResponse(listener, userDO) }
                        .addOnFailureListener { FirebaseHelper.sendError(listener, it) }
                    // The password cleared before the write is put back on the in-memory object
                    // once the set call has been issued.
                    userDO.password = password
                })
            } else {
                FirebaseHelper.sendError(listener,
                    FirebaseHelper.getString(R.string.data_error))
            }
        } else {
            FirebaseHelper.sendError(listener,
                FirebaseHelper.getString(R.string.username_taken))
        }
    }
}
