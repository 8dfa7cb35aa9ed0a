/*
 * Asks the application's video proxy for the proxy URL of each post's videoURL, starting at the
 * given position and covering up to ten posts after it; any exception stops the loop silently.
 */
package com.selrivex.rockstar.helper

import com.selrivex.common.config.MyApplication
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.rockstar.network.nosql.PostDO

object CacheHelper {
    fun doCache(position: Int, postDOList: List<PostDO>) {
        try {
            var start = position
            // The end is position + 10, capped at the list size; for position 5 with 30 posts,
            // indices 5 through 15 are visited.
            var end = if (postDOList.size > start + 10) start + 10 else postDOList.size
            LoggerHelper.log("Caching $start - $end")
            while (start <= end) {
                val pdo = postDOList[start]
                val proxy = MyApplication.getProxy(MyApplication.context())
                proxy?.getProxyUrl(pdo.videoURL)
                start++
            }
        } catch (e: Exception) {
        }
    }
}
