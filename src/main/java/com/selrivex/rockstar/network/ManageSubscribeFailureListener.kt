/*
 * Logs the failure of the per-user topic subscription under the "PUSH:" tag, using the exception's
 * text.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.helper.LoggerHelper
import com.google.android.gms.tasks.OnFailureListener

internal object ManageSubscribeFailureListener : OnFailureListener {

    override fun onFailure(exception: Exception) {
        LoggerHelper.log("PUSH:", exception.toString())
    }
}
