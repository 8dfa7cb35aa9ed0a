/*
 * Reports a successful task as true and discards the AuthResult, so callers see only a Boolean,
 * mirroring the failure side that reports false.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

internal class CreateAuthSuccessListener(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        FirebaseHelper.sendResponse(
            listener,
            true
        )
    }
}
