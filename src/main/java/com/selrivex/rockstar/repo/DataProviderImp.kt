/*
 * Implements DataProvider as one shared repository that hands almost every request to
 * FirebaseHelper together with the caller's listener, and keeps local state through the inherited
 * CacheManager. A few calls wrap the listener: login, register, profile update and the listener
 * form of autoLogin store a successful UserDO with setUserDO, and app master data is answered from
 * the cache when present while the server copy is always fetched and stored. Logout and the
 * no-argument autoLogin clear the local session with signOut. Results arrive asynchronously, and
 * whether the cache is written before or after the caller is notified differs per method.
 */
package com.selrivex.rockstar.repo

import android.app.Activity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.communicator.OTPListener
import com.selrivex.common.helper.FAHelper
import com.selrivex.rockstar.network.FirebaseHelper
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
 * Being an object, every caller shares the single CacheManager state it inherits, so a user cached
 * by one screen is seen by all others.
 */
object DataProviderImp : CacheManager(), DataProvider {

    /**
     * return data from local if present, otherwise from Server;
     * the server data is always fetched and cached
     */

    override fun getAppMasterData(listener: DataResponse.Listener<AppMasterDO>) {

        // The cache is read before the network call so a stored copy can be returned at once.
        val localData = getAppMasterDO()

        localData?.let {
            // When a cached copy exists the caller is answered here, and the later server reply
            // only refreshes the cache.
            listener.onResponse(DataSource.success(it))
        }

        FirebaseHelper.getAppMasterData(object : DataResponse.Listener<AppMasterDO> {
            override fun onResponse(dataSource: DataSource<AppMasterDO>) {
                // we should cache only success response
                if (dataSource.isSuccess)
                    setAppMasterDO(dataSource.data)

                // The caller gets exactly one callback. With a cached copy it is that copy, so new
                // server data shows up only on the next call. With an empty cache it is the server
                // result, including a failure.
                if (localData == null)
                    listener.onResponse(dataSource)
            }
        })
    }


    /**
     * Clear the local session and sign out from Firebase
     */
    override fun callLogout() {
        // The local session is cleared first, then FirebaseHelper signs out the remote account.
        signOut()
        FirebaseHelper.callLogout()
    }

    /**
     * Send the OTP to mobile number
     */
    fun sendOTP(mno: String, listener: OTPListener, activity: Activity) {
        // The activity and listener pass through unchanged; the OTP result is reported only
        // through OTPListener.
        FirebaseHelper.sendOTP(mno, listener, activity)
    }

    /**
     * Verify the OTP against the verification code
     */
    fun verifyOTP(otp: String, vCode: String, otpListener: OTPListener) {
        FirebaseHelper.verifyOTP(otp, vCode, otpListener)
    }


    /**
     * UserDO object contain details for Login
     * The user is cached on success
     */
    override fun callLogin(userDO: UserDO, listener: DataResponse.Listener<UserDO>) {
        FirebaseHelper.callLogin(userDO, object : DataResponse.Listener<UserDO> {
            override fun onResponse(dataSource: DataSource<UserDO>) {
                // The user is cached before the caller is notified, so a listener that reads
                // getUser sees the new login. On failure the cache is left as it was, and the
                // failure is still passed on.
                if (dataSource.isSuccess) {
                    setUserDO(dataSource.data)
                    FAHelper.log("LOGIN_SUCCESS")
                }
                listener.onResponse(dataSource)
            }
        })
    }

    /**
     * UserDO object contain details for Sign-up
     * The user is cached on success
     */
    override fun callRegister(userDO: UserDO, listener: DataResponse.Listener<UserDO>) {
        FirebaseHelper.callRegister(userDO, object : DataResponse.Listener<UserDO> {
            override fun onResponse(dataSource: DataSource<UserDO>) {
                // Unlike callLogin, the caller is notified before the user is cached, so inside
                // the listener the cache still holds the earlier user, if any.
                listener.onResponse(dataSource)
                if (dataSource.isSuccess) {
                    setUserDO(dataSource.data)
                    FAHelper.log("REGISTER_SUCCESS")
                }
            }
        })
    }

    /**
     * For Input we need a UserDO object
     */
    override fun forgotPassword(userDO: UserDO, listener: DataResponse.Listener<String>) {
        FirebaseHelper.forgotPassword(userDO, listener)
    }

