/*
 * Tests a password change end to end. An e-mail user is registered and logged in, and the test
 * opens Me, then More, scrolls its list and taps the change-password row to reach
 * ChangePasswordActivity. A wrong old password must be refused with the screen left open. The
 * right one must save, show a toast and finish the screen. Afterwards the cached session must
 * still auto-login, and the new password must log the same user in.
 */
package com.selrivex.rockstar.activities.auth

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.Backend.await
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.activities.common.MoreActivity
import com.selrivex.rockstar.fragments.MeFragment
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed.next
import com.selrivex.rockstar.seed.Seed.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    @Test
    fun changedPasswordIsSavedAndLogsIn() {
        val user = loggedInEmailUser("uma", "secret1")
        val main = start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_me
        var me: MeFragment? = null
        // Waits until the container holds a resumed MeFragment, since its view and iv_more exist
        // only then; the also keeps the match for the click below.
        Backend.idleUntil { (main.supportFragmentManager.findFragmentById(R.id.container) as? MeFragment)?.takeIf { it.isResumed }.also { me = it } != null }
        me!!.requireView().findViewById<View>(R.id.iv_more).performClick()
        val more = next(main, MoreActivity::class.java)
        // The change-password row may sit below the fold. Scrolling to the end makes the
        // RecyclerView bind it, so tap can find its label.
        more.scrollList(R.id.recycler_view)
        more.tap(R.string.change_pass_text)
        val change = next(more, ChangePasswordActivity::class.java)

        // All three fields are filled, so the old password is the only thing wrong.
        change.type(R.string.hint_old_password, "wrong!")
        change.type(R.string.hint_new_password, "secret2")
        change.type(R.string.hint_confirm_password, "secret2")
        assertEquals(change.getString(R.string.error_old_pass), toastAfter { change.click(R.id.btn_otp) })
        // A refused change must keep the screen open.
        assertFalse(change.isFinishing)

        change.type(R.string.hint_old_password, "secret1")
        assertEquals(change.getString(R.string.data_saved_successfully), toastAfter { change.click(R.id.btn_otp) })
        // The screen may finish only after the save has answered, which can be later than the
        // toast, so the test waits for it.
        Backend.idleUntil { change.isFinishing }

        // The session goes on with the new password (as the next start refreshes it), and it logs in.
        assertTrue(await<UserDO> { DataProviderImp.autoLogin(DataProviderImp.user!!, it) }.isSuccess)
        val login = await<UserDO> { DataProviderImp.callLogin(UserDO().apply { emailId = user.emailId; password = "secret2" }, it) }
        // The same id shows the login found the existing account under its new password.
        assertEquals(user.id, login.data?.id)
    }
}
