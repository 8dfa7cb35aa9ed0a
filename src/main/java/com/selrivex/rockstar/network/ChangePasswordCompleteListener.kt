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
            // The password update is not awaited, so the auto-login below runs straight away and
            // does not depend on it succeeding.
            FirebaseHelper.mAuth.currentUser?.updatePassword(userDO.password!!)
            // Whatever auto-login returns, the caller is told the data was saved; a failed login
            // is not passed on here. A successful one caches the user with the new password.
            DataProviderImp.autoLogin(userDO, object : DataResponse.Listener<UserDO> {
                override fun onResponse(dataSource: DataSource<UserDO>) {
                    FirebaseHelper.sendResponse(
                        listener, FirebaseHelper.getString(R.string.data_saved_successfully)
                    )
                }
            })
        } else {
            FirebaseHelper.sendError(
               listener , FirebaseHelper.getString(R.string.error_old_pass) )
        }
    }
}
