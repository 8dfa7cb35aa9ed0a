/*
 * Reads a realtime-database snapshot as a single ViewDO and sends it to the listener. A snapshot
 * that maps to null, and any cancellation, both report the generic data_error string.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.ViewDO
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ViewInfoListener(private val listener: DataResponse.Listener<*>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        snapshot.getValue(ViewDO::class.java)?.apply {
            FirebaseHelper.sendResponse(listener, this)
        } ?: FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.data_error))
    }

    override fun onCancelled(error: DatabaseError) {
        // The DatabaseError details are not passed on, so the caller only receives data_error.
        FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.data_error))
    }
}
