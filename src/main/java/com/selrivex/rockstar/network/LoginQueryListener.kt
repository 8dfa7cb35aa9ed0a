/*
 * Decides the login outcome from the query for a user matching the supplied UserDO. With no match,
 * Facebook and Google users are registered through callRegister, and other types get a
 * no-such-user error, with a separate message for mobile numbers. With a match, deleted status is
 * checked first. After that, Facebook and Google users are returned directly, while the other
 * types go through the password and email step.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.enums.StatusEnum
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

internal class LoginQueryListener(
    private val userDO: UserDO,
    private val listener: DataResponse.Listener<UserDO>
) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        if (snapshot.isEmpty) {
            if (userDO.type == LoginType.FACEBOOK.name) {
                FirebaseHelper.callRegister(userDO, listener)
            } else if (userDO.type == LoginType.GOOGLE.name) {
                FirebaseHelper.callRegister(userDO, listener)
            } else if (userDO.type == LoginType.MOBILE_NUMBER.name) {
                FirebaseHelper.sendError(
                    listener,
                    FirebaseHelper.getString(R.string.no_such_user_mno)
                )
            } else {
                FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.no_such_user))
            }
        } else {
            // Only the first matching document is used. A document that cannot be mapped to UserDO
            // falls through to the no-such-user error at the elvis branch.
            val user: UserDO? = snapshot.documents.first().toObject(UserDO::class.java)
            user?.apply {
                if (this.status != StatusEnum.Deleted.value) {
                    if (userDO.type == LoginType.FACEBOOK.name) {
                        FirebaseHelper.sendResponse(listener, user)
                    } else if (userDO.type == LoginType.GOOGLE.name) {
                        FirebaseHelper.sendResponse(listener, user)
                    } else {
                        // The supplied password is copied onto the stored user before it is passed
                        // on, so the next step works with what was entered.
                        user.password = userDO.password
                        // This test uses the stored user's type, not the supplied one. Stored
                        // mobile-number accounts return at once, and all others go to
                        // checkAndSendEmailIfRequired.
                        if (LoginType.MOBILE_NUMBER.name == user.type) {
                            FirebaseHelper.sendResponse(listener, user)
                        } else {
                            FirebaseHelper.checkAndSendEmailIfRequired(
                                user,
                                listener
                            )
                        }
                    }
                } else {
                    // A deleted status is reported as a blocked account, not as a missing one.
                    FirebaseHelper.sendError(
                        listener,
                        FirebaseHelper.getString(R.string.account_blocked)
                    )
                }
            } ?: FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.no_such_user))
        }
    }
}