    /**
     * @input We need a UserDO object
     * @code need code given from Forgot Password
     * @listener will return success/failure
     */
    override fun changePassword(userDO: UserDO, code: String, listener: DataResponse.Listener<String>) {
        FirebaseHelper.changePassword(userDO, code, listener)
    }

    /**
     *Save the details what user updating the profile
     * @Return the updated UserDO
     */
    override fun updateProfile(userDO: UserDO, listener: DataResponse.Listener<UserDO>) {
        FirebaseHelper.updateProfile(userDO, object : DataResponse.Listener<UserDO> {
            override fun onResponse(dataSource: DataSource<UserDO>) {
                // As in callRegister, notification comes before caching, so the cached UserDO
                // changes only after the listener returns.
                listener.onResponse(dataSource)
                if (dataSource.isSuccess)
                    setUserDO(dataSource.data)
            }
        })
    }

    override fun checkUserName(userDO: UserDO, listener: DataResponse.Listener<Boolean>) {
        FirebaseHelper.checkUserName(userDO, listener)
    }


    override fun getUserById(id: String, listener: DataResponse.Listener<UserDO>) {
        FirebaseHelper.getUserById(id, listener)
    }

    override fun savePost(postDO: PostDO, listener: DataResponse.Listener<PostDO>) {
        FirebaseHelper.savePost(postDO, listener)
    }

    /**
     * The paging values are passed on unchanged; this layer keeps no page position and caches no
     * posts.
     */
    override fun getPostList(listener: DataResponse.Listener<List<PostDO>>, lastTime: Long, pageSize: Long) {
        FirebaseHelper.getPostList(listener, lastTime, pageSize)
    }

    override fun getFollowingPostList(listener: DataResponse.Listener<List<PostDO>>, lastTime: Long, pageSize: Long) {
        FirebaseHelper.getFollowingPostList(listener, lastTime, pageSize)
    }

    /**
     * Paging here takes an Int view count instead of the Long time used by the other post lists.
     */
    override fun getTrendingVideoList(listener: DataResponse.Listener<List<PostDO>>, lastViews: Int, pageSize: Long) {
        FirebaseHelper.getTrendingVideoList(listener, lastViews, pageSize)
    }


    /**
     * Nothing local is updated for likes or follows; the Boolean result goes straight to the
     * caller.
     */
    override fun likePost(currentPost: PostDO, listener: DataResponse.Listener<Boolean>) {
        FirebaseHelper.likePost(currentPost, listener)
    }

    override fun followUser(follow: FollowDO, listener: DataResponse.Listener<Boolean>) {
        FirebaseHelper.followUser(follow, listener)
    }

    override fun getPostById(id: String, listener: DataResponse.Listener<PostDO>) {
        FirebaseHelper.getPostById(id, listener)
    }

    override fun getComments(postId: String, listener: DataResponse.Listener<List<CommentDO>>) {
        FirebaseHelper.getComments(postId, listener)
    }

    override fun addNewComment(commentDO: CommentDO, listener: DataResponse.Listener<Boolean>) {
        FirebaseHelper.addNewComment(commentDO, listener)
    }

    override fun getLikeInfo(likeDO: LikeDO, listener: DataResponse.Listener<LikeDO>) {
        FirebaseHelper.getLikeInfo(likeDO, listener)
    }

    override fun getPostByCategory(catId: String, limit: Long, listener: DataResponse.Listener<List<PostDO>>) {
        FirebaseHelper.getPostByCategory(catId, limit, listener)
    }

    override fun getPostBySearchQuery(query: String, limit: Long, listener: DataResponse.Listener<List<PostDO>>) {
        FirebaseHelper.getPostBySearchQuery(query, limit, listener)
    }

    override fun getPostByHashTag(hashTag: String, limit: Long, listener: DataResponse.Listener<List<PostDO>>) {
        FirebaseHelper.getPostByHashTag(hashTag, limit, listener)
    }

    override fun getMyVideoByUserId(userId: String, listener: DataResponse.Listener<List<PostDO>>) {
        FirebaseHelper.getMyVideoByUserId(userId, listener)
    }

    override fun getVideosLikedByUserId(userId: String, listener: DataResponse.Listener<List<PostDO>>) {
        FirebaseHelper.getVideosLikedByUserId(userId, listener)
    }

