package com.selrivex.common.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks a fragment's user for a set of runtime permissions and reports the outcome to the
 * callback. The fragment must hand its onRequestPermissionsResult on to this helper.
 */
class PermissionUtils private constructor(
    private val callback: PermissionCallback,
    private val permissions: Array<String>,
    private val requestCode: Int,
    private val fragment: Fragment?
) {

    interface PermissionCallback {
        fun onPermissionGranted(requestCode: Int)
        fun onIndividualPermissionGranted(requestCode: Int, grantedPermission: Array<out String>)
        fun onPermissionDenied(requestCode: Int)
        fun onPermissionDeniedBySystem(requestCode: Int)
    }

    /**
     * Without setFragment the helper asks nothing.
     */
    class Builder(
        private val callback: PermissionCallback,
        private val permissions: Array<String>,
        private val requestCode: Int
    ) {
        private var fragment: Fragment? = null

        fun setFragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun build(): PermissionUtils = PermissionUtils(callback, permissions, requestCode, fragment)
    }

    /**
     * Asks only for the permissions not granted yet; when all are granted already the callback
     * hears so at once.
     */
    fun request() {
        // No fragment: nothing is asked and the callback hears nothing.
        val fragment = fragment ?: return
        val missing = permissions.filter {
            // requireContext throws if the fragment is no longer attached.
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted(requestCode)
        } else {
            // The answer arrives in the fragment's onRequestPermissionsResult with this
            // requestCode.
            @Suppress("DEPRECATION")
            fragment.requestPermissions(missing.toTypedArray(), requestCode)
        }
    }

    /**
     * All granted: onPermissionGranted. Otherwise the granted part goes to
     * onIndividualPermissionGranted, then onPermissionDeniedBySystem when a denied permission can
     * no longer be asked for ("don't ask again"), else onPermissionDenied.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes belong to other requests and are ignored.
        if (requestCode != this.requestCode) return
        // A permission with no matching result counts as denied.
        val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filter { it !in granted }
        if (denied.isEmpty()) {
            callback.onPermissionGranted(requestCode)
            return
        }
        if (granted.isNotEmpty()) {
            callback.onIndividualPermissionGranted(requestCode, granted.toTypedArray())
        }
        // The rationale check is false after a denial with "don't ask again"; without a fragment
        // it is also false here, so onPermissionDenied is reported.
        if (denied.any { fragment?.shouldShowRequestPermissionRationale(it) == false }) {
            callback.onPermissionDeniedBySystem(requestCode)
        } else {
            callback.onPermissionDenied(requestCode)
        }
    }
}
