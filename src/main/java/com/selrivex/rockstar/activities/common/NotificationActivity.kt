/*
 * Hosts ActivityFragment in the shared container layout, with a back button and the inbox title.
 * The layout's progress bar is hidden at once because this activity loads nothing itself, and
 * initVM stays empty because it uses no view model.
 */
package com.selrivex.rockstar.activities.common

import android.os.Bundle
import android.widget.ProgressBar

import com.selrivex.common.base.BaseActivity
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.switchFragment
import com.selrivex.rockstar.R
import com.selrivex.rockstar.fragments.home.ActivityFragment

class NotificationActivity : BaseActivity() {
    override fun initVM() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        setBackButton(this, true)

        findViewById<ProgressBar>(R.id.pb).hide()

        title = getString(R.string.menu_inbox)

        switchFragment(R.id.container, ActivityFragment())
    }
}
