/*
 * Keeps the feed state for the app's screens and turns repository callbacks into LiveData updates.
 * There are three paged lists: the following feed, the main feed and the trending list. Each
 * paging call remembers its last cursor and skips a repeat request. Each reply is merged with the
 * posts already held, sorted, deduplicated by id and then published. loadMyFollowingList stores
 * the followed users first and then starts the following feed. The remaining methods pass a
 * caller's listener straight to DataProviderImp.
 */
package com.selrivex.rockstar.vm

import androidx.lifecycle.MutableLiveData

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.common.utils.DateUtils
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.ReportDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.network.nosql.ViewDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper

class MainVM : BaseVM() {

    val showAds = MutableLiveData<Boolean>()
    val refreshData = MutableLiveData<String>()
    var isAllSelected: Boolean = true
    /**
     * Starts at -1 rather than 0 so that the first getTrendingVideoList call with its default of 0
     * passes the repeat guard.
     */
    var lastVideoViews = -1
    /**
     * This is the cursor of the last requested following-feed page. A call with the same value
     * again does nothing.
     */
    var lastFollowingVideoTime: Long = 0
    var lastVideoTime: Long = 0
    var notificationList: List<NotificationDO> = arrayListOf()
    val postDOList = MutableLiveData<List<PostDO>>()
    val trendingList = MutableLiveData<List<PostDO>>()
    /**
     * The setter copies the list into DataHolder before storing it, so code reading DataHolder
     * sees the same following list as this view model.
     */
    var myFollowingList: List<UserDO> = arrayListOf()
        set(value) {
            DataHolder.myFollowingList = value
            field = value
        }

    var searchQuery: MutableLiveData<String> = MutableLiveData()

    fun loadMyFollowingList() {
        // With no signed-in user an empty id is passed. A null reply clears the list rather than
        // keeping the previous one.
        DataProviderImp.getFollowing(DataProviderImp.user?.id ?: "",
                DataResponse.Listener { resource ->
                    if (resource.data != null)
                        // Entries with an empty id are dropped before the list is stored.
                        myFollowingList =
                                resource.data!!.filter { it.id.isNotEmpty() }.toMutableList()
                    else
                        myFollowingList = arrayListOf()

                    // This runs in both branches and only after the setter, so the following list
                    // is already replaced when the first page is requested with the current time
                    // as cursor.
                    getFollowingPostList()
                })
    }

    /**
     * A cursor of 0 is never requested. Each default call takes a fresh current time, so it always
     * passes the guard. Calling with the same explicit time twice sends only one request.
     */
    fun getFollowingPostList(lastVideo: Long = DateUtils.getCurrentTimeInMs()) {
        if (lastVideo != 0L && lastVideo != lastFollowingVideoTime) {
            this.lastFollowingVideoTime = lastVideo
            DataProviderImp.getFollowingPostList(
                    DataResponse.Listener { resource ->
                        val data = (resource.data ?: arrayListOf()).toMutableList()
                        LoggerHelper.log("Fetched Videos: ${data.size}")
                        // Held posts are appended after the fetched ones without any pruning, so
                        // posts missing from a new page stay in the list.
                        data.addAll(postDOList.value ?: arrayListOf())
                        LoggerHelper.log("Total Videos: ${data.size}")
                        // The stable sort keeps fetched posts ahead of held ones with an equal
                        // timestamp. distinctBy then keeps the first of each id, so the fetched
                        // copy wins.
                        if (data.size > 1) {
                            data.sortByDescending {
                                it.timestamp()
                            }
                        }
                        postDOList.value = data.distinctBy { t -> t.id }.toMutableList()
                    },
                    lastVideo)
        }
    }

    fun getPostList(lastVideo: Long = DateUtils.getCurrentTimeInMs()) {
        if (lastVideo != 0L && lastVideo != lastVideoTime) {
            this.lastVideoTime = lastVideo
            DataProviderImp.getPostList(
                    DataResponse.Listener { resource ->
                        val data = (resource.data ?: arrayListOf()).toMutableList()
                        LoggerHelper.log("Fetched Videos: ${data.size}")
                        // Held posts within the span of this page that it no longer holds were
                        // deleted or hidden since, so they are dropped.
                        val from = data.minOfOrNull { it.timestamp() } ?: lastVideo
                        // Take cursor 1000 and a page spanning 900 down to 500: from is 500. Held
                        // posts at 500 through 999 are dropped, while those at 1000 or later, or
                        // before 500, are kept. On an empty page from equals lastVideo, the range
                        // is empty, and every held post is kept.
                        data.addAll((postDOList.value ?: arrayListOf()).filter { it.timestamp() !in from until lastVideo })
                        LoggerHelper.log("Total Videos: ${data.size}")
                        if (data.size > 1) {
                            data.sortByDescending {
                                it.timestamp()
                            }
                        }
                        postDOList.value = data.distinctBy { t -> t.id }.toMutableList()
                    },
                    lastVideo)
        }
    }

