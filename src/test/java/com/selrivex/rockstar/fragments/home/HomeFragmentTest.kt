/*
 * Robolectric tests of the home feed, a ViewPager whose current page is a post fragment found
 * through Seed.shownPost. Each test seeds users, follows and posts first. home() then builds
 * MainActivity and takes the HomeFragment from its container. Each test waits on the shown caption
 * or on the adapter's data before it asserts. The cases cover the newest-first For You list,
 * pull-to-refresh, what the Following tab lists and keeps across a refresh, and the prefetch of
 * videos through the app's proxy.
 */
package com.selrivex.rockstar.fragments.home

import android.net.Uri
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.adapter.ViewPagerAdapter
import com.selrivex.rockstar.network.nosql.FollowDO
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.seed.Seed.text
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    private fun home(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // There is no wait here: HomeFragment must be in the container as soon as setup returns,
        // or the cast throws.
        return main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
    }

    private fun HomeFragment.pager() = requireView().findViewById<ViewPager>(R.id.view_pager)

    @Test
    fun forYouShowsTheNewestPostAndPullToRefreshBringsALaterOne() {
        val author = Seed.user()
        val caption = Seed.word("sunrise ")
        // The counts set on the seeded post come back as the "7 Likes" and "2 Comments" labels
        // checked below.
        Seed.post(author, caption) { likeCount = 7; commentCount = 2 }
        val home = home()
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.caption == caption }
        val page = Seed.shownPost(home.childFragmentManager)!!
        // The author's name can load after the page shows the caption, so a second wait targets
        // the username label.
        Backend.idleUntil { page.text(R.id.tv_userName) == "@" + author.username }
        assertEquals("teletok@" + author.username, page.text(R.id.tv_author))
        assertEquals("7 Likes", page.text(R.id.tv_like_count))
        assertEquals("2 Comments", page.text(R.id.tv_comment))

        val later = Seed.word("noon ")
        Seed.post(author, later)
        // The later post is newer, so after the refresh it becomes the shown page. The stopped
        // spinner and the hidden no-data label show that the refresh ended with data.
        Seed.pullDown(home.requireView().findViewById(R.id.srl))
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.caption == later }
        assertFalse(home.requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing)
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.tv_no_data).visibility)
    }

    @Test
    fun followingShowsTheFollowedUsersPostsAndStaysSelectedAcrossARefresh() {
        val me = Seed.loggedIn()
        val star = Seed.user()
        // A Follow document from me to star, written before the screen opens.
        Firebase.firestore.collection("Follow").document().set(FollowDO().apply { followedBy = me.id; followedTo = star.id })
        val starCaption = Seed.word("for followers ")
        // This post is a minute old and has viewers = 1, the followers-only mark named in the
        // prefetch test. For You therefore shows the stranger's post, and only Following shows
        // this one.
        Seed.post(star, starCaption, System.currentTimeMillis() - 60_000) { viewers = 1 }
        val otherCaption = Seed.word("stranger ")
        Seed.post(Seed.user(), otherCaption)
        val home = home()
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.caption == otherCaption }

        home.requireView().findViewById<View>(R.id.tv_following).performClick()
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.caption == starCaption }
        val srl = home.requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
        // A refresh while Following is selected must reload Following and not For You. After the
        // spinner stops, the adapter still holds only the star's post (count 1).
        Seed.pullDown(srl)
        Backend.idleUntil { !srl.isRefreshing }
        assertEquals(starCaption, Seed.shownPost(home.childFragmentManager)?.postDO?.caption)
        assertEquals(1, (home.requireView().findViewById<ViewPager>(R.id.view_pager).adapter as ViewPagerAdapter).count)
    }

    @Test
    fun followingShowsThePostsOfEveryFollowedUser() {
        val me = Seed.loggedIn()
        val stars = (1..2).map { Seed.user() }
        val captions = stars.mapIndexed { i, star ->
            Firebase.firestore.collection("Follow").document().set(FollowDO().apply { followedBy = me.id; followedTo = star.id })
            // Star i's post is (i + 1) minutes old: star 0 is 60_000 ms back and star 1 is 120_000
            // ms back. captions is therefore newest first, the order asserted for the adapter.
            Seed.post(star, Seed.word("older "), System.currentTimeMillis() - 60_000 * (i + 1)).caption
        }
        // A full first page of newer posts, so the followed users' posts come from their own feed only.
        val stranger = Seed.user()
        repeat(20) { Seed.post(stranger, Seed.word("newer ")) }
        val home = home()
        // Waits for For You to show any post before switching tabs.
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager) != null }

        home.requireView().findViewById<View>(R.id.tv_following).performClick()
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.caption == captions[0] }
        // Following lists both followed users' posts and nothing else, newest first.
        assertEquals(captions, (home.pager().adapter as ViewPagerAdapter).data!!.map { it.caption })
    }

    @Test
    fun pagingOnPrefetchesTheNextVideosOfTheShownList() {
        val author = Seed.user()
        val now = System.currentTimeMillis()
        // Newest first: a, a followers-only post the For You tab leaves out, then c to f.
        val posts = (0..5).map { i -> Seed.post(author, Seed.word("clip$i "), now - i) { if (i == 1) viewers = 1 } }
        val home = home()
        Backend.idleUntil { Seed.shownPost(home.childFragmentManager)?.postDO?.id == posts[0].id }

        // Page 1 shows posts[2] because For You leaves out posts[1]. The pager's list runs 0, 2,
        // 3, 4, 5.
        home.pager().setCurrentItem(1, false)
        assertEquals(posts[2].id, Seed.shownPost(home.childFragmentManager)?.postDO?.id)
        // The fetches run in the background; give them time.
        val later = System.currentTimeMillis() + 1500
        Backend.idleUntil { System.currentTimeMillis() > later }
        // For a video it has cached, the proxy hands back a local file URI. Each check below uses
        // that: a file scheme, a URL that differs from the source, and the same bytes as the
        // source.
        val proxy = MyApplication.getProxy(home.requireContext())!!
        // Posts e and f are no page of the pager yet: only the prefetch has fetched them.
        for (post in posts.subList(4, 6)) {
            val local = Uri.parse(proxy.getProxyUrl(post.videoURL))
            assertEquals("file", local.scheme)
            assertNotEquals(post.videoURL, local.toString())
            assertArrayEquals(File(Uri.parse(post.videoURL).path!!).readBytes(), File(local.path!!).readBytes())
        }
        // posts[1] is not in the list, so it was never prefetched, and the proxy returns its URL
        // unchanged.
        assertEquals(posts[1].videoURL, proxy.getProxyUrl(posts[1].videoURL))
    }
}
