/*
 * Drives registration once the sign-up task finishes. A successful task leads to
 * FirebaseHelper.createAuth, whose Boolean answer chooses between FirebaseHelper.register and an
 * unknown-error message. A failed task is reported as an existing user. The caller's listener is
 * carried through every branch and receives the final result or error.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

internal class CallRegisterCompleteListener(
    private val userDO: UserDO, private val listener: DataResponse.Listener<*>
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            FirebaseHelper.createAuth(object : DataResponse.Listener<Boolean> {
                override fun onResponse(dataSource: DataSource<Boolean>) {
                    // Only an explicit true continues; false and null data both give the
                    // unknown-error message.
                    if (dataSource.data == true) {
                        FirebaseHelper.register(
                            userDO, listener
                        )
                    } else {
                        FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.unknown_error))
                    }
                }
            })
        } else {
            // Every sign-up failure is reported as an existing user, whatever the exception was.
            FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.user_exists))
        }
    }
}
