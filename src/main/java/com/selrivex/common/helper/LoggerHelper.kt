package com.selrivex.common.helper

import android.util.Log

/**
 * Debug logging, and the errors worth reporting, which go to the log as errors.
 */
object LoggerHelper {
    private const val TAG = "Rockstar"

    fun log(msg: Any?) {
        // A null msg logs the text "null".
        Log.d(TAG, msg.toString())
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * Writes only to the device log, at error level.
     */
    fun logToServer(msg: String) {
        Log.e(TAG, msg)
    }

    fun sentInfo(e: Exception) {
        Log.e(TAG, e.toString(), e)
    }
}
