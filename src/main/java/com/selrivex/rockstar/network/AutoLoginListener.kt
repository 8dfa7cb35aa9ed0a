/*
 * Continues a login once a preceding check answers: true hands the held user and the original
 * listener to FirebaseHelper.login, while false or null data reports an invalid password.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.UserDO

class AutoLoginListener(private val user: UserDO, private val listener: DataResponse.Listener<*>) :
    DataResponse.Listener<Boolean> {
    override fun onResponse(dataSource: DataSource<Boolean>) {
        if (dataSource.data == true) FirebaseHelper.login(user, listener) else FirebaseHelper.sendError(
            listener, FirebaseHelper.getString(R.string.invalid_password)
        )
    }
}
