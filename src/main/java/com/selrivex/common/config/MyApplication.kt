/*
 * Keeps the running Application in a static, so code without a Context can reach the application
 * context, and holds one video caching proxy for the app.
 */
package com.selrivex.common.config

import android.app.Application
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: MyApplication
        private var proxy: HttpProxyCacheServer? = null

        /**
         * Reading the lateinit instance before onCreate has set it throws.
         */
        fun context(): Context = instance.applicationContext

        // One caching proxy for the whole app, made on first use.
        fun getProxy(context: Context): HttpProxyCacheServer? {
            // Later calls return the first proxy whatever context they pass, and only that
            // context's application context reaches it.
            return proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }
        }
    }
}
