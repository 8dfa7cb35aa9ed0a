/*
 * After a successful sign-in, lets the caller through with the held user only if the current
 * account's email is verified. Otherwise it requests a new verification email and fails with the
 * NOT_VERIFIED code.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.APIResponseCodeEnum
import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

internal class CheckEmailVerifiedListener(
    private val listener: DataResponse.Listener<*>,
    private val userDO: UserDO,
) : OnSuccessListener<AuthResult> {
    override fun onSuccess(data: AuthResult) {
        // A null current user makes this comparison false, so it takes the unverified branch.
        if (FirebaseHelper.mAuth.currentUser?.isEmailVerified == true) {
            FirebaseHelper.sendResponse(listener, userDO)
            return
        } else {
            // The verification request is not awaited or checked; the error goes out right away.
            FirebaseHelper.mAuth.currentUser?.sendEmailVerification()
            FirebaseHelper.sendError(
                listener,
                FirebaseHelper.getString(R.string.email_verification_register_error),
                APIResponseCodeEnum.NOT_VERIFIED
            )
        }
    }

}
