package com.selrivex.rockstar.network

import com.selrivex.common.helper.LoggerHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object ManageSubscribeCompleteListener : OnCompleteListener<Void> {

    /**
     * Logs success together with the result, or on failure the exception text.
     */
    override fun onComplete(task: Task<Void>) {
        // The result may only be read from a successful task; otherwise log the exception
        val result = if (task.isSuccessful) task.result?.toString() else null
        LoggerHelper.log("PUSH:", "${task.isSuccessful}:${result ?: task.exception?.toString()}")
    }
}
