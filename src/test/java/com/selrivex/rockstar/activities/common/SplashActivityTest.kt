/*
 * Covers what the splash screen does at launch, before and while it hands off to MainActivity: a
 * forced-update gate from master data, referral and profile links, a shared post link, and a
 * cached user whose backend account is gone. Each test builds the splash through splash(), which
 * defaults to a launcher intent. It then follows or inspects what the splash started with Seed's
 * next, nextIntent, nextStarted and noActivityStarted. setUp provisions the backend and signs out.
 * The After step resets master data so the minimum version seeded by the update test is not read
 * by later splashes.
 */
package com.selrivex.rockstar.activities.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.config.MyApplication
import com.selrivex.common.utils.AndroidUtils
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.fragments.home.HomeFragment
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.seed.Seed.next
import com.selrivex.rockstar.seed.Seed.nextIntent
import com.selrivex.rockstar.seed.Seed.nextStarted
import com.selrivex.rockstar.seed.Seed.noActivityStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    @After
    fun plainMasterData() = Seed.master(emptyMap())

    /**
     * A getter, so each use builds a new Intent, aimed explicitly at SplashActivity.
     */
    private val launcher get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(MyApplication.context(), SplashActivity::class.java.name)

    private fun splash(intent: Intent = launcher) = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    @Test
    fun olderBuildIsHeldAtTheUpdateDialog() {
        // Master data sets a minimum version and the message to show; the test expects this build
        // to fall below that minimum.
        Seed.master(mapOf("androidMinVersion" to 135, "forceUpdateMsg" to "Time to update"))
        val splash = splash()
        // Waits for the dialog itself rather than a fixed number of steps, since the version check
        // finishes asynchronously.
        Backend.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Time to update", shadowOf(dialog).message)
        // Not cancelable, so Back cannot dismiss it and get past the update.
        assertFalse(shadowOf(dialog).isCancelable)
        // The splash stays: Main is never opened.
        noActivityStarted(splash)
        assertFalse(splash.isFinishing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button opens this package's store page through a market URI, and the splash
        // still stays open.
        val store = nextStarted(splash)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + splash.packageName, store.dataString)
        assertFalse(splash.isFinishing)
    }

    // The app opened from a short link that Dynamic Links made for the long link with this query.
    private fun dynamicLink(query: String): Intent {
        // The short link arrives in a success listener, so the test waits until it has been set
        // before building the intent.
        var short: Uri? = null
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse("https://www.cliptune.example/?$query"))
            .setDomainUriPrefix("https://links.cliptune.example").buildShortDynamicLink().addOnSuccessListener { short = it.shortLink }
        Backend.idleUntil { short != null }
        return Intent(Intent.ACTION_VIEW, short).setClassName(MyApplication.context(), SplashActivity::class.java.name)
    }

    @Test
    fun referralIsRecordedOnceForTheDevice() {
        // The referral record is keyed by device id, so two links opened on one device reach the
        // same document.
        val referral = Firebase.firestore.collection("Referral").document(AndroidUtils.getDeviceId(MyApplication.context()))
        nextIntent(splash(dynamicLink("referBy=amy.1")), MainActivity::class.java)
        // The whole query string is stored as the referral, and the provider marks the referral
        // step done.
        assertEquals("referBy=amy.1", referral.get().result.toObject(Map::class.java)!!["referral"])
        assertTrue(DataProviderImp.getReferralInfoDone())

        // A second link with another referrer leaves the first value unchanged.
        nextIntent(splash(dynamicLink("referBy=bo.2")), MainActivity::class.java)
        assertEquals("referBy=amy.1", referral.get().result.toObject(Map::class.java)!!["referral"])
    }

    @Test
    fun profileLinkOpensThatUser() {
        val doc = Firebase.firestore.collection("AppUsers").document()
        doc.set(UserDO().apply { id = doc.id; username = "xia.1"; password = null })
        // The link carries the user id as a query parameter and the BROWSABLE category, as a tap
        // in a browser would.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cliptune.example/?userId=${doc.id}"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager checks that the manifest routes such links to
        // SplashActivity, and not just that the splash handles them when targeted directly.
        val target = MyApplication.context().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)

        val splash = splash(link.setClassName(MyApplication.context(), target.name))
        // The hand-off goes from the splash to Main to UserDetailActivity, each started by the
        // screen before it.
        val main = next(splash, MainActivity::class.java)
        val profile = next(main, UserDetailActivity::class.java)
        // The profile loads asynchronously; the username shown with an @ prefix confirms that the
        // linked user was opened.
        Backend.idleUntil { profile.findViewById<TextView>(R.id.tv_userName).text == "@xia.1" }
    }

    @Test
    fun postLinkOpensForYouAtThatPost() {
        val author = Seed.user()
        // Timestamps now, now-1 and now-2 fix the order. Only the post with index 2 gets a share
        // URL, built from its own id.
        val now = System.currentTimeMillis()
        // Newest first: the shared post is the oldest of the three, on page 2.
        val shared = (0..2).map { i ->
            Seed.post(author, Seed.word("clip$i "), now - i) { if (i == 2) shareUrl = "https://www.cliptune.example/v/$id" }
        }.last()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(shared.shareUrl)).setClassName(MyApplication.context(), SplashActivity::class.java.name)

        val main = next(splash(link), MainActivity::class.java)
        val home = main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // The wait passes only once the post shown in the home feed's child fragments is the
        // shared one.
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.id == shared.id }
    }

    @Test
    fun cachedUserWhoseAccountIsGoneIsSignedOutAtStart() {
        PreferenceHelper.user = UserDO().apply {
            // The nanoTime suffix makes sure no stored AppUsers document has this id.
            id = "gone-" + System.nanoTime(); emailId = "gone@mail.example"; password = "secret1"; type = LoginType.EMAIL.name
        }
        // A cached user is enough for the provider to report a login before the splash checks the
        // backend.
        assertTrue(DataProviderImp.isUserLoggedIn())
        nextIntent(splash(), MainActivity::class.java)
        // Main still opens; the sign-out comes once the backend lookup finds no account.
        Backend.idleUntil { !DataProviderImp.isUserLoggedIn() }
        assertEquals(null, DataProviderImp.user)
    }
}
