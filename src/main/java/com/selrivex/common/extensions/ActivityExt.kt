package com.selrivex.common.extensions

import android.content.Context
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selrivex.common.utils.UIUtils

/**
 * Shows or hides the action bar's back arrow; BaseActivity handles its click.
 */
fun AppCompatActivity.setBackButton(show: Boolean) {
    // Does nothing when the activity has no action bar.
    supportActionBar?.setDisplayHomeAsUpEnabled(show)
}

/**
 * Sets the activity title, which the action bar shows.
 */
fun AppCompatActivity.setToolbarText(text: String) {
    title = text
}

/**
 * Replaces the fragment in the container, unless one of the same class is already there.
 */
fun AppCompatActivity.switchFragment(@IdRes container: Int, fragment: Fragment) {
    val current = supportFragmentManager.findFragmentById(container)
    // Only the class is compared, so a new instance with other arguments is dropped while one of
    // its class is shown.
    if (current != null && current.javaClass == fragment.javaClass) return
    switchFragmentForced(container, fragment)
}

/**
 * Always replaces the fragment in the container. State loss is allowed because callers switch
 * from data callbacks that may arrive after the activity saved its state.
 */
fun AppCompatActivity.switchFragmentForced(@IdRes container: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(container, fragment).commitAllowingStateLoss()
}

fun Context.makeToast(msg: String) = UIUtils.makeToast(this, msg)
