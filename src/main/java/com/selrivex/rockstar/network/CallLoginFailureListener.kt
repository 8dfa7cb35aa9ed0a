/*
 * Turns a failed sign-in task into an error for the waiting listener, choosing the message from
 * the exception's type and error code.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuthInvalidUserException

internal class CallLoginFailureListener(private val listener: DataResponse.Listener<*>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        if ( e is FirebaseAuthInvalidUserException
        ){

            // Only an invalid-user exception with this code gets the no-such-user message; any
            // other failure, including other invalid-user codes, falls through to the
            // invalid-password message.
            if (e.errorCode  == "ERROR_USER_NOT_FOUND") {
                FirebaseHelper.sendError(
                    listener, FirebaseHelper.getString(R.string.no_such_user)
                )
                return
            }
        }
        FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.invalid_password))
    }
}
