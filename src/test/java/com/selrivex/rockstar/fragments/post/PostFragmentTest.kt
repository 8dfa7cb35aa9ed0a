/*
 * Robolectric tests of the single-post page, PostFragment, opened through Seed.openPost or built
 * directly in PostActivity. Each test seeds users and posts, acts on the page's views, then reads
 * back what was written. Firestore documents are read through Seed.stored, and the ViewCount entry
 * in the Realtime Database through viewCount. The cases cover view counting, likes and the
 * double-tap unlike, comments, following, sharing and download, reports, the guards for signed-out
 * users, a share service reply with no URL, blank comments, and rebuilding the screen while the
 * comment sheet is open.
 */
package com.selrivex.rockstar.fragments.post

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.fragment.ReportPostBSFragment
import com.selrivex.common.config.AppConfig
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.PostActivity
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.network.nosql.CommentDO
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.ReportDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.network.nosql.ViewDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.seed.Seed.shown
import com.selrivex.rockstar.seed.Seed.stored
import com.selrivex.rockstar.seed.Seed.text
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.ServicesStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PostFragmentTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    /**
     * Looks up one of the page's views by id; requireView throws if the page has no view yet.
     */
    private fun PostFragment.view(id: Int) = requireView().findViewById<View>(id)

    /**
     * Reads one ViewCount entry. It registers a single-value listener, waits until the callback
     * has stored the snapshot, then maps the snapshot to ViewDO. The result is null when nothing
     * is stored under the id.
     */
    private fun viewCount(id: String): ViewDO? {
        var answer: DataSnapshot? = null
        FirebaseDatabase.getInstance().reference.child("ViewCount").child(id).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { answer = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        Backend.idleUntil { answer != null }
        return answer!!.getValue(ViewDO::class.java)
    }

    @Test
    fun openingAPostCountsAViewAndShowsTheCount() {
        val author = Seed.user()
        val post = Seed.post(author, Seed.word("watch me "))
        val page = Seed.openPost(post)
        Backend.idleUntil { page.text(R.id.tv_userName) == "@" + author.username }
        // Opening the post once counts one view and also one trending point.
        assertEquals(1L, viewCount(post.id)!!.views)
        assertEquals(1L, viewCount(post.id)!!.trending)

        // A later viewer sees the views counted so far.
        val again = Seed.openPost(post)
        // The second page's label shows 1, the count from before this open; once this open is
        // counted, views is 2.
        Backend.idleUntil { again.text(R.id.tv_views) == "1" }
        assertEquals(2L, viewCount(post.id)!!.views)
    }

    @Test
    fun tapOnTheLikeCountLikesAndADoubleTapUnlikes() {
        val me = Seed.loggedIn()
        val post = Seed.post(Seed.user(), Seed.word("like me ")) { likeCount = 4 }
        val page = Seed.openPost(post)
        // For a signed-in user, tapping the like label likes the post. The label and the stored
        // likeCount both go from 4 to 5, and one Like document links me to the post.
        page.view(R.id.tv_like_count).performClick()
        Backend.idleUntil { page.text(R.id.tv_like_count) == "5 Likes" }
        assertEquals(5, stored("Post", post.id, PostDO::class.java)!!.likeCount)
        assertEquals(listOf(post.id), Seed.stored("Like", "userId", me.id, LikeDO::class.java).map { it.postId })

        // Two quick taps on the video.
        val video = page.view(R.id.vv_video_layout)
        // A down and an up at 0 ms, then again at 100 ms, each up 50 ms after its down, all at
        // (50, 50). The two taps are close in time and place, so they read as one double tap.
        for (t in listOf(0L, 100L)) {
            video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
        }
        // The double tap undoes the like: the count goes back to 4 and the Like document is
        // removed.
        Backend.idleUntil { page.text(R.id.tv_like_count) == "4 Likes" }
        assertEquals(4, stored("Post", post.id, PostDO::class.java)!!.likeCount)
        assertTrue(Seed.stored("Like", "userId", me.id, LikeDO::class.java).isEmpty())
    }

    @Test
    fun commentSheetListsTheCommentsAndAddsOne() {
        val me = Seed.loggedIn()
        // commentCount = 1 matches the one comment seeded below, so the label starts from it.
        val post = Seed.post(Seed.user(), Seed.word("talk ")) { commentCount = 1 }
        Firebase.firestore.collection("Comments").document().set(CommentDO().apply {
            postId = post.id; comment = "first!"; userName = "Ann"; modifiedOn = System.currentTimeMillis()
        })
        val page = Seed.openPost(post)
        page.view(R.id.tv_comment).performClick()
        Backend.idleUntil { page.childFragmentManager.fragments.any { it is PostCommentBSDFragment } }
        val sheet = page.childFragmentManager.fragments.first { it is PostCommentBSDFragment } as PostCommentBSDFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rec_comments)
        // Two rows are expected: the add-comment row at 0 and the seeded comment at 1. childCount
        // is awaited too, so that getChildAt finds rows that are laid out.
        Backend.idleUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals("first!", list.getChildAt(1).findViewById<android.widget.TextView>(R.id.tv_comment).text.toString())

        // Leading and trailing spaces are removed before storing, as the stored "well sung" shows.
        list.getChildAt(0).findViewById<EditText>(R.id.et_comment).setText("  well sung ")
        list.getChildAt(0).findViewById<View>(R.id.btn_add_comment).performClick()
        Backend.idleUntil { page.text(R.id.tv_comment) == "2 Comments" }
        // Adding a comment closes the sheet.
        assertFalse(sheet.isAdded)
        val comments = Seed.stored("Comments", "postId", post.id, CommentDO::class.java)
        assertEquals(setOf("first!", "well sung"), comments.map { it.comment }.toSet())
        assertEquals(me.id, comments.first { it.comment == "well sung" }.userId)
        // The post's commentCount goes from 1 to 2.
        assertEquals(2, stored("Post", post.id, PostDO::class.java)!!.commentCount)
    }

    @Test
    fun followButtonFollowsTheCreator() {
        val me = Seed.loggedIn()
        val author = Seed.user()
        val page = Seed.openPost(Seed.post(author, Seed.word("follow me ")))
        // The follow button appears only after the page has loaded, so the click waits for it.
        Backend.idleUntil { page.view(R.id.follow).shown() }
        page.view(R.id.follow).performClick()
        // Following updates both users: the author's followersCount, my followingCount, and a
        // Follow document from me to the author. The button then hides.
        Backend.idleUntil { stored("AppUsers", author.id, UserDO::class.java)!!.followersCount == 1 }
        assertFalse(page.view(R.id.follow).shown())
        assertEquals(listOf(author.id), Seed.stored("Follow", "followedBy", me.id, FollowDO::class.java).map { it.followedTo })
        assertEquals(1, stored("AppUsers", me.id, UserDO::class.java)!!.followingCount)
    }

    @Test
    fun shareMakesAShareUrlThenSharesIt() {
        Seed.loggedIn()
        val author = Seed.user()
        // With no shareUrl, the share tap first has to make one.
        val post = Seed.post(author, Seed.word("share me ")) { shareUrl = null }
        val page = Seed.openPost(post)
        // The push count before sharing, so the push that the share sends can be found.
        val pushes = Backend.services.pushes().size
        page.view(R.id.iv_share).performClick()
        Backend.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val url = stored("Post", post.id, PostDO::class.java)!!.shareUrl!!
        // The new URL ends in "/v/" plus the post id, and it is saved on the post by the time the
        // dialog shows.
        assertTrue(url, url.endsWith("/v/" + post.id))

        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Backend.idleUntil { true }
        // The negative button shares: it starts a SEND intent that carries the URL as its text.
        val share = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT))
        Backend.idleUntil { Backend.services.pushes().size > pushes }
        // Sharing also sends a push addressed to the author's topic.
        assertEquals("/topics/" + author.id, Backend.services.pushes().last()["to"].asString)
    }

    @Test
    fun downloadCopiesTheVideoIntoDownloads() {
        val author = Seed.user()
        val caption = Seed.word("keep me ")
        // shareUrl is already set, so the share tap goes straight to the dialog with no wait.
        val post = Seed.post(author, caption) { shareUrl = "https://share.example/v/1" }
        val page = Seed.openPost(post)
        Backend.idleUntil { page.text(R.id.tv_userName) == "@" + author.username }
        page.view(R.id.iv_share).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The copy is named from the author's username, an underscore and the caption, with .mp4,
        // in the public Downloads folder.
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), author.username + "_" + caption + ".mp4")
        // Waits for the copy to reach 512 bytes, then compares it byte for byte with the seeded
        // video.
        Backend.idleUntil { copy.length() == 512L }
        assertArrayEquals(File(android.net.Uri.parse(post.videoURL).path!!).readBytes(), copy.readBytes())
    }

    @Test
    fun reportSendsTheReasonAndCommentAndHidesThePost() {
        Seed.loggedIn()
        val post = Seed.post(Seed.user(), Seed.word("rude "))
        val page = Seed.openPost(post)
        page.view(R.id.iv_warning).performClick()
        Backend.idleUntil { page.requireActivity().supportFragmentManager.fragments.any { it is ReportPostBSFragment } }
        val sheet = page.requireActivity().supportFragmentManager.fragments.first { it is ReportPostBSFragment }
        // The second choice in the reason group, stored as the reason "Nudity".
        sheet.requireView().findViewById<RadioGroup>(R.id.rg_reason).getChildAt(1).performClick()
        sheet.requireView().findViewById<EditText>(R.id.et_comment).setText("not for kids")
        sheet.requireView().findViewById<Button>(R.id.btn_submit).performClick()
        // The toast marks the end of the report; only then are the stored records read.
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == page.getString(R.string.report_msg) }
        val report = Seed.stored("Report", "postId", post.id, ReportDO::class.java).single()
        assertEquals("Nudity" to "not for kids", report.reason to report.comment)
        // The reported post's status is set to "D".
        assertEquals("D", stored("Post", post.id, PostDO::class.java)!!.status)
    }

    @Test
    fun authorPictureOpensTheCreatorsProfile() {
        val author = Seed.user()
        val page = Seed.openPost(Seed.post(author, Seed.word("who ")))
        page.view(R.id.iv_dp).performClick()
        // The started intent carries the creator's id in the USER_ID extra.
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, next.component!!.className)
        assertEquals(author.id, next.getStringExtra("USER_ID"))
    }

    @Test
    fun promoButtonOpensItsLink() {
        val page = Seed.openPost(Seed.post(Seed.user(), Seed.word("promo ")))
        // The promo button starts a VIEW intent to a fixed address.
        page.view(R.id.iv_ipl).performClick()
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://net.qureka.com/", next.dataString)
    }

    @Test
    fun signedOutLikeCommentAndReportAskToLogInFirst() {
        val post = Seed.post(Seed.user(), Seed.word("guest ")) { likeCount = 3 }
        val page = Seed.openPost(post)
        // The toast record is reset before each button, so each one must raise the log-in toast
        // itself.
        for (button in listOf(R.id.tv_like_count, R.id.tv_comment, R.id.iv_warning)) {
            ShadowToast.reset()
            page.view(button).performClick()
            assertEquals(page.getString(R.string.login_first), ShadowToast.getTextOfLatestToast())
        }
        Backend.idleUntil { true }
        // No sheet opened, and the like count stayed unchanged both on screen and in storage.
        assertTrue(page.childFragmentManager.fragments.none { it is PostCommentBSDFragment })
        assertTrue(page.requireActivity().supportFragmentManager.fragments.none { it is ReportPostBSFragment })
        assertEquals("3 Likes", page.text(R.id.tv_like_count))
        assertEquals(3, stored("Post", post.id, PostDO::class.java)!!.likeCount)
    }

    @Test
    fun aShareServiceReplyWithoutUrlIsAskedOnceAndOpensNoDialog() {
        val post = Seed.post(Seed.user(), Seed.word("no link ")) { shareUrl = null }
        val page = Seed.openPost(post)
        // A service that answers without a URL: the stand-in's push path, which counts its requests.
        AppConfig.SHARE_FILE_URL = Backend.services.url(ServicesStandIn.PUSH_PATH)
        val before = Backend.services.pushes().size
        // After the tap, 1.5 seconds of wall-clock time pass. Exactly one more request means the
        // service was asked once. No dialog and an empty shareUrl mean the reply was not used.
        page.view(R.id.iv_share).performClick()
        val later = System.currentTimeMillis() + 1500
        Backend.idleUntil { System.currentTimeMillis() > later }
        assertEquals(before + 1, Backend.services.pushes().size)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // A null shareUrl reads as empty here, so both null and "" pass.
        assertEquals("", stored("Post", post.id, PostDO::class.java)!!.shareUrl ?: "")
    }

    @Test
    fun aBlankCommentIsRefused() {
        Seed.loggedIn()
        val post = Seed.post(Seed.user(), Seed.word("quiet "))
        val page = Seed.openPost(post)
        page.view(R.id.tv_comment).performClick()
        Backend.idleUntil { page.childFragmentManager.fragments.any { it is PostCommentBSDFragment } }
        val list = (page.childFragmentManager.fragments.first { it is PostCommentBSDFragment }).requireView()
            .findViewById<RecyclerView>(R.id.rec_comments)
        Backend.idleUntil { list.childCount == 1 }
        // A comment of spaces only is refused: a toast shows, the sheet stays open, no Comments
        // document is written and the label stays at 0.
        list.getChildAt(0).findViewById<EditText>(R.id.et_comment).setText("   ")
        list.getChildAt(0).findViewById<View>(R.id.btn_add_comment).performClick()
        assertEquals(page.getString(R.string.type_comment), ShadowToast.getTextOfLatestToast())
        Backend.idleUntil { true }
        assertTrue(page.childFragmentManager.fragments.any { it is PostCommentBSDFragment })
        assertTrue(Seed.stored("Comments", "postId", post.id, CommentDO::class.java).isEmpty())
        assertEquals("0 Comments", page.text(R.id.tv_comment))
    }

    @Test
    fun aRebuiltPostScreenKeepsItsPostAndItsOpenCommentSheet() {
        Seed.loggedIn()
        val caption = Seed.word("again ")
        val post = Seed.post(Seed.user(), caption)
        // PostActivity is built directly, with the post in the SELECTED_POST extra. page() looks
        // the fragment up again on each call, because recreate replaces the activity and its
        // fragments.
        val screen = Robolectric.buildActivity(PostActivity::class.java, Intent().putExtra("SELECTED_POST", post)).setup()
        fun page() = screen.get().supportFragmentManager.findFragmentById(R.id.container) as PostFragment
        Backend.idleUntil { true }
        page().view(R.id.tv_comment).performClick()
        Backend.idleUntil { page().childFragmentManager.fragments.any { it is PostCommentBSDFragment } }

        // Turning the phone rebuilds the screen.
        screen.recreate()
        Backend.idleUntil { true }
        // After the rebuild, the new page still shows the post's caption, and the comment sheet is
        // restored in its child fragment manager.
        assertEquals(caption, page().text(R.id.tv_caption))
        val sheet = page().childFragmentManager.fragments.first { it is PostCommentBSDFragment }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rec_comments)
        Backend.idleUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<EditText>(R.id.et_comment).setText("still here")
        list.getChildAt(0).findViewById<View>(R.id.btn_add_comment).performClick()
        // The restored sheet still posts to the right post: a comment ends up stored under its id.
        Backend.idleUntil { Seed.stored("Comments", "postId", post.id, CommentDO::class.java).isNotEmpty() }
    }
}
