package com.selrivex.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    // Callers use both the property and the call form; the getter gets another JVM name so the
    // two can stand side by side.
    @get:JvmName("currentTimeInMs")
    val currentTimeInMs: Long
        get() = System.currentTimeMillis()

    fun getCurrentTimeInMs(): Long = System.currentTimeMillis()

    fun getTimeAgo(ms: Long): String {
        // A time in the future gives a negative diff and so "just now".
        val diff = getCurrentTimeInMs() - ms
        return when {
            diff < MINUTE -> "just now"
            // Division truncates: 119 seconds ago shows as "1m ago".
            diff < HOUR -> "${diff / MINUTE}m ago"
            diff < DAY -> "${diff / HOUR}h ago"
            // Seven days or more show the plain date instead.
            diff < 7 * DAY -> "${diff / DAY}d ago"
            else -> getDateDisplayFormat(ms)
        }
    }

    fun getDateDisplayFormat(ms: Long): String = format("dd MMM yyyy", ms)

    fun getDateTimeDisplayFormat(ms: Long): String = format("dd MMM yyyy, hh:mm a", ms)

    /**
     * A new formatter for each call, since SimpleDateFormat is not thread safe; month names follow
     * the device language.
     */
    private fun format(pattern: String, ms: Long) =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(ms))
}
