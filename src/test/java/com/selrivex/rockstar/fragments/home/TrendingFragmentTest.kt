/*
 * Robolectric tests of the Trending tab, whose order comes from the trending counter stored under
 * ViewCount in the Realtime Database. trending writes that counter for a post inside a
 * transaction. trendingTab opens the tab from the bottom navigation on a new MainActivity, and
 * shown reads the captions the pager's adapter holds. The cases check the order by trend count,
 * loading the next page while swiping, leaving out posts already swiped past on a later load, and
 * pull-to-refresh.
 */
package com.selrivex.rockstar.fragments.home

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.adapter.ViewPagerAdapter
import com.selrivex.rockstar.network.nosql.ViewDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrendingFragmentTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    // The post's counters as the backend holds them.
    private fun trending(id: String, trending: Long) =
        FirebaseDatabase.getInstance().reference.child("ViewCount").child(id).runTransaction(object : Transaction.Handler {
            // Replaces whatever is stored with a ViewDO that carries only id and trending, so no
            // earlier views value survives.
            override fun doTransaction(data: MutableData): Transaction.Result {
                data.value = ViewDO().also { it.id = id; it.trending = trending }
                return Transaction.success(data)
            }

            // The outcome is not checked here; the tests wait on the screen instead.
            override fun onComplete(error: DatabaseError?, committed: Boolean, snapshot: DataSnapshot?) {}
        }, false)

    private fun trendingTab(): TrendingFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_trending
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is TrendingFragment }
        return main.supportFragmentManager.findFragmentById(R.id.container) as TrendingFragment
    }

    private fun TrendingFragment.pager() = requireView().findViewById<ViewPager>(R.id.view_pager)
    /**
     * Null adapter data reads as an empty list, so the waits can call shown before loading ends.
     */
    private fun TrendingFragment.shown() = (pager().adapter as ViewPagerAdapter).data.orEmpty().map { it.caption }

    @Test
    fun trendingListsByTrendCountPagesOnAndLeavesViewedPostsOut() {
        // 21 posts, the most trending first; every threshold the master data may pick is above them.
        val author = Seed.user()
        // Post i gets 480 - 10 * i, which runs from 480 for trend0 down to 280 for trend20, so
        // captions is already in the expected order.
        val captions = (0..20).map { i ->
            Seed.post(author, Seed.word("trend$i ")).also { trending(it.id, 480L - 10 * i) }.caption
        }
        var tab = trendingTab()
        // The first load brings 20 of the 21 posts; the 21st comes only with the next page.
        Backend.idleUntil { tab.shown().size >= 20 }
        assertEquals(captions.take(20), tab.shown().take(20))
        assertEquals(captions[0], Seed.shownPost(tab.childFragmentManager)?.postDO?.caption)

        // Swiping on to the tenth page asks for the next page, after the last post's trend count.
        for (page in 1..10) tab.pager().setCurrentItem(page, false)
        // captions[20], with trending 280, arrives with the next page, and the whole list keeps
        // its order.
        Backend.idleUntil { captions[20] in tab.shown() }
        assertEquals(captions, tab.shown().take(21))
        // Page 10 shows the eleventh post, trend10.
        assertEquals(captions[10], Seed.shownPost(tab.childFragmentManager)?.postDO?.caption)

        // The next time trending loads, the pages swiped past are left out.
        tab = trendingTab()
        Backend.idleUntil { tab.shown().isNotEmpty() }
        assertEquals(captions.subList(11, 20), tab.shown().filter { it in captions })
    }

    @Test
    fun pullToRefreshBringsPostsThatTrendedSince() {
        val author = Seed.user()
        val tab = trendingTab()
        // Waits for the first load to end, so the post added next can only arrive through the
        // refresh.
        Backend.idleUntil { tab.requireView().findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        val caption = Seed.word("rising ")
        // A post made after the first load, with trending 499.
        trending(Seed.post(author, caption).id, 499)
        val srl = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
        Seed.pullDown(srl)
        Backend.idleUntil { !srl.isRefreshing }
        // After the refresh, that post is first in the list.
        assertEquals(caption, tab.shown().first())
    }
}
