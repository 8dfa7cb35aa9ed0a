/*
 * Builds its whole view in code, a FrameLayout holding one ProgressBar centred at its own size,
 * and its only state change is making the dialog impossible to cancel.
 */
package com.selrivex.common.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.selrivex.common.base.BaseDialogFragment

/**
 * Full-screen, non-cancelable spinner that BaseActivity shows while a VM is busy.
 */
class ProgressDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * A plain new instance on each call, since the fragment takes no arguments.
         */
        fun getInstance(): ProgressDialogFragment = ProgressDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so neither back nor a tap outside closes it
        // and only a dismiss from code does.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The frame fills what the dialog gives it, and Gravity.CENTER in the layout params keeps
        // the spinner in its middle.
        return FrameLayout(inflater.context).apply {
            addView(
                ProgressBar(inflater.context),
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }
    }
}
