/*
 * Answers whether a username may be used, based on the query snapshot. No matching documents, or a
 * first match belonging to the cached current user, gives true. A first match with another id
 * gives false.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

internal class CheckUserNameSuccessListener(
    private val listener: DataResponse.Listener<*>
) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        if (snapshot.isEmpty) {
            FirebaseHelper.sendResponse(
                listener, true
            )
        } else {
            val userDOList = mutableListOf<UserDO>()
            // Documents that cannot be mapped to UserDO are dropped, so a non-empty snapshot can
            // still yield an empty list, which is answered true.
            snapshot.documents.mapNotNullTo(userDOList) {
                it.toObject(UserDO::class.java)
            }
            if (userDOList.isNotEmpty()) {
                // Only the first mapped document is compared. When DataProviderImp.user is null,
                // any match with a non-null id gives false.
                if (userDOList[0].id != DataProviderImp.user?.id) {
                    FirebaseHelper.sendResponse(
                        listener, false
                    )
                } else {
                    FirebaseHelper.sendResponse(
                        listener, true
                    )
                }
            } else {
                FirebaseHelper.sendResponse(
                    listener, true
                )
            }
        }
    }
}
