/*
 * Bumps a ViewDO's counters inside a Realtime Database transaction. trending rises by one on every
 * run, and views rises only when viewOnly is true, e.g. views 4, trending 9 become views 5,
 * trending 10. A missing record is created with the given id, and the completion callback only
 * logs the outcome.
 */
package com.selrivex.rockstar.network

import android.util.Log
import com.selrivex.rockstar.network.nosql.ViewDO
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction

class ViewTrendingTransactionHandler constructor(private var viewOnly: Boolean, private var id: String) : Transaction.Handler {

    override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
        Log.d("kUSH", "${committed} ${error?.message}")
    }

    override fun doTransaction(currentData: MutableData): Transaction.Result {
        // Null when the node is empty or not yet cached locally; the SDK reruns this with server
        // data if that guess conflicts.
        var viewDO: ViewDO? = currentData.getValue<ViewDO>(ViewDO::class.java)
        if (viewDO != null) {
            if (viewOnly) {
                viewDO.views = viewDO.views + 1
            }
            viewDO.trending = viewDO.trending + 1
            currentData.value = viewDO
            return Transaction.success(currentData)
        } else {
            viewDO = ViewDO()
            viewDO?.id = id
            if (viewOnly) {
                viewDO?.views = 1
            }
            viewDO?.trending = 1
            currentData.value = viewDO
            return Transaction.success(currentData)
        }
    }
}
