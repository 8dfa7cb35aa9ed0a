package com.selrivex.rockstar.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrivex.common.config.MyApplication

/**
 * Shared state for screens: progress, toast and snackbar messages are posted with postValue, so
 * callbacks may run on any thread.
 */
open class BaseVM : ViewModel() {
    var isProgressbarShow = MutableLiveData<Boolean>()
    var toastMsg = MutableLiveData<String>()
    var snackBarMsg = MutableLiveData<String>()
    /**
     * Uses the application context, so strings follow the app locale rather than an activity's.
     */
    protected fun getString(resId: Int): String {
        return MyApplication.Companion.context().getString(resId)
    }

    protected fun getInt(resId: Int): Int {
        return MyApplication.Companion.context().getResources().getInteger(resId)
    }
}
