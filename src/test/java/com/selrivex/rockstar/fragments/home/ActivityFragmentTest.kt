/*
 * Robolectric tests of the notification inbox that opens from the home screen's notification icon.
 * setUp provisions the backend and signs out, so each test starts with no signed-in user.
 * openInbox builds MainActivity, waits for HomeFragment, taps the icon and checks the title of the
 * NotificationActivity it started. The first test writes Notification documents through notify,
 * then checks the newest-first order and the filter in the title's choice dialog. The second test
 * checks the signed-out state and its sign-up button.
 */
package com.selrivex.rockstar.fragments.home

import android.app.AlertDialog
import android.view.View
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.activities.common.NotificationActivity
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ActivityFragmentTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    /**
     * Writes one Notification document with a generated id. createdOn and modifiedOn both get
     * `at`, so the times the test passes (3_000, 2_000, 1_000) give the order the inbox is
     * expected to show.
     */
    private fun notify(userId: String, type: String, msg: String, at: Long) =
        Firebase.firestore.collection("Notification").document().set(NotificationDO().apply {
            this.userId = userId; this.type = type; this.msg = msg; modifiedOn = at; createdOn = at
        })

    // The inbox opened from the home screen's icon.
    private fun openInbox(): NotificationActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The icon lives in HomeFragment's layout, so clicking before that fragment is in the
        // container could find no iv_noti view.
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment }
        main.findViewById<View>(R.id.iv_noti).performClick()
        val inbox = Seed.next(main, NotificationActivity::class.java)
        assertEquals(MyApplication.context().getString(R.string.menu_inbox), inbox.title)
        return inbox
    }

    @Test
    fun theInboxListsTheUsersNotificationsNewestFirstAndFiltersThem() {
        val user = Seed.loggedIn("ina")
        notify(user.id, "Like", "bo liked your video", 1_000)
        notify(user.id, "Follow", "cy started following you", 3_000)
        notify(user.id, "Comment", "di commented on your video", 2_000)
        // A notification for another user, with the latest time of all (4_000); the filtered list
        // below must still hold only ina's three messages.
        notify(Seed.user("other").id, "Like", "someone else's like", 4_000)
        val inbox = openInbox().findViewById<View>(android.R.id.content)
        Backend.idleUntil { Seed.texts(inbox).any { it.endsWith("your video") } }
        // Filtering on " you" keeps just the message texts and drops the other labels in the
        // layout; the expected list runs newest first by time.
        assertEquals(listOf("cy started following you", "di commented on your video", "bo liked your video"),
            Seed.texts(inbox).filter { it.contains(" you") })

        inbox.findViewById<View>(R.id.tv_title).performClick()
        // Item 1 of the dialog that the title opens; afterwards only the Like message remains.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(1)
        Backend.idleUntil { true }
        assertEquals(listOf("bo liked your video"), Seed.texts(inbox).filter { it.contains(" you") })
    }

    @Test
    fun aLoggedOutInboxOffersSignUp() {
        val activity = openInbox()
        // Lets the inbox settle before the check that the logged-in part is hidden.
        Backend.idleUntil { true }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_logged_in).visibility)
        activity.findViewById<View>(R.id.btn_sign_up).performClick()
        // Robolectric records the sign-up intent instead of launching it; the intent must target
        // AuthActivity.
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
