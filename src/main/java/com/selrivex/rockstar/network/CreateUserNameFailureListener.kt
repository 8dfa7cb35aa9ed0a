package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnFailureListener

/**
 * On a failed query, calls FirebaseHelper.createUserName again with the retry counter raised by
 * one. This class sets no limit on retries itself.
 */
internal class CreateUserNameFailureListener(
    private val userDO: UserDO, private val listener: DataResponse.Listener<*>, private val retry: Int
) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        FirebaseHelper.createUserName(userDO, listener, retry + 1)
    }
}
