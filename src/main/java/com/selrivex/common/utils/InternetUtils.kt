/*
 * Reports whether the active network says it is connected; having no active network counts as
 * offline.
 */
package com.selrivex.common.utils

import android.content.Context
import android.net.ConnectivityManager

object InternetUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(ctx: Context): Boolean {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
