/*
 * Robolectric tests of the Discover screen: SearchFragment, with one query field and a ViewPager
 * of hashtag, video and user tabs. openDiscover selects Discover in the bottom navigation and
 * stores the activity and fragment in main and search. tab, query and every test read those
 * fields, so openDiscover must run first. tab moves the pager and returns the one child fragment
 * of the asked type; rows reads a tab's visible rows as title mapped to item count. The cases
 * cover default rows, searches, the clear button, each row's More screen, the empty-query toast
 * and coming back after a search.
 */
package com.selrivex.rockstar.fragments.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.activities.post.CategoryWiseVideoListActivity
import com.selrivex.rockstar.activities.post.HashTagVideoListActivity
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.fragments.search.SearchContentFragment
import com.selrivex.rockstar.fragments.search.SearchHashTagFragment
import com.selrivex.rockstar.fragments.search.SearchUserFragment
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    /**
     * Both are set by openDiscover; reading either before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var search: SearchFragment

    private fun openDiscover(from: MainActivity? = null) {
        // Passing an existing activity reuses it, so a test can leave Discover and come back
        // inside the same activity.
        main = from ?: Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_discover
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is SearchFragment }
        search = main.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment
    }

    /**
     * reified T lets filterIsInstance pick the tab's fragment by class. single() throws when none
     * or more than one fragment of that type is attached, so the pager move comes first to get the
     * tab created.
     */
    private inline fun <reified T : Fragment> tab(index: Int): View {
        search.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = index
        Backend.idleUntil { true }
        return search.childFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    // The rows of a result tab: each row's title with the number of posts it shows.
    private fun rows(tab: View) = tab.findViewById<LinearLayout>(R.id.container).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
            .associate { it.findViewById<android.widget.TextView>(R.id.tag).text.toString() to it.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount }
    }

    /**
     * Sets the text and fires the keyboard's search action, the way a user submits. The
     * empty-query test relies on this path raising its toast.
     */
    private fun query(text: String) {
        search.requireView().findViewById<EditText>(R.id.et_query).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        Backend.idleUntil { true }
    }

    @Test
    fun hashtagsShowTheMasterDataRowsAQueryGridAndMore() {
        val tag = Seed.word("tag")
        val other = Seed.word("tag")
        Seed.master(mapOf("hashTag" to listOf(tag)))
        val creator = Seed.user("hal")
        // Six posts carry tag and one carries other. The tag's row and its More list both come to
        // 6, and the search for other comes to one row holding 1.
        repeat(6) { Seed.post(creator, "clip $it") { hashTagList = mutableListOf(tag) } }
        Seed.post(creator, "lone clip") { hashTagList = mutableListOf(other) }
        openDiscover()

        val hashtags = tab<SearchHashTagFragment>(0)
        // Waits for the master data tag's row to hold all six posts before its More screen is
        // opened.
        Backend.idleUntil { rows(hashtags)["#$tag"] == 6 }
        hashtags.findViewById<View>(R.id.more).performClick()
        val list = Seed.next(main, HashTagVideoListActivity::class.java)
        assertEquals("#$tag", list.title)
        Backend.idleUntil { (list.supportFragmentManager.findFragmentById(R.id.container) as? PostListFragment)?.list?.size == 6 }

        // A search shows the typed hashtag's posts; clearing brings the master data rows back.
        query(other)
        // The search replaces the rows: exactly one row, for the typed tag, holding its single
        // post.
        Backend.idleUntil { rows(hashtags) == mapOf("#$other" to 1) }
        search.requireView().findViewById<View>(R.id.tv_clear).performClick()
        Backend.idleUntil { rows(hashtags)["#$tag"] == 6 }
        // Clear also empties the query field.
        assertEquals("", search.requireView().findViewById<EditText>(R.id.et_query).text.toString())
    }

    @Test
    fun anEmptyQueryOnlyShowsAToast() {
        openDiscover()
        val hashtags = tab<SearchHashTagFragment>(0)
        // The rows are read before the query so they can be compared afterwards, showing that the
        // empty search changed nothing.
        val before = rows(hashtags)
        query("")
        // query has already let queued work run, so the toast can be read at once.
        assertEquals(main.getString(R.string.search_empty_error), ShadowToast.getTextOfLatestToast())
        assertEquals(before, rows(hashtags))
    }

    @Test
    fun videosShowARowPerCategoryAndAQueryByCaptionWords() {
        val word = Seed.word("sunset")
        val creator = Seed.user("ida")
        Seed.post(creator, "night walk") { categoryList = mutableListOf("SCARY") }
        // Only this post has the word in its caption. Both posts are in SCARY, which the tab shows
        // under the title "Scary".
        val post = Seed.post(creator, "$word over the bay") { categoryList = mutableListOf("SCARY") }
        openDiscover()

        val videos = tab<SearchContentFragment>(1)
        // The check uses >= 2 rather than == 2, so it holds whatever else is stored under SCARY.
        Backend.idleUntil { (rows(videos)["Scary"] ?: 0) >= 2 }
        // Child 9 of the container is taken as the Scary row. This depends on the order in which
        // the tab adds its category rows.
        val scary = videos.findViewById<LinearLayout>(R.id.container).getChildAt(9)
        scary.findViewById<View>(R.id.more).performClick()
        val list = Seed.next(main, CategoryWiseVideoListActivity::class.java)
        assertEquals("Scary", list.title)
        Backend.idleUntil { (list.supportFragmentManager.findFragmentById(R.id.container) as? PostListFragment)?.list?.any { it.id == post.id } == true }

        // The uppercased word must still find the post, so the caption search ignores case; each
        // resulting row holds one post.
        query(word.uppercase())
        Backend.idleUntil { rows(videos).isNotEmpty() && rows(videos).values.all { it == 1 } }
        search.requireView().findViewById<View>(R.id.tv_clear).performClick()
        // Clearing brings the category rows back.
        Backend.idleUntil { (rows(videos)["Scary"] ?: 0) >= 2 }
    }

    @Test
    fun usersShowPopularOnesAndAQueryOpensTheUser() {
        // This user gets 45 followers; the first wait expects them in the list shown before any
        // query.
        val popular = Seed.user("pop") { followersCount = 45 }
        val name = Seed.word("kim")
        val found = Seed.user(name)
        openDiscover()

        val users = tab<SearchUserFragment>(2)
        Backend.idleUntil { Seed.texts(users).contains("${popular.name()} | ${popular.username}") }
        query(name.uppercase())
        // The query must narrow the list to the one user whose name holds the word, shown as "name
        // | username".
        Backend.idleUntil { Seed.texts(users) == listOf("${found.name()} | ${found.username}") }
        // Tapping the first row opens that user's UserDetailActivity, whose content shows the "@"
        // username.
        users.findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        val detail = Seed.next(main, UserDetailActivity::class.java)
        Backend.idleUntil { Seed.texts(detail.findViewById(android.R.id.content)).contains("@" + found.username) }
        search.requireView().findViewById<View>(R.id.tv_clear).performClick()
        // Clearing the query brings back the list shown before it.
        Backend.idleUntil { Seed.texts(users).contains("${popular.name()} | ${popular.username}") }
    }

    @Test
    fun comingBackToDiscoverAfterASearchShowsTheTabsRows() {
        val tag = Seed.word("tag")
        Seed.master(mapOf("hashTag" to listOf(tag)))
        val creator = Seed.user("joy") { followersCount = 50 }
        Seed.post(creator, "clip") { hashTagList = mutableListOf(tag); categoryList = mutableListOf("SCARY") }
        openDiscover()
        // This search is left in place while the test leaves Discover.
        query("sunset")

        // Switching to Home and then back to Discover in the same activity should show each tab's
        // default rows again, not the earlier search's results.
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_home
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment }
        openDiscover(main)
        // The one post carries both the tag and SCARY, so the hashtag row and the Scary row each
        // count it, and its creator is expected in the users tab.
        Backend.idleUntil { rows(tab<SearchHashTagFragment>(0))["#$tag"] == 1 }
        Backend.idleUntil { (rows(tab<SearchContentFragment>(1))["Scary"] ?: 0) >= 1 }
        Backend.idleUntil { Seed.texts(tab<SearchUserFragment>(2)).contains("${creator.name()} | ${creator.username}") }
    }
}
