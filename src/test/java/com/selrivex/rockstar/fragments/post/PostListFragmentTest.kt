/*
 * Drives the Me tab's "My Videos" grid on the main screen against the provisioned backend. It
 * checks two things: tapping a row opens that post on PostActivity, and deleting your own post
 * marks it deleted and drops it from both the grid and the home feed. Each test seeds a logged-in
 * user and posts through Seed, then builds MainActivity. It reaches the grid through the private
 * helpers, which switch tabs and poll with Backend.idleUntil because fragments and lists fill in
 * asynchronously.
 */
package com.selrivex.rockstar.fragments.post

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.activities.post.PostActivity
import com.selrivex.rockstar.adapter.ViewPagerAdapter
import com.selrivex.rockstar.fragments.MeFragment
import com.selrivex.rockstar.fragments.home.HomeFragment
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.seed.Seed.shown
import com.selrivex.rockstar.seed.Seed.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

// The profile header leaves the Me tab's grid no room on Robolectric's small default screen.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PostListFragmentTest {

    @Before
    fun setUp() {
        // Provisioning comes first, then signOut clears any session DataProviderImp kept from an
        // earlier test, so the user a test seeds with Seed.loggedIn is the one the app starts
        // with.
        Backend.provision()
        DataProviderImp.signOut()
    }

    // The "My Videos" grid of the Me tab, once it shows a post.
    private fun myVideos(main: MainActivity): RecyclerView {
        // Selecting the menu item is how a user switches tabs; the fragment swap lands later, so
        // the code waits for MeFragment before looking for the grid.
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_me
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is MeFragment }
        // A grid that is not found yet and a grid with no attached rows both count as 0, so
        // polling continues until at least one row is laid out.
        Backend.idleUntil { (grid(main)?.childCount ?: 0) > 0 }
        return grid(main)!!
    }

    /**
     * Takes the first resumed PostListFragment among the Me tab's child fragments, so a page that
     * is not shown is skipped. It answers null while none is resumed or its view is gone. The cast
     * throws if the container holds anything but MeFragment, which is why callers wait for
     * MeFragment first.
     */
    private fun grid(main: MainActivity) = (main.supportFragmentManager.findFragmentById(R.id.container) as MeFragment)
        .childFragmentManager.fragments.filterIsInstance<PostListFragment>().firstOrNull { it.isResumed }
        ?.view?.findViewById<RecyclerView>(R.id.rv)

    /**
     * Only rows currently attached are read, in child order, so indexOf on this list is the child
     * index to click.
     */
    private fun RecyclerView.captions() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv).text.toString() }

    @Test
    fun gridTapOpensThePostOnItsOwnScreen() {
        val me = Seed.loggedIn()
        // Seed.word makes the caption unique, so indexOf finds this test's row even when posts
        // from other tests share the backend.
        val caption = Seed.word("mine ")
        Seed.post(me, caption)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = myVideos(main)
        grid.getChildAt(grid.captions().indexOf(caption)).performClick()

        // Robolectric records the started intent instead of launching it; the test then builds
        // PostActivity from that same intent to check what it carries.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PostActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(PostActivity::class.java, next).setup().get()
        Backend.idleUntil { screen.supportFragmentManager.findFragmentById(R.id.container) is PostFragment }
        val page = screen.supportFragmentManager.findFragmentById(R.id.container) as PostFragment
        assertEquals(caption, page.text(R.id.tv_caption))
        // The caption is asserted at once, but the user name is polled for, so it may arrive only
        // after the page has loaded further.
        Backend.idleUntil { page.text(R.id.tv_userName) == "@" + me.username }
    }

    @Test
    fun deletingOwnPostMarksItDeletedAndTakesItOffTheFeedAndTheGrid() {
        val me = Seed.loggedIn()
        val caption = Seed.word("regret ")
        val post = Seed.post(me, caption)
        // Dated 1000 ms in the past, this post is older than the own post, which is therefore the
        // feed's newest page; later it shows that the feed was refreshed rather than emptied.
        val other = Seed.post(Seed.user(), Seed.word("other "), System.currentTimeMillis() - 1000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.id == post.id }

        val grid = myVideos(main)
        val row = grid.getChildAt(grid.captions().indexOf(caption))
        assertTrue(row.findViewById<View>(R.id.iv_more).shown())
        row.findViewById<View>(R.id.iv_more).performClick()
        // Item 0 of the options dialog opens a second dialog, the confirmation that carries
        // delete_msg.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(main.getString(R.string.delete_msg), shadowOf(confirm).message)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "Video removed successfully" }
        // The post document stays in the backend with status "D", so stored still finds it after
        // the delete.
        assertEquals("D", Seed.stored("Post", post.id, PostDO::class.java)!!.status)
        // The grid is looked up again on every poll because its fragment or view may be replaced
        // while the list reloads.
        Backend.idleUntil { grid(main)?.captions()?.contains(caption) == false }

        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_home
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment }
        val feed = main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // Posts of other tests may come first: what counts is that the refreshed feed still holds
        // the other post and no longer the deleted one.
        Backend.idleUntil {
            (feed.view?.findViewById<ViewPager>(R.id.view_pager)?.adapter as ViewPagerAdapter?)?.data
                ?.let { data -> data.any { it.id == other.id } && data.none { it.id == post.id } } == true
        }
    }
}
