/*
 * Handles a successful sign-in task by passing the held user and the caller's listener on to
 * FirebaseHelper.autoLogin.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

internal class CallLoginSuccessListener(
    private val userDO: UserDO,
    private val listener: DataResponse.Listener<*>
) : OnSuccessListener<AuthResult> {
    override fun onSuccess(authResult: AuthResult) {
        // A result without a user ends the chain here, and the listener is not called.
        if (authResult.user != null) {
            FirebaseHelper.autoLogin(userDO, listener)
        }
    }
}
