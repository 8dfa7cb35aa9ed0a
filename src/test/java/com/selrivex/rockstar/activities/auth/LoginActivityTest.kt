/*
 * Tests the e-mail login form reached from the sign-in chooser. A registered user logs in,
 * MainActivity opens, and the user is cached both in DataProviderImp and in PreferenceHelper. The
 * form's checks are walked in order: no e-mail, a malformed e-mail, no password, a wrong password,
 * then an unknown e-mail, each with its own toast and no screen started. Forgot password must log
 * a mail to the user's address and refuse an unknown or malformed address.
 */
package com.selrivex.rockstar.activities.auth

import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
import com.selrivex.rockstar.seed.Seed.next
import com.selrivex.rockstar.seed.Seed.nextIntent
import com.selrivex.rockstar.seed.Seed.noActivityStarted
import com.selrivex.rockstar.seed.Seed.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        startFacebookSdk()
        DataProviderImp.signOut()
    }

    // The sign-in chooser's "e-mail" opens the login form.
    private fun loginScreen(): LoginActivity {
        val auth = start(AuthActivity::class.java)
        auth.click(R.id.email)
        return next(auth, LoginActivity::class.java)
    }

    @Test
    fun emailLoginOpensMainWithTheUserCached() {
        val user = registeredEmailUser("lee")
        val login = loginScreen()
        login.type(R.string.hint_email, user.emailId)
        login.type(R.string.hint_password, "secret1")
        login.click(R.id.btn_otp)

        nextIntent(login, MainActivity::class.java)
        assertEquals(user.id, DataProviderImp.user?.id)
        // Both the in-memory user and the copy kept in preferences must hold the new session.
        assertEquals(user.emailId, PreferenceHelper.user?.emailId)
    }

    @Test
    fun loginRefusesMissingOrWrongCredentials() {
        val user = registeredEmailUser("max")
        val login = loginScreen()
        // Each step fixes only the field the previous toast complained about, so each click trips
        // exactly the next check in the form's order.
        assertEquals(login.getString(R.string.error_email), toastAfter { login.click(R.id.btn_otp) })
        login.type(R.string.hint_email, "max@")
        assertEquals(login.getString(R.string.error_invalid_email), toastAfter { login.click(R.id.btn_otp) })
        login.type(R.string.hint_email, user.emailId)
        assertEquals(login.getString(R.string.error_password), toastAfter { login.click(R.id.btn_otp) })
        login.type(R.string.hint_password, "wrong!")
        assertEquals(login.getString(R.string.invalid_password), toastAfter { login.click(R.id.btn_otp) })
        // The password is still the wrong one from the step before, yet the unknown-e-mail toast
        // is the one expected.
        login.type(R.string.hint_email, newEmail("nobody"))
        assertEquals(login.getString(R.string.no_such_user), toastAfter { login.click(R.id.btn_otp) })
        noActivityStarted(login)
        // No user may be signed in after any refusal.
        assertFalse(DataProviderImp.isUserLoggedIn())
    }

    @Test
    fun forgotPasswordMailsTheResetLink() {
        val user = registeredEmailUser("ned")
        val login = loginScreen()
        login.type(R.string.hint_email, user.emailId)
        assertEquals(login.getString(R.string.forgot_pass_msg), toastAfter { login.tap(R.string.forgot_password) })
        // The reset mail is visible only in the FirebaseAuth log, so the test matches the line
        // that starts with the user's address.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").any { it.msg.startsWith("Mail to ${user.emailId}:") })

        login.type(R.string.hint_email, newEmail("nobody"))
        assertEquals(login.getString(R.string.no_such_user), toastAfter { login.tap(R.string.forgot_password) })
        // "ned at mail" has no @, so it must be refused as malformed.
        login.type(R.string.hint_email, "ned at mail")
        assertEquals(login.getString(R.string.error_invalid_email), toastAfter { login.tap(R.string.forgot_password) })
    }
}
