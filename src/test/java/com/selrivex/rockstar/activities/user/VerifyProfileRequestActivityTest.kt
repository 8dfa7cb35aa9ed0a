/*
 * Tests the profile verification request. Before each test, the master config sets the criteria to
 * 1 video and 2 likes. The first test reaches VerifyProfileRequestActivity through the Me tab and
 * MoreActivity, picks a proof image and submits. It then checks that the stored request carries
 * the uploaded file's URL. The second test sets the user stats in DataHolder directly. Stats below
 * the criteria get a refusal dialog that closes the screen; stats that meet them submit the
 * profile picture as proof.
 */
package com.selrivex.rockstar.activities.user

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.activities.common.MoreActivity
import com.selrivex.rockstar.fragments.MeFragment
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.network.nosql.VerificationRequestDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class VerifyProfileRequestActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
        // These numbers feed the refusal message asserted later: "1 video(s) and 2 likes".
        Seed.master(mapOf("verificationCriteria" to mapOf("videoCount" to 1, "likeCount" to 2)))
    }

    private fun string(id: Int) = MyApplication.context().getString(id)

    private fun submit(verify: VerifyProfileRequestActivity) {
        Seed.view<TextView>(verify.findViewById(android.R.id.content), string(R.string.submit)).performClick()
        // Finishing marks a successful submit; the toast confirms it.
        Backend.idleUntil { verify.isFinishing }
        assertEquals(string(R.string.request_submitted), ShadowToast.getTextOfLatestToast())
    }

    private fun stored(userId: String): VerificationRequestDO =
        Seed.stored("VerificationRequest", "userId", userId, VerificationRequestDO::class.java).single()

    @Test
    fun aUserWhoMeetsTheCriteriaSendsARequestWithAPickedProof() {
        val user = Seed.loggedIn("vera")
        // One post with 2 likes meets the criteria exactly: 1 video, 2 likes.
        Seed.post(user, "my clip") { likeCount = 2 }
        // The Me tab counts the user's videos and likes; More → Verification opens the request.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_me
        // Waiting until the Me tab shows 2 likes ensures the user's counts have loaded before the
        // request screen checks them.
        Backend.idleUntil { (main.supportFragmentManager.findFragmentById(R.id.container) as? MeFragment)
            ?.view?.findViewById<TextView>(R.id.tv_like_count)?.text == "2" }
        main.findViewById<View>(R.id.iv_more).performClick()
        val more = Seed.next(main, MoreActivity::class.java)
        (Seed.view<TextView>(more.findViewById(android.R.id.content), string(R.string.profile_verification_request)).parent as View).performClick()
        val verify = Seed.next(more, VerifyProfileRequestActivity::class.java)
        // No refusal dialog appears when the criteria are met.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("vera", Seed.view<EditText>(verify.findViewById(android.R.id.content), string(R.string.hint_first_name)).text.toString())

        val proof = Seed.picture()
        verify.findViewById<View>(R.id.iv_proof).performClick()
        Seed.pick(verify, proof)
        // Picking a proof hides tv_msg.
        assertEquals(View.GONE, verify.findViewById<View>(R.id.tv_msg).visibility)
        submit(verify)
        val request = stored(user.id)
        assertEquals(user.username, request.username)
        // The proof is uploaded first: the request carries its download URL, a file in Storage.
        val url = request.idProof.single()
        // The URL is a file: URI under the local firebase-storage folder, and the file exists, so
        // the image was uploaded rather than its picker URI sent.
        assertTrue(url, url.startsWith("file:") && url.contains("/firebase-storage/") && File(URI(url)).exists())
    }

    @Test
    fun theCriteriaGateTheScreenAndWithoutAPickedProofTheProfilePictureIsSent() {
        val user = Seed.loggedIn("walt") { dpURL = "https://img.example/walt.jpg" }
        // One like is below the required 2, so the screen refuses.
        DataHolder.userStats = DataHolder.userStats.copy(videoCount = 1, likeCount = 1)
        val refused = Robolectric.buildActivity(VerifyProfileRequestActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("For Profile Verification you must have 1 video(s) and 2 likes on your videos", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.idleUntil { true }
        // Confirming the dialog closes the screen.
        assertTrue(refused.isFinishing)

        // Raising likes to 2 meets the criteria, so the next screen opens without a dialog.
        DataHolder.userStats = DataHolder.userStats.copy(videoCount = 1, likeCount = 2)
        val verify = Robolectric.buildActivity(VerifyProfileRequestActivity::class.java).setup().get()
        submit(verify)
        // With no proof picked, the profile picture URL is the sole proof.
        assertEquals(listOf("https://img.example/walt.jpg"), stored(user.id).idProof)
    }
}
