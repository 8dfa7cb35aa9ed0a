package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

internal class ChangePasswordCompleteListener(
    private val userDO: UserDO, private val listener: DataResponse.Listener<*>
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // The auto-login below runs once the password update has succeeded; a refused update is
            // passed on.
            FirebaseHelper.mAuth.currentUser?.updatePassword(userDO.password!!)?.addOnCompleteListener { update ->
                if (!update.isSuccessful) FirebaseHelper.sendError(listener, update.exception ?: Exception())
                // The caller is told the data was saved once auto-login succeeds, which caches the
                // user with the new password; a failed login is passed on.
                else DataProviderImp.autoLogin(userDO, object : DataResponse.Listener<UserDO> {
                    override fun onResponse(dataSource: DataSource<UserDO>) {
                        if (dataSource.isSuccess) FirebaseHelper.sendResponse(
                            listener, FirebaseHelper.getString(R.string.data_saved_successfully)
                        ) else FirebaseHelper.sendError(listener, dataSource.msg)
                    }
                })
            }
        } else {
            FirebaseHelper.sendError(
               listener , FirebaseHelper.getString(R.string.error_old_pass) )
        }
    }
}
