package com.selrivex.rockstar.activities.common

import android.view.View
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.auth.nextIntent
import com.selrivex.rockstar.activities.auth.setMaster
import com.selrivex.rockstar.activities.auth.start
import com.selrivex.rockstar.activities.user.VerifyProfileRequestActivity
import com.selrivex.rockstar.enums.RedirectionEnum
import com.selrivex.rockstar.fragments.NewFeaturePopUP
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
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
        setMaster(AppMasterDO().apply {
            newFeature = AppMasterDO.NewFeature().apply { count = 1; redirection = RedirectionEnum.VERIFY_PROFILE.name }
        })
    }

    @After
    fun plainMasterData() = setMaster(AppMasterDO())

    private fun logIn(verified: Boolean) {
        DataProviderImp.signOut()
        val doc = Firebase.firestore.collection("AppUsers").document()
        val user = UserDO().apply { id = doc.id; username = "yan.1"; password = ""; this.verified = verified }
        doc.set(user)
        PreferenceHelper.user = user
    }

    private fun popup(main: MainActivity): NewFeaturePopUP? {
        Backend.idleUntil { true }
        return main.supportFragmentManager.fragments.filterIsInstance<NewFeaturePopUP>().firstOrNull()
    }

    @Test
    fun newFeatureSheetLeadsAnUnverifiedUserToVerification() {
        logIn(verified = false)
        val main = start(MainActivity::class.java)
        popup(main)!!.requireView().findViewById<View>(R.id.btn).performClick()
        nextIntent(main, VerifyProfileRequestActivity::class.java)
    }

    @Test
    fun sheetShowsUpToItsCountAndNeverToVerifiedOrSignedOutUsers() {
        assertNull(popup(start(MainActivity::class.java)))
        logIn(verified = true)
        assertNull(popup(start(MainActivity::class.java)))
        logIn(verified = false)
        assertNotNull(popup(start(MainActivity::class.java)))
        // Shown once for a count of 1.
        assertNull(popup(start(MainActivity::class.java)))
    }
}
