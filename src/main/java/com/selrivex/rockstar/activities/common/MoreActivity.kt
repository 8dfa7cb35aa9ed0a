/*
 * Shows MoreFragment inside the activity_more layout, under a toolbar with a back button and the
 * "more" title; it uses no view model, so initVM stays empty.
 */
package com.selrivex.rockstar.activities.common

import android.os.Bundle

import com.selrivex.common.base.BaseActivity
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.setToolbarText
import com.selrivex.common.extensions.switchFragment
import com.selrivex.rockstar.R
import com.selrivex.rockstar.fragments.home.MoreFragment

class MoreActivity : BaseActivity() {
    override fun initVM() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_more)

        setBackButton(this, true)

        setToolbarText(this, getString(R.string.more))

        switchFragment(R.id.container, MoreFragment())
    }
}
