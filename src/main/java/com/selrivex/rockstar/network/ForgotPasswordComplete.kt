/*
 * Turns the result of a password-reset request into a localized message: a success string when the
 * task succeeds, otherwise a no-such-user error whatever the failure was.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ForgotPasswordComplete(private val listener: DataResponse.Listener<*>) :
    OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {

        // Every failure reason maps to the same message, because the task's exception is not read.
        if(task.isSuccessful) {
            FirebaseHelper.sendResponse(listener, FirebaseHelper.getString(R.string.forgot_pass_msg))
        } else {
            FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.no_such_user))
        }
    }
}
