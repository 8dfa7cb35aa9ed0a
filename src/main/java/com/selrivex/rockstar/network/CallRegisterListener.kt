/*
 * Receives a Boolean answer: true continues with FirebaseHelper.register for the held user, while
 * false or null data sends the unknown-error message to the caller's listener instead.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.UserDO

class CallRegisterListener(
    private val userDO: UserDO, private val listener: DataResponse.Listener<*>
) : DataResponse.Listener<Boolean> {
    override fun onResponse(dataSource: DataSource<Boolean>) {
        if (dataSource.data == true) {
            FirebaseHelper.register(userDO, listener)
        } else FirebaseHelper.sendError(
            listener, FirebaseHelper.getString(R.string.unknown_error)
        )
    }

}
