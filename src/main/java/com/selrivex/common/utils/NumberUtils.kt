/*
 * Formats counts and durations for display with Locale.US, so the decimal mark is always a dot.
 */
package com.selrivex.common.utils

import java.util.Locale

object NumberUtils {
    // Seconds as m:ss.
    fun getDisplayMins(seconds: Int): CharSequence =
        String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

    // 999 stays as it is, 1200 becomes 1.2K, 3400000 becomes 3.4M.
    fun prettyCount(n: Long): CharSequence {
        // B is the last unit, so a trillion divides three times to 1000.0 and shows as 1000B.
        val units = arrayOf("", "K", "M", "B")
        var value = n.toDouble()
        var unit = 0
        while (value >= 1000 && unit < units.size - 1) {
            value /= 1000
            unit++
        }
        // 1000000 divides twice to 1.0, and dropping .0 gives 1M; a negative count never passes
        // the loop test and prints unchanged.
        return if (unit == 0) n.toString()
        else String.format(Locale.US, "%.1f", value).removeSuffix(".0") + units[unit]
    }
}
