package com.selrivex.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes

object UIUtils {

    /**
     * A null context (a detached fragment) shows nothing.
     */
    fun makeToast(context: Context?, msg: String) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same, with a string resource id.
     */
    fun makeToast(context: Context?, @StringRes msg: Int) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the keyboard of whichever view has the focus, else of the window.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }
}
