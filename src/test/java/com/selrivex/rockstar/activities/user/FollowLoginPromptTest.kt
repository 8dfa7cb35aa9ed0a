/*
 * Checks the follow control on another user's profile while signed out. The first test covers the
 * login prompt: it leads to AuthActivity and writes no Follow document. The second test signs a
 * user in while the profile is stopped, and a follow made after the screen resumes is stored under
 * that user's id. The profile helper writes an AppUsers document with a generated id and starts
 * UserDetailActivity for it via USER_ID.
 */
package com.selrivex.rockstar.activities.user

import android.app.AlertDialog
import android.content.Intent
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.activities.auth.click
import com.selrivex.rockstar.activities.auth.loggedInEmailUser
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed.nextIntent
import com.selrivex.rockstar.seed.Seed.text
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FollowLoginPromptTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    private fun profile(): Pair<String, ActivityController<UserDetailActivity>> {
        val doc = Firebase.firestore.collection("AppUsers").document()
        doc.set(UserDO().apply { id = doc.id; username = "wes.1"; password = null })
        val intent = Intent(MyApplication.context(), UserDetailActivity::class.java).putExtra("USER_ID", doc.id)
        // The also-block idles once after setup so the profile load settles before a test taps
        // anything.
        return doc.id to Robolectric.buildActivity(UserDetailActivity::class.java, intent).setup().also { Backend.idleUntil { true } }
    }

    @Test
    fun followWhileSignedOutAsksToLogInFirst() {
        val (id, screen) = profile()
        val profile = screen.get()

        profile.click(R.id.follow)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(profile.getString(R.string.login_first), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        nextIntent(profile, AuthActivity::class.java)
        // Zero Follow documents name this profile as followed, so the prompt stopped the write.
        assertEquals(0, Firebase.firestore.collection("Follow").whereEqualTo("followedTo", id).get().result.documents.size)
    }

    @Test
    fun afterLoggingInFromThePromptFollowIsStoredForTheNewUser() {
        val (id, screen) = profile()
        screen.get().click(R.id.follow)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        nextIntent(screen.get(), AuthActivity::class.java)
        // The screen is paused and stopped while the login happens and restarted afterwards, as
        // when returning from the auth screen.
        screen.pause().stop()
        val me = loggedInEmailUser("fay")
        screen.restart().resume()

        screen.get().click(R.id.follow)
        // The label flipping to "unfollow" is the signal that the follow went through.
        Backend.idleUntil { screen.get().text(R.id.follow) == screen.get().getString(R.string.unfollow) }
        val follows = Firebase.firestore.collection("Follow").whereEqualTo("followedTo", id).get().result.documents
        // Exactly one Follow exists, and its followedBy is the freshly logged-in user rather than
        // anyone else.
        assertEquals(listOf(me.id), follows.map { it.toObject(FollowDO::class.java)!!.followedBy })
    }
}