    override fun getMyNotifications(listener: DataResponse.Listener<List<NotificationDO>>) {
        FirebaseHelper.getMyNotifications(listener)
    }

    override fun getFollowInfo(followDO: FollowDO, listener: DataResponse.Listener<FollowDO>) {
        FirebaseHelper.getFollowInfo(followDO, listener)
    }

    /**
     * Search results are not cached; each call goes to the server.
     */
    override fun findUser(query: String, limit: Int, listener: DataResponse.Listener<List<UserDO>>) {
        FirebaseHelper.findUser(query, limit, listener)
    }

    override fun getFollowers(id: String, listener: DataResponse.Listener<List<UserDO>>) {
        FirebaseHelper.getFollowers(id, listener)
    }

    override fun getFollowing(id: String, listener: DataResponse.Listener<List<UserDO>>) {
        FirebaseHelper.getFollowing(id, listener)
    }

    override fun reportMedia(reportDO: ReportDO, listener: DataResponse.Listener<ReportDO>) {
        FirebaseHelper.reportMedia(reportDO, listener)
    }

    fun autoLogin(user: UserDO, listener: DataResponse.Listener<UserDO>) {
        FirebaseHelper.autoLogin(user, object : DataResponse.Listener<UserDO> {
            override fun onResponse(dataSource: DataSource<UserDO>) {

                // The user is stored only when the call succeeds and the data is non-null. The
                // caller is then notified in every case, so it sees the cached user on success.
                if (dataSource.isSuccess && dataSource.data != null)
                    setUserDO(dataSource.data)

                listener.onResponse(dataSource)
            }
        })
    }

    /**
     * Callback-free form that revalidates the stored session. Nothing happens when no user is
     * logged in. A logged-in state with no cached user calls signOut. A failed or empty server
     * reply also calls signOut, so the outcome can only be seen through the cache.
     */
    fun autoLogin() {
        if (isUserLoggedIn()) {
            getUser()?.let {
                FirebaseHelper.autoLogin(it, object : DataResponse.Listener<UserDO> {
                    override fun onResponse(dataSource: DataSource<UserDO>) {

                        if (dataSource.isSuccess && dataSource.data != null)
                            setUserDO(dataSource.data)
                        else signOut()
                    }
                })
            }?:signOut()
        }
    }

    /**
     * Deletion is not mirrored in any local state; the caller receives the PostDO result.
     */
    override fun deletePost(postDO: PostDO, listener: DataResponse.Listener<PostDO>) {
        FirebaseHelper.deletePost(postDO, listener)
    }

    override fun getMusicList(listener: DataResponse.Listener<List<MusicDO>>) {
        FirebaseHelper.getMusicList(listener)
    }

    override fun getSimilarVideos(post: PostDO, listener: DataResponse.Listener<List<PostDO>>) {
        FirebaseHelper.getSimilarVideos(post, listener)
    }

    override fun getMusicById(id: String, listener: DataResponse.Listener<MusicDO>) {
        FirebaseHelper.getMusicById(id, listener)
    }

    /**
     * Neither method supplies a result to the caller. The nullable id is passed to FirebaseHelper
     * as it is.
     */
    override fun updateViewCount(id: String?) {
        FirebaseHelper.updateViewCount(id)
    }

    override fun getViewInfo(id: String?, listener: DataResponse.Listener<ViewDO>) {
        FirebaseHelper.getViewInfo(id, listener)
    }

    override fun submitVerificationRequest(
        verificationRequest: VerificationRequestDO,
        listener: DataResponse.Listener<VerificationRequestDO>
    ) {
        // The request is forwarded unchanged, and the stored VerificationRequestDO comes back
        // through the listener.
        FirebaseHelper.submitVerificationRequest(verificationRequest, listener)
    }

    override fun getPopularUsers(limit: Int, listener: DataResponse.Listener<List<UserDO>>) {
        FirebaseHelper.getPopularUsers(limit, listener)
    }

    /**
     * Stores where this device came from once; later starts find it done.
     */
    fun saveReferral(deviceId: String) {
        // The referral link comes from the local cache. The done flag is set right after the call,
        // without waiting for any result, because no listener is passed.
        FirebaseHelper.saveReferral(deviceId, getReferralLink())
        setReferralInfoDone(true)
    }

}
