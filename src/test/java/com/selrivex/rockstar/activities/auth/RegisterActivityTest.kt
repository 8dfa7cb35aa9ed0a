/*
 * Tests e-mail registration, reached through AuthRegisterActivity. pickBirthDate opens the date
 * dialog from the birth-date field, sets a date some years back, confirms it and returns what the
 * field then shows. One test registers a new user and expects a verification toast, MainActivity,
 * and a stored EMAIL user that has a birth date and no kept password. The other walks the
 * refusals: no birth date, under thirteen, mismatched passwords and an e-mail already registered.
 */
package com.selrivex.rockstar.activities.auth

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selrivex.common.fragment.SelectDateFragment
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

// Picks a date of birth `years` years ago in the date picker the field opens.
fun FragmentActivity.pickBirthDate(years: Int): String {
    // Clicking the field shows SelectDateFragment, and the wait covers the fragment transaction,
    // which commits asynchronously.
    field(R.string.hint_dob).performClick()
    Backend.idleUntil { supportFragmentManager.fragments.any { it is SelectDateFragment } }
    val picker = supportFragmentManager.fragments.first { it is SelectDateFragment } as DialogFragment
    // Today minus the given years, with the same month and day; for example, 30 gives this same
    // day 30 years earlier.
    val day = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }
    (picker.dialog as DatePickerDialog).apply {
        updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // Clicking the dialog's positive button fires its date-set listener, which either fills
        // the field or rejects the age.
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    Backend.idleUntil { true }
    // Empty when the age was refused, as the refusal test checks.
    return field(R.string.hint_dob).text.toString()
}

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        startFacebookSdk()
        DataProviderImp.signOut()
    }

    private fun registerScreen(): RegisterActivity {
        val auth = start(AuthRegisterActivity::class.java)
        auth.click(R.id.email)
        return next(auth, RegisterActivity::class.java)
    }

    private fun RegisterActivity.fill(email: String, password: String, confirm: String) {
        type(R.string.hint_first_name, "Ola")
        type(R.string.hint_last_name, "Tester")
        type(R.string.hint_email, email)
        type(R.string.hint_password, password)
        type(R.string.hint_confirm_password, confirm)
    }

    @Test
    fun emailRegistrationAsksToVerifyAndOpensMain() {
        val register = registerScreen()
        val email = newEmail("ola")
        register.fill(email, "secret1", "secret1")
        // A non-empty field shows that a date 20 years back was accepted.
        assertTrue(register.pickBirthDate(20).isNotEmpty())

        // The verification notice arrives as a toast, yet MainActivity still opens.
        assertEquals(register.getString(R.string.email_verification_register_error), toastAfter { register.tap(R.string.register) })
        nextIntent(register, MainActivity::class.java)
        val stored = Seed.stored("AppUsers", "emailId", email, UserDO::class.java).first()
        assertTrue(stored.username.startsWith("ola."))
        assertEquals(LoginType.EMAIL.name, stored.type)
        assertTrue(stored.dob > 0)
        // The password must not be kept in the stored record.
        assertTrue(stored.password.isNullOrEmpty())
    }

    @Test
    fun registrationRefusesUnderThirteenMismatchedPasswordsAndKnownEmails() {
        val register = registerScreen()
        register.fill(newEmail("pia"), "secret1", "secret2")
        // The mismatched passwords are already typed, yet the missing date is the error reported.
        assertEquals(register.getString(R.string.error_dob), toastAfter { register.tap(R.string.register) })
        // The refusal comes from picking the date itself, not from the register tap.
        assertEquals(register.getString(R.string.age_error_msg), toastAfter { register.pickBirthDate(12) })
        assertEquals("", register.field(R.string.hint_dob).text.toString())
        register.pickBirthDate(14)
        // With a valid date in place, the password mismatch is the next check to fail.
        assertEquals(register.getString(R.string.confirm_pass_new_pass_not_same), toastAfter { register.tap(R.string.register) })
        // fill retypes every field, so the passwords now match and the already-registered e-mail
        // is the only thing left to fail.
        register.fill(registeredEmailUser("pia").emailId, "secret1", "secret1")
        assertEquals(register.getString(R.string.user_exists), toastAfter { register.tap(R.string.register) })
        noActivityStarted(register)
    }
}
