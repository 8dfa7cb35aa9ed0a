/*
 * Calls DataProviderImp directly, as the view models do, wrapping each listener-based call in
 * Backend.await and reading isSuccess, msg and data from the response. The tests cover
 * registration and login, saving a post with its video and share URL, like and follow toggles,
 * comments, and view counts with trending pages, reading counters back from the store after each
 * change. loggedInUser must run before savePost, because savePost takes the user name from the
 * user DataProviderImp caches at login.
 */
package com.selrivex.rockstar.repo

import android.net.Uri
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.Backend.await
import com.selrivex.rockstar.R
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.CommentDO
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.MainVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

/**
 * The data layer as the view models call it, on the Firebase stand-ins and the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DataProviderImpTest {

    @Before
    fun setUp() {
        Backend.provision()
    }

    /**
     * Expected messages come from the app's own resources, so assertions compare against the exact
     * strings the data layer answers with.
     */
    private fun string(id: Int) = MyApplication.context().getString(id)

    private fun emailUser(first: String, password: String = "secret1") = UserDO().apply {
        firstName = first
        lastName = "Tester"
        // A random UUID keeps each address unique, so registration only hits user_exists when a
        // test reuses an address on purpose.
        emailId = "$first.${UUID.randomUUID()}@mail.example".lowercase()
        this.password = password
        type = LoginType.EMAIL.name
    }

    private fun login(email: String, password: String) = await<UserDO> {
        // Only the email and password are filled in; the login answer carries the stored user and
        // also becomes DataProviderImp.user.
        DataProviderImp.callLogin(UserDO().apply { emailId = email; this.password = password }, it)
    }

    // Registers and logs in, as the register and login screens do; the user is then the cached one.
    private fun loggedInUser(first: String): UserDO {
        val user = emailUser(first)
        await<UserDO> { DataProviderImp.callRegister(user, it) }
        // "secret1" matches the default password emailUser sets.
        return login(user.emailId, "secret1").data
    }

    private fun savePost(caption: String): PostDO {
        val dir = MyApplication.context().filesDir
        // The video is 2048 bytes and the thumbnail 64; savedPostIsStoredSharedAndInTheFeed checks
        // the stored copy for that same 2048 length. Both files are overwritten on every call
        // because they keep the same names.
        val video = File(dir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val thumbnail = File(dir, "clip.jpg").apply { writeBytes(ByteArray(64)) }
        val post = PostDO().apply {
            this.caption = caption
            videoURL = video.path
            thumbnailURL = thumbnail.path
            // Falls back to an empty name when no user is cached.
            userName = DataProviderImp.user?.username ?: ""
        }
        val saved = await<PostDO> { DataProviderImp.savePost(post, it) }
        // The response message becomes the assertion message, so a failed save shows its reason.
        assertTrue(saved.msg, saved.isSuccess)
        return saved.data
    }

    @Test
    fun registerThenLoginAndWrongPasswordsAreRefused() {
        val user = emailUser("ann")
        val registered = await<UserDO> { DataProviderImp.callRegister(user, it) }
        // The verification mail goes out on registration, so the first answer asks for it.
        assertTrue(registered.isNotVerified())
        assertEquals(string(R.string.email_verification_register_error), registered.msg)
        // callRegister fills in id and username on the object it is given, which is why user.id
        // and user.username can be read here and below.
        assertTrue(user.username.startsWith("ann."))

        val loggedIn = login(user.emailId, "secret1")
        assertTrue(loggedIn.msg, loggedIn.isSuccess)
        assertEquals(user.id, loggedIn.data.id)
        assertEquals(user.id, DataProviderImp.user?.id)

        // A fresh UserDO with the same address is refused with user_exists.
        val again = await<UserDO> { DataProviderImp.callRegister(emailUser("ann").apply { emailId = user.emailId }, it) }
        assertEquals(string(R.string.user_exists), again.msg)
        assertEquals(string(R.string.invalid_password), login(user.emailId, "wrong!").msg)
        assertEquals(string(R.string.no_such_user), login("nobody@mail.example", "secret1").msg)
    }

    @Test
    fun savedPostIsStoredSharedAndInTheFeed() {
        val user = loggedInUser("bob")
        val post = savePost("first song")

        // The video went into the storage stand-in; the post keeps the copy's URL.
        val stored = File(Uri.parse(post.videoURL).path!!)
        assertTrue(stored.exists())
        assertEquals(2048L, stored.length())
        assertEquals(Backend.services.url("/v/" + post.id), post.shareUrl)
        // The push to followers goes out on Volley's own threads.
        Backend.idleUntil { Backend.services.pushes().any { it["to"].asString == "/topics/${user.id}_FOLLOW" } }

        val fromStore = await<PostDO> { DataProviderImp.getPostById(post.id, it) }.data
        assertEquals(post.shareUrl, fromStore.shareUrl)
        assertEquals(user.id, fromStore.createdBy)

        // A cursor 1000 ms in the future puts the just-saved post before it, so it appears on the
        // page.
        val feed = await<List<PostDO>> { DataProviderImp.getPostList(it, System.currentTimeMillis() + 1000, 20) }
        assertTrue(feed.data.any { it.id == post.id })
        // The feed pages by time: posts from before the cursor only.
        val older = await<List<PostDO>> { DataProviderImp.getPostList(it, fromStore.timestamp(), 20) }
        assertFalse(older.data.any { it.id == post.id })
    }

    @Test
    fun likeThenUnlikeCountsTheLikeAndLeavesAnEmptyLikedList() {
        val user = loggedInUser("cara")
        val post = savePost("like me")
        val like = LikeDO().apply { userId = user.id; postId = post.id }

        // likePost toggles: the first call answers true and likeCount becomes 1, the second
        // answers false and likeCount goes back to 0.
        assertTrue(await<Boolean> { DataProviderImp.likePost(post, it) }.data)
        assertEquals(1, await<PostDO> { DataProviderImp.getPostById(post.id, it) }.data.likeCount)
        assertEquals(post.id, await<LikeDO> { DataProviderImp.getLikeInfo(like, it) }.data.postId)

        assertFalse(await<Boolean> { DataProviderImp.likePost(post, it) }.data)
        assertEquals(0, await<PostDO> { DataProviderImp.getPostById(post.id, it) }.data.likeCount)
        // Once the like is removed, getLikeInfo answers the no_data_found message instead of data.
        assertEquals(string(R.string.no_data_found), await<LikeDO> { DataProviderImp.getLikeInfo(like, it) }.msg)
        assertTrue(await<List<PostDO>> { DataProviderImp.getVideosLikedByUserId(user.id, it) }.data.isEmpty())
    }

    @Test
    fun commentIsListedAndCounted() {
        val user = loggedInUser("dan")
        val post = savePost("comment me")
        val comment = CommentDO().apply {
            this.comment = "great"
            userId = user.id
            userName = user.name()
            postId = post.id
            postTitle = post.caption
            userPostId = post.createdBy
        }

        // One added comment shows up in getComments and raises the post's commentCount from 0 to
        // 1.
        assertTrue(await<Boolean> { DataProviderImp.addNewComment(comment, it) }.data)
        val comments = await<List<CommentDO>> { DataProviderImp.getComments(post.id, it) }.data
        assertEquals(listOf("great"), comments.map { it.comment })
        assertEquals(1, await<PostDO> { DataProviderImp.getPostById(post.id, it) }.data.commentCount)
    }

    @Test
    fun followThenUnfollowCountsBothUsers() {
        val followed = loggedInUser("eve")
        val follower = loggedInUser("fay")
        // followedBy is the follower and followedTo the followed user, so followersCount rises on
        // eve and followingCount on fay.
        val follow = FollowDO().apply { followedBy = follower.id; followedTo = followed.id }

        assertTrue(await<Boolean> { DataProviderImp.followUser(follow, it) }.data)
        assertEquals(1, await<UserDO> { DataProviderImp.getUserById(followed.id, it) }.data.followersCount)
        assertEquals(1, await<UserDO> { DataProviderImp.getUserById(follower.id, it) }.data.followingCount)
        assertEquals(listOf(follower.id), await<List<UserDO>> { DataProviderImp.getFollowers(followed.id, it) }.data.map { it.id })

        // A second follow of the same pair, sent as a new FollowDO, toggles the follow off: it
        // answers false and both counts return to 0.
        assertFalse(await<Boolean> { DataProviderImp.followUser(FollowDO().apply { followedBy = follower.id; followedTo = followed.id }, it) }.data)
        assertEquals(0, await<UserDO> { DataProviderImp.getUserById(followed.id, it) }.data.followersCount)
        assertEquals(0, await<UserDO> { DataProviderImp.getUserById(follower.id, it) }.data.followingCount)
        assertTrue(await<List<UserDO>> { DataProviderImp.getFollowers(followed.id, it) }.data.isEmpty())
    }

    @Test
    fun viewsCountInATransactionAndMakeAPostTrend() {
        loggedInUser("gus")
        val post = savePost("watch me")
        // No listener is passed; the two calls give views 2 and trending 2, both read back below.
        DataProviderImp.updateViewCount(post.id)
        DataProviderImp.updateViewCount(post.id)

        val views = await<com.selrivex.rockstar.network.nosql.ViewDO> { DataProviderImp.getViewInfo(post.id, it) }.data
        assertEquals(2L, views.views)
        assertEquals(2L, views.trending)

        // With cursor 0 the list starts from the top, and the post shows its trendCount of 2 from
        // the two views.
        val trending = await<List<PostDO>> { DataProviderImp.getTrendingVideoList(it, 0, 20) }.data
        assertEquals(2L, trending.first { it.id == post.id }.trendCount)
        // A page continues below the last trend count seen.
        val nextPage = await<List<PostDO>> { DataProviderImp.getTrendingVideoList(it, 1, 20) }.data
        // With cursor 1, only trend counts below 1 follow, so the post with 2 is left out.
        assertFalse(nextPage.any { it.id == post.id })

        // The trending tab leaves out what this device has watched there.
        PreferenceHelper.markVideoAsViewed(post.id)
        // markVideoAsViewed ran before the view model was built. trendingList stays null until the
        // load answers, which is why the test polls for a value.
        val vm = MainVM()
        vm.getTrendingVideoList()
        Backend.idleUntil { vm.trendingList.value != null }
        assertFalse(vm.trendingList.value!!.any { it.id == post.id })
    }
}
