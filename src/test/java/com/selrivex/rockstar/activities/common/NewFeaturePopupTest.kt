/*
 * Checks when MainActivity shows the new-feature sheet and where its button leads. setUp seeds
 * master data with a newFeature entry whose count is 1 and whose redirection is VERIFY_PROFILE.
 * The After step restores empty master data so later tests do not inherit the entry. Each check
 * starts a fresh MainActivity and looks for the sheet among its fragments after a wait.
 */
package com.selrivex.rockstar.activities.common

import android.view.View
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.user.VerifyProfileRequestActivity
import com.selrivex.rockstar.enums.RedirectionEnum
import com.selrivex.rockstar.fragments.NewFeaturePopUP
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.seed.Seed.nextIntent
import com.selrivex.rockstar.seed.Seed.start
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewFeaturePopupTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
        Seed.master(mapOf("newFeature" to mapOf("count" to 1, "redirection" to RedirectionEnum.VERIFY_PROFILE.name)))
    }

    @After
    fun plainMasterData() = Seed.master(emptyMap())

    private fun logIn(verified: Boolean) {
        // Signing out first replaces any user set by an earlier logIn call within the same test.
        DataProviderImp.signOut()
        Seed.loggedIn { this.verified = verified }
    }

    private fun popup(main: MainActivity): NewFeaturePopUP? {
        Backend.idleUntil { true }
        // Null means no sheet was shown.
        return main.supportFragmentManager.fragments.filterIsInstance<NewFeaturePopUP>().firstOrNull()
    }

    @Test
    fun newFeatureSheetLeadsAnUnverifiedUserToVerification() {
        logIn(verified = false)
        val main = start(MainActivity::class.java)
        // The sheet's button is taken from its view once it is attached.
        popup(main)!!.requireView().findViewById<View>(R.id.btn).performClick()
        nextIntent(main, VerifyProfileRequestActivity::class.java)
    }

    @Test
    fun sheetShowsUpToItsCountAndNeverToVerifiedOrSignedOutUsers() {
        // Signed out, then verified: neither start may show the sheet.
        assertNull(popup(start(MainActivity::class.java)))
        logIn(verified = true)
        assertNull(popup(start(MainActivity::class.java)))
        logIn(verified = false)
        assertNotNull(popup(start(MainActivity::class.java)))
        // Shown once for a count of 1.
        assertNull(popup(start(MainActivity::class.java)))
    }
}
