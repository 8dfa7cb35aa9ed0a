/*
 * Pairs each settings row with a label string resource and an icon. getValue looks the label up
 * through the application context on every call.
 */
package com.selrivex.rockstar.enums

import androidx.annotation.DrawableRes
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.R

enum class SettingsEnum(private val stringId: Int, @DrawableRes val drawable: Int) {
    PP(R.string.privacy_policy_text, R.drawable.ic_pp),
    TOU(R.string.terms_of_use_text, R.drawable.ic_tnc),
    AboutUs(R.string.about_us_text, R.drawable.ic_about_us),
    /**
     * Verification and Support share the same support icon.
     */
    Verification(R.string.profile_verification_request, R.drawable.ic_support),
    Support(R.string.support_text, R.drawable.ic_support),
    CP(R.string.change_pass_text, R.drawable.ic_change_password),
    SIGNOUT(R.string.logout_text, R.drawable.ic_logout);

    fun getValue(): String = MyApplication.context().getString(stringId)
}