    /**
     * The cursor here is a view count rather than a time. The default of 0 requests the first
     * page, but only while the last cursor differs.
     */
    fun getTrendingVideoList(lastVV: Int = 0) {
        if (lastVV != lastVideoViews) {
            this.lastVideoViews = lastVV
            DataProviderImp.getTrendingVideoList(
                    DataResponse.Listener { resource ->
                        // Viewed posts are left out of each fetched page; the posts already held
                        // stay, so the page the user is on does not vanish.
                        val data = removeAllViewedVideos(resource.data ?: arrayListOf()).toMutableList()
                        LoggerHelper.log("T Fetched Videos: ${data.size}")
                        data.addAll(trendingList.value ?: arrayListOf())
                        LoggerHelper.log("T Total Videos: ${data.size}")
                        if (data.size > 1) {
                            // Trending posts are ranked by trendCount, highest first. After the
                            // sort, distinctBy keeps the copy that comes first for each id.
                            data.sortByDescending {
                                it.trendCount
                            }
                        }
                        trendingList.value = data.distinctBy { t -> t.id }.toMutableList()
                    },
                    lastVV)
        }
    }

    /**
     * Keeps the order of the input and checks each post's id against PreferenceHelper. An empty
     * input gives an empty list.
     */
    private fun removeAllViewedVideos(trendingList: List<PostDO>): List<PostDO> {
        val list = arrayListOf<PostDO>()
        trendingList.forEach { pdo ->
            if (!PreferenceHelper.isVideoViewed(pdo.id)) {
                list.add(pdo)
            }
        }
        return list
    }

    fun likePost(currentPost: PostDO, listener: DataResponse.Listener<Boolean>) {
        DataProviderImp.likePost(currentPost, listener)
    }

    fun getPostById(id: String, listener: DataResponse.Listener<PostDO>) {
        DataProviderImp.getPostById(id, listener)
    }

    fun getUserById(id: String, listener: DataResponse.Listener<UserDO>) {
        DataProviderImp.getUserById(id, listener)
    }

    fun getLikeInfo(likeDO: LikeDO, listener: DataResponse.Listener<LikeDO>) {
        DataProviderImp.getLikeInfo(likeDO, listener)
    }

    fun getFollowInfo(followDO: FollowDO, listener: DataResponse.Listener<FollowDO>) {
        DataProviderImp.getFollowInfo(followDO, listener)
    }

    fun followUser(followDO: FollowDO, listener: DataResponse.Listener<Boolean>) {
        DataProviderImp.followUser(followDO, listener)
    }

    fun getPostByCategory(catId: String, limit: Long, listener: DataResponse.Listener<List<PostDO>>) {
        DataProviderImp.getPostByCategory(catId, limit, listener)
    }

    fun getPostBySearchQuery(query: String, limit: Long, listener: DataResponse.Listener<List<PostDO>>) {
        DataProviderImp.getPostBySearchQuery(query, limit, listener)
    }

    fun getMyVideos(listener: DataResponse.Listener<List<PostDO>>) {
        // Without a signed-in user the repository gets an empty id, as in loadMyFollowingList.
        DataProviderImp.getMyVideoByUserId(DataProviderImp.user?.id ?: "", listener)
    }

    fun getVideosLikedByMe(listener: DataResponse.Listener<List<PostDO>>) {
        // Uses the same empty-id fallback as getMyVideos.
        DataProviderImp.getVideosLikedByUserId(DataProviderImp.user?.id ?: "", listener)
    }

    fun getMyNotifications(listener: DataResponse.Listener<List<NotificationDO>>) {
        DataProviderImp.getMyNotifications(listener)
    }


    /**
     * Flips the value so that observers are notified to show an ad.
     * */
    fun showAdNow() {
        // sets the negation of the current value, so the value flips on each call and observers
        // always get a change. A null value counts as false, so the first value is true.
        this.showAds.value = !(showAds.value ?: false)
    }

    fun findUser(query: String, limit: Int, listener: DataResponse.Listener<List<UserDO>>) {
        DataProviderImp.findUser(query, limit, listener)
    }

    fun reportMedia(reportDO: ReportDO, listener: DataResponse.Listener<ReportDO>) {
        DataProviderImp.reportMedia(reportDO, listener)
    }

    fun getViewInfo(id: String?, listener: DataResponse.Listener<ViewDO>) {
        DataProviderImp.getViewInfo(id, listener)
    }

    /**
     * postValue lets this be called from any thread. Observers get the empty query later on the
     * main thread.
     */
    fun setDataDefault() {
        searchQuery.postValue("")
    }

    /**
     * Because of postValue, several calls in quick succession may reach observers only as the last
     * query.
     */
    fun search(query : String) {
        searchQuery.postValue(query)
    }

    fun getPopularUsers(limit: Int, listener: DataResponse.Listener<List<UserDO>>) {
        DataProviderImp.getPopularUsers(limit, listener)
    }

    fun getPostByHashTag(hashTag: String, limit: Long, listener: DataResponse.Listener<List<PostDO>>) {
        DataProviderImp.getPostByHashTag(hashTag, limit, listener)
    }
}
