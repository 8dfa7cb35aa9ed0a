package com.selrivex.common.extensions

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

// The same helpers as in ActivityExt.kt in the form that takes the activity as first argument;
// they sit in their own file because both forms have the same JVM signature.

fun setBackButton(activity: AppCompatActivity, show: Boolean) = activity.setBackButton(show)

fun setToolbarText(activity: AppCompatActivity, text: String) = activity.setToolbarText(text)

/**
 * Keeps the same-class check: nothing changes when a fragment of that class is already in the
 * container.
 */
fun switchFragment(activity: AppCompatActivity, @IdRes container: Int, fragment: Fragment) =
    activity.switchFragment(container, fragment)
