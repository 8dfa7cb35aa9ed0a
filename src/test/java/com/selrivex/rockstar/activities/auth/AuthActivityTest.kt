/*
 * Tests the sign-in chooser. The Google and Facebook buttons must launch the SDKs' own sign-in
 * activities, and a cancelled result from either must show its toast and start nothing. A social
 * user handed to success must be stored once in AppUsers and found again on the next sign-in.
 * setUp provisions the backend, starts the Facebook SDK as its manifest provider would, and signs
 * out so each test begins with no user.
 */
package com.selrivex.rockstar.activities.auth

import android.app.Activity
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.seed.Seed.nextIntent
import com.selrivex.rockstar.seed.Seed.noActivityStarted
import com.selrivex.rockstar.seed.Seed.start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        startFacebookSdk()
        DataProviderImp.signOut()
    }

    @Test
    fun googleAndFacebookButtonsStartTheirSignIn() {
        val auth = start(AuthActivity::class.java)
        auth.click(R.id.google)
        nextIntent(auth, SignInHubActivity::class.java)
        auth.click(R.id.fb)
        nextIntent(auth, FacebookActivity::class.java)
    }

    @Test
    fun cancelledGoogleAndFacebookSignInsAreReported() {
        val auth = start(AuthActivity::class.java)
        auth.click(R.id.google)
        val google = nextIntent(auth, SignInHubActivity::class.java)
        assertEquals(auth.getString(R.string.google_failed),
            toastAfter { shadowOf(auth).receiveResult(google, Activity.RESULT_CANCELED, null) })
        auth.click(R.id.fb)
        val facebook = nextIntent(auth, FacebookActivity::class.java)
        assertEquals(auth.getString(R.string.cancelled_by_user),
            toastAfter { shadowOf(auth).receiveResult(facebook, Activity.RESULT_CANCELED, null) })
        // Neither cancellation may move on to another screen.
        noActivityStarted(auth)
    }

    // What BaseSocialActivity hands on once Google or Facebook has answered.
    private fun socialUser(type: LoginType, email: String) = UserDO().apply {
        // The token and id are derived from the e-mail, so two sign-ins with one e-mail hand on
        // identical data, which the found-again check relies on.
        socialToken = "token-$email"; password = "id-$email"; emailId = email
        firstName = "Sol"; lastName = "Tester"; this.type = type.name
    }

    private fun signIn(user: UserDO): UserDO {
        val auth = start(AuthActivity::class.java)
        // success is called directly, skipping the SDK round trip. It is the step that registers
        // or finds the user and opens MainActivity.
        auth.success(user)
        nextIntent(auth, MainActivity::class.java)
        // Read after MainActivity was requested, by which point the provider holds the signed-in
        // user; the !! fails the test if it does not.
        return DataProviderImp.user!!
    }

    @Test
    fun socialUsersAreRegisteredOnFirstSignInAndFoundAfter() {
        // Both providers go through the same flow, each with a fresh e-mail so that a run never
        // meets users left by earlier runs.
        for (type in listOf(LoginType.GOOGLE, LoginType.FACEBOOK)) {
            val email = newEmail("sol")
            val first = signIn(socialUser(type, email))
            val stored = Seed.stored("AppUsers", "emailId", email, UserDO::class.java).first()
            assertEquals(stored.id, first.id)
            assertEquals(type.name, stored.type)

            DataProviderImp.signOut()
            // The second sign-in must find the stored user rather than make a new one: the id must
            // match, and the count query below must still see a single document for the e-mail.
            assertEquals(stored.id, signIn(socialUser(type, email)).id)
            assertEquals(1, Firebase.firestore.collection("AppUsers").whereEqualTo("emailId", email).get().result.documents.size)
        }
    }
}
