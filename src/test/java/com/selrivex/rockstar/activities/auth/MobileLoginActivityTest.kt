/*
 * Tests the phone-number login and registration screens. newNumber makes random numbers.
 * typeNumberAndCode types a number, asks for a code and reads the six-digit code from the newest
 * SMS log line. fullNumber joins the picked country code to the number the way it is stored. Login
 * tests first put a user document into AppUsers, then expect the code to open MainActivity as that
 * user. Registration tests expect a new MOBILE_NUMBER user, and the refusal tests cover a short
 * number, a wrong code, an unknown number, a missing name or birth date and a number already
 * stored.
 */
package com.selrivex.rockstar.activities.auth

import android.app.Activity
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.hbb20.CountryCodePicker
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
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
import kotlin.random.Random

/**
 * nextInt's upper bound is exclusive, so the suffix always has seven digits; for example 555 plus
 * 1234567 gives 5551234567. Random numbers keep runs from colliding.
 */
fun newNumber() = "555" + Random.nextInt(1000000, 9999999)

// Types the number, asks for the code and types the one the text message (the log) brings.
fun Activity.typeNumberAndCode(number: String) {
    type(R.string.hint_mno, number)
    // Counting before the tap lets the wait below tell a new message from those left by earlier
    // steps.
    val sent = ShadowLog.getLogsForTag("SMS").size
    tap(R.string.get_otp)
    Backend.idleUntil { ShadowLog.getLogsForTag("SMS").size > sent }
    // The code is the six digits between a colon and "is your" in the newest SMS line; the !!
    // fails the test if no such message came.
    val code = Regex(": (\\d{6}) is your").find(ShadowLog.getLogsForTag("SMS").last().msg)!!.groupValues[1]
    // Lets the screen finish handling the sent code before the code field is typed into.
    Backend.idleUntil { true }
    type(R.string.hint_otp, code)
}

/**
 * For example, country code 1 and number 5551234567 give +15551234567, which is the mno value a
 * stored user must have to be found.
 */
fun Activity.fullNumber(number: String) = "+" + findViewById<CountryCodePicker>(R.id.cc).selectedCountryCode + number

@RunWith(RobolectricTestRunner::class)
class MobileLoginActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        startFacebookSdk()
        DataProviderImp.signOut()
    }

    private fun mobileLoginScreen(): MobileLoginActivity {
        val auth = start(AuthActivity::class.java)
        auth.click(R.id.mno)
        return next(auth, MobileLoginActivity::class.java)
    }

    @Test
    fun codeFromTheTextMessageLogsAMobileUserIn() {
        val login = mobileLoginScreen()
        val number = newNumber()
        val doc = Firebase.firestore.collection("AppUsers").document()
        // The mno is built by fullNumber so that it matches exactly what the login will look up.
        doc.set(UserDO().apply { id = doc.id; username = "mo.1"; mno = login.fullNumber(number); type = LoginType.MOBILE_NUMBER.name; password = null })

        login.typeNumberAndCode(number)
        login.click(R.id.btn_otp)
        nextIntent(login, MainActivity::class.java)
        assertEquals(doc.id, DataProviderImp.user?.id)
    }

    @Test
    fun wrongCodesShortNumbersAndUnknownNumbersAreRefused() {
        val login = mobileLoginScreen()
        // Four digits is too short and must be refused at the code request.
        login.type(R.string.hint_mno, "5551")
        assertEquals(login.getString(R.string.error_mno), toastAfter { login.tap(R.string.get_otp) })

        login.typeNumberAndCode(newNumber())
        val code = login.field(R.string.hint_otp).text.toString()
        // Any six digits other than the real code will do, and choosing between two fixed values
        // makes sure the typed code differs.
        login.type(R.string.hint_otp, if (code == "000000") "111111" else "000000")
        // This message is compared as literal text, not as a string resource.
        assertEquals("Invalid OTP, Please try Get OTP again!", toastAfter { login.click(R.id.btn_otp) })
        login.type(R.string.hint_otp, code)
        // The real code now passes, but no user has the random number, so the lookup refuses it.
        assertEquals(login.getString(R.string.no_such_user_mno), toastAfter { login.click(R.id.btn_otp) })
        noActivityStarted(login)
        assertFalse(DataProviderImp.isUserLoggedIn())
    }

    private fun mobileRegisterScreen(): MobileRegisterActivity {
        val login = mobileLoginScreen()
        login.tap(R.string.register)
        return next(login, MobileRegisterActivity::class.java)
    }

    @Test
    fun mobileRegistrationMakesTheUserAndOpensMain() {
        val register = mobileRegisterScreen()
        register.type(R.string.hint_first_name, "Rui")
        register.type(R.string.hint_last_name, "Tester")
        // The birth date is required, and a date 30 years back passes the age check.
        register.pickBirthDate(30)
        val number = newNumber()
        register.typeNumberAndCode(number)
        register.click(R.id.btn_otp)

        nextIntent(register, MainActivity::class.java)
        val stored = Seed.stored("AppUsers", "mno", register.fullNumber(number), UserDO::class.java).first()
        // The username starts with the lowercased first name and a dot; only that prefix is fixed.
        assertTrue(stored.username.startsWith("rui."))
        assertEquals(LoginType.MOBILE_NUMBER.name, stored.type)
        assertEquals(stored.id, DataProviderImp.user?.id)
    }

    @Test
    fun mobileRegistrationNeedsNameAndBirthDateAndRefusesAKnownNumber() {
        val register = mobileRegisterScreen()
        val number = newNumber()
        register.typeNumberAndCode(number)
        // A verified code is not enough: with no name typed, the first-name check fires before the
        // date check.
        assertEquals(register.getString(R.string.error_first_name), toastAfter { register.click(R.id.btn_otp) })
        register.type(R.string.hint_first_name, "Sam")
        register.type(R.string.hint_last_name, "Tester")
        assertEquals(register.getString(R.string.error_dob), toastAfter { register.click(R.id.btn_otp) })
        register.pickBirthDate(30)
        val doc = Firebase.firestore.collection("AppUsers").document()
        // The number is stored only after its code was verified, so the duplicate check is the
        // only thing left to fail.
        doc.set(UserDO().apply { id = doc.id; username = "sam.1"; mno = register.fullNumber(number); type = LoginType.MOBILE_NUMBER.name })
        assertEquals(register.getString(R.string.user_exists), toastAfter { register.click(R.id.btn_otp) })
        noActivityStarted(register)
    }
}
