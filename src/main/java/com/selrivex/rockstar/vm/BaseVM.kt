package com.selrivex.rockstar.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrivex.common.config.MyApplication

/**
 * Shared state for screens: progress, toast and snackbar messages are posted with postValue, so
 * callbacks may run on any thread.
 */
open class BaseVM : ViewModel() {
    // Read as properties and through isProgressbarShow() and getToastMsg(); the getters get other
    // JVM names so both forms can stand.
    @get:JvmName("progressbarShow")
    var isProgressbarShow = MutableLiveData<Boolean>()
    @get:JvmName("toastMessage")
    var toastMsg = MutableLiveData<String>()
    var snackBarMsg = MutableLiveData<String>()

    fun isProgressbarShow() = isProgressbarShow

    fun getToastMsg() = toastMsg

    /**
     * Uses the application context, so strings follow the app locale rather than an activity's.
     */
    protected fun getString(resId: Int): String {
        return MyApplication.context().getString(resId)
    }

    protected fun getInt(resId: Int): Int {
        return MyApplication.context().resources.getInteger(resId)
    }
}
