/*
 * Base for full-screen dialog fragments. onCreate applies DialogFragmentTheme and asks for a
 * parent-sized window, and the toast helpers pass the fragment's context to UIUtils.
 */
package com.selrivex.common.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selrivex.common.utils.UIUtils
import com.rockstar.R

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which onCreate precedes.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    protected fun makeToast(message: String) {
        UIUtils.makeToast(context, message)
    }

    protected fun makeToast(message: Int) {
        UIUtils.makeToast(context, message)
    }
}
