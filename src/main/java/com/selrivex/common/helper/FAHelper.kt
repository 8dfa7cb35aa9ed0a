package com.selrivex.common.helper

import android.util.Log

/**
 * Records the app's analytics events in the log.
 */
object FAHelper {
    private const val TAG = "FA"

    fun log(event: String) {
        Log.i(TAG, event)
    }

    fun log(event: String, value: String) {
        Log.i(TAG, "$event: $value")
    }

    fun logHashTags(tags: List<String>) {
        // One log line per tag; an empty list logs nothing.
        tags.forEach { log("HASHTAG", it) }
    }
}
