/*
 * Drives the app from its launcher entry, the splash screen, into the main screen and checks what
 * the bottom bar's add tab does for a signed-out and a signed-in user. Each test starts from
 * setUp, which provisions the backend and signs out, so no user state carries over from an earlier
 * test. startApp then builds the splash with a launcher intent and follows it to MainActivity. The
 * signed-out test goes through the login-first dialog to the sign-in screen, while the signed-in
 * test stores a user in Firestore and preferences before startup.
 */
package com.selrivex.rockstar.activities.common

import android.app.AlertDialog
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.activities.post.NewPostActivity
import com.selrivex.rockstar.fragments.home.HomeFragment
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        // The app's objects outlive a test: start signed out.
        DataProviderImp.signOut()
    }

    // Starts the launcher activity and follows the splash to the screen it opens.
    private fun startApp(): MainActivity {
        // The intent copies a home-screen launch (MAIN action, LAUNCHER category) and is aimed
        // explicitly at SplashActivity, so the splash sees the same intent as a cold start.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(MyApplication.context(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val main = Seed.next(splash, MainActivity::class.java)
        // The splash must finish once it hands off to Main; the test fails if it keeps running.
        assertTrue(splash.isFinishing)
        return main
    }

    @Test
    fun splashOpensHomeAndAddAsksForLoginFirst() {
        val main = startApp()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        assertEquals(R.id.menu_home, nav.selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)

        nav.selectedItemId = R.id.menu_add
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(main.getString(R.string.login_first), shadowOf(dialog).message)
        // Picking add while signed out shows the dialog and puts the selection back on home.
        assertEquals(R.id.menu_home, nav.selectedItemId)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.idleUntil { true }
        // Confirming the dialog starts AuthActivity from the main screen.
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun addOpensTheRecorderForALoggedInUser() {
        // A user who logged in on an earlier run: the splash refreshes the session from the backend.
        val doc = Firebase.firestore.collection("AppUsers").document()
        // The cached user and the stored document share one id, so the splash's refresh can find
        // the record; PreferenceHelper.user is set before startApp so the splash sees it at
        // launch.
        val user = UserDO().apply { id = doc.id; username = "hal.1"; password = "" }
        doc.set(user)
        PreferenceHelper.user = user
        val main = startApp()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_add
        assertEquals(NewPostActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
