/*
 * Tests MeFragment, reached through MainActivity's bottom navigation for a seeded signed-in user.
 * The first test checks the header counts and the three view-pager tabs. The second checks that
 * share sends a stored profile link and that invite sends the store link. The third checks that a
 * profile without a link gets a generated short link, then resolves that link through the
 * manifest. The link is followed from SplashActivity through MainActivity to that user's
 * UserDetailActivity.
 */
package com.selrivex.rockstar.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.activities.common.SplashActivity
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.network.nosql.LikeDO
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

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    private fun openMe(): Pair<MainActivity, MeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_me
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is MeFragment }
        return main to main.supportFragmentManager.findFragmentById(R.id.container) as MeFragment
    }

    @Test
    fun meShowsTheUserTheirCountsAndTheirThreeTabs() {
        val user = Seed.loggedIn("meg") { followersCount = 3; followingCount = 2; bio = "Films and food" }
        Seed.post(user, "my public clip") { likeCount = 3 }
        // The test expects this post in the third tab only.
        Seed.post(user, "my private clip") { likeCount = 2; viewers = 2 }
        val liked = Seed.post(Seed.user("ned"), "a clip I like")
        // A Like by the user on another user's post puts that post in the second tab.
        Firebase.firestore.collection("Like").document().set(LikeDO().apply { createdBy = user.id; userId = user.id; postId = liked.id })

        val (_, me) = openMe()
        val view = me.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // The like count is 3 + 2 = 5: both own posts count, the private one included, while the
        // liked post by another user does not.
        Backend.idleUntil { text(R.id.tv_like_count) == "5" }
        assertEquals(user.name(), text(R.id.tv_name))
        assertEquals("@" + user.username, text(R.id.tv_userName))
        assertEquals("Films and food", text(R.id.tv_bio))
        assertEquals("3", text(R.id.tv_followers_count))
        assertEquals("2", text(R.id.tv_following_count))

        // Each tab lists its own videos.
        fun tab(index: Int): List<String>? {
            // Changing the pager's page makes that tab's PostListFragment the resumed one.
            view.findViewById<ViewPager>(R.id.view_pager).currentItem = index
            var shown: List<String>? = null
            Backend.idleUntil {
                // Only the visible tab's fragment is resumed, so it is the one read.
                shown = me.childFragmentManager.fragments.filterIsInstance<PostListFragment>()
                    .singleOrNull { it.isResumed }?.list?.map { it.caption }
                // Keeps idling until that tab has loaded a non-empty list.
                !shown.isNullOrEmpty()
            }
            return shown
        }
        assertEquals(listOf("my public clip"), tab(0))
        assertEquals(listOf("a clip I like"), tab(1))
        assertEquals(listOf("my private clip"), tab(2))
    }

    @Test
    fun shareSendsTheProfileLinkAndInviteSendsTheAppLink() {
        Seed.loggedIn("zoe") { profileLink = "https://links.cliptune.example/zoe" }
        val (main, me) = openMe()
        me.requireView().findViewById<View>(R.id.share).performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // A stored profileLink is shared as is.
        assertEquals("https://links.cliptune.example/zoe", share.getStringExtra(Intent.EXTRA_TEXT))
        // Share starts exactly one activity.
        assertNull(shadowOf(main).nextStartedActivity)

        me.requireView().findViewById<View>(R.id.iv_add).performClick()
        val invite = shadowOf(main).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        // The invite text carries the store listing link for the app's package.
        assertTrue(invite, invite.contains("play.google.com/store/apps/details?id=com.rockstar"))
    }

    @Test
    fun shareWithoutAProfileLinkSendsAShortLinkThatOpensTheProfile() {
        val user = Seed.loggedIn("yan")
        val (main, me) = openMe()
        me.requireView().findViewById<View>(R.id.share).performClick()
        // Without a profile link the share goes out only after a link is made.
        val share = Seed.nextStarted(main)
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("https://links\\.cliptune\\.example/\\S+").find(text)?.value
        // The short link does not expose the user id.
        assertTrue(text, link != null && !link.contains(user.id))

        // The link opened as Android opens one: the splash takes it and hands on to that user.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolution uses the manifest's intent filters, so the browsable VIEW filter must stay on
        // SplashActivity.
        val target = main.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, view.setClassName(main, target.name)).setup().get()
        // The splash starts MainActivity, which starts the profile of the user the link names.
        val profile = Seed.next(Seed.next(splash, MainActivity::class.java), UserDetailActivity::class.java)
        Backend.idleUntil { profile.findViewById<TextView>(R.id.tv_userName).text == "@" + user.username }
    }
}
