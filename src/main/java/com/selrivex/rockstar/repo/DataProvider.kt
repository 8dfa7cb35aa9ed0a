/*
 * Declares the backend operations for auth, post feeds and lookups, social actions, profiles,
 * reporting and music. Every call except updateViewCount and callLogout hands its result to a
 * DataResponse.Listener typed to the payload instead of returning it. The feed calls page either
 * by a limit or by a cursor value (lastViews, lastTime), and their pageSize defaults to 20.
 */
package com.selrivex.rockstar.repo

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.CommentDO
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.ReportDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.network.nosql.VerificationRequestDO
import com.selrivex.rockstar.network.nosql.ViewDO

/**
 * Interface default arguments such as pageSize exist only for Kotlin callers; Java callers must
 * pass every argument.
 */
interface DataProvider {

    // Auth
    fun callLogin(userDO: UserDO, listener: DataResponse.Listener<UserDO>)
    fun callRegister(userDO: UserDO, listener: DataResponse.Listener<UserDO>)
    fun forgotPassword(userDO: UserDO, listener: DataResponse.Listener<String>)
    /**
     * Answers with a Boolean about the username in userDO; the interface does not fix which value
     * means the name is free.
     */
    fun checkUserName(userDO: UserDO, listener: DataResponse.Listener<Boolean>)
    /**
     * The code is passed apart from userDO, and the listener gets a String rather than the updated
     * user.
     */
    fun changePassword(userDO: UserDO, code: String, listener: DataResponse.Listener<String>)

    // Get Post List
    fun getPostByHashTag(
        hashTag: String,
        limit: Long,
        listener: DataResponse.Listener<List<PostDO>>
    )

    fun getPostByCategory(
        catId: String,
        limit: Long,
        listener: DataResponse.Listener<List<PostDO>>
    )

    fun getPostBySearchQuery(
        query: String,
        limit: Long,
        listener: DataResponse.Listener<List<PostDO>>
    )

    fun getPostById(id: String, listener: DataResponse.Listener<PostDO>)

    /**
     * Takes no listener and returns nothing, so a caller never learns whether the count was
     * updated. The id may be null.
     */
    fun updateViewCount(id: String?)

    // Get App Master Data
    fun getAppMasterData(listener: DataResponse.Listener<AppMasterDO>)

    //Get My Videos by User Id
    fun getMyVideoByUserId(userId: String, listener: DataResponse.Listener<List<PostDO>>)

    //Get Trending Videos List
    fun getTrendingVideoList(
        listener: DataResponse.Listener<List<PostDO>>,
        lastViews: Int,
        pageSize: Long = 20
    )

    //Get Videos List
    fun getPostList(
        listener: DataResponse.Listener<List<PostDO>>,
        lastTime: Long,
        pageSize: Long = 20
    )

    //Get Following Videos List
    fun getFollowingPostList(
        listener: DataResponse.Listener<List<PostDO>>,
        lastTime: Long,
        pageSize: Long = 20
    )

    fun addNewComment(commentDO: CommentDO, listener: DataResponse.Listener<Boolean>)

    /**
     * The query and the answer are both LikeDO; getFollowInfo uses the same pattern with FollowDO.
     */
    fun getLikeInfo(likeDO: LikeDO, listener: DataResponse.Listener<LikeDO>)
    fun getFollowInfo(followDO: FollowDO, listener: DataResponse.Listener<FollowDO>)
    /**
     * getFollowers and getFollowing both answer with full UserDO records for the given id, not
     * FollowDO links.
     */
    fun getFollowers(id: String, listener: DataResponse.Listener<List<UserDO>>)
    fun getFollowing(id: String, listener: DataResponse.Listener<List<UserDO>>)

    //Profile Page
    fun getUserById(id: String, listener: DataResponse.Listener<UserDO>)

    fun getComments(postId: String, listener: DataResponse.Listener<List<CommentDO>>)
    /**
     * Like updateViewCount, this accepts a null id; the answer carries the views and trending
     * counters.
     */
    fun getViewInfo(id: String?, listener: DataResponse.Listener<ViewDO>)
    fun getPopularUsers(count: Int, listener: DataResponse.Listener<List<UserDO>>)
    fun findUser(query: String, count: Int, listener: DataResponse.Listener<List<UserDO>>)
    /**
     * Takes no user id, so the caller never names whose notifications are loaded.
     */
    fun getMyNotifications(listener: DataResponse.Listener<List<NotificationDO>>)

    //Profile Page
    fun updateProfile(userDO: UserDO, listener: DataResponse.Listener<UserDO>)
    /**
     * The listener gets back the same type that was submitted.
     */
    fun submitVerificationRequest(
        verificationRequest: VerificationRequestDO,
        listener: DataResponse.Listener<VerificationRequestDO>
    )

    /**
     * The listener gets a ReportDO; its id, empty when constructed, can be set afterwards.
     */
    fun reportMedia(reportDO: ReportDO, listener: DataResponse.Listener<ReportDO>)
    fun savePost(postDO: PostDO, listener: DataResponse.Listener<PostDO>)
    fun getVideosLikedByUserId(userId: String, listener: DataResponse.Listener<List<PostDO>>)
    fun deletePost(postDO: PostDO, listener: DataResponse.Listener<PostDO>)
    /**
     * Takes the whole PostDO but answers only with a Boolean; followUser does the same with a
     * FollowDO.
     */
    fun likePost(currentPost: PostDO, listener: DataResponse.Listener<Boolean>)
    fun followUser(follow: FollowDO, listener: DataResponse.Listener<Boolean>)
    fun getSimilarVideos(post: PostDO, listener: DataResponse.Listener<List<PostDO>>)
    fun getMusicById(id: String, listener: DataResponse.Listener<MusicDO>)
    fun getMusicList(listener: DataResponse.Listener<List<MusicDO>>)
    /**
     * Has no listener, so callers get no signal that logout finished.
     */
    fun callLogout()
}
