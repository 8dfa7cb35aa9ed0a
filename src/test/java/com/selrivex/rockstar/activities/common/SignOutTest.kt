/*
 * Checks that the logout row on the More screen ends the session. After the tap, AuthActivity is
 * started, the data provider reports no login, and both the in-memory user and the stored user are
 * cleared.
 */
package com.selrivex.rockstar.activities.common

import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.activities.auth.loggedInEmailUser
import com.selrivex.rockstar.activities.auth.scrollList
import com.selrivex.rockstar.activities.auth.tap
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
import com.selrivex.rockstar.seed.Seed.nextIntent
import com.selrivex.rockstar.seed.Seed.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    @Test
    fun logoutClearsTheSessionAndOpensSignIn() {
        loggedInEmailUser("vic")
        val more = start(MoreActivity::class.java)
        // A RecyclerView only creates views for rows in view, so the list is scrolled before the
        // logout row is looked up by its text.
        more.scrollList(R.id.recycler_view)
        more.tap(R.string.logout_text)

        nextIntent(more, AuthActivity::class.java)
        assertFalse(DataProviderImp.isUserLoggedIn())
        assertEquals(null, DataProviderImp.user)
        assertEquals(null, PreferenceHelper.user)
    }
}
