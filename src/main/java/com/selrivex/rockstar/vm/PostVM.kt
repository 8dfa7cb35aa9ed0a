/*
 * Holds the state of a post being composed, such as the chosen music, the filter, the player and
 * the post itself, and sends network work to the shared DataProviderImp object. save is the only
 * method with its own logic. It checks the caption, stamps the user name, shows progress while
 * saving, and then posts the returned DataSource to result. Every other method passes the caller's
 * listener straight to DataProviderImp.
 */
package com.selrivex.rockstar.vm

import androidx.lifecycle.MutableLiveData
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.enums.FilterType
import com.selrivex.rockstar.enums.StepEnum
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.exoplayer2.SimpleExoPlayer

class PostVM : BaseVM() {
    var music = MutableLiveData<MusicDO>()
    var downloadedMusic: MusicDO? = null
    var filterType = FilterType.DEFAULT
    var sharedOn: Int = 0
    var player: SimpleExoPlayer? = null
    var postDO: PostDO = PostDO()
    var currentStep = MutableLiveData<StepEnum>()
    var result: MutableLiveData<DataSource<PostDO>> = MutableLiveData()

    /**
     * The caption is trimmed before the check, so a caption of "   " counts as empty. In that case
     * only a toast is shown and no request is sent.
     */
    fun save() {
        if (postDO.caption.trim().isEmpty()) {
            getToastMsg().postValue("Please enter caption")
        } else {
            isProgressbarShow().postValue(true)
            // The user name is taken from the signed-in user at save time. If no user is set, the
            // post is saved with "".
            postDO.userName = DataProviderImp.user?.username ?: ""
            DataProviderImp.savePost(postDO, object : DataResponse.Listener<PostDO> {
                override fun onResponse(dataSource: DataSource<PostDO>) {
                    // The progress flag is cleared before the result is posted. result gets both
                    // success and failure DataSources, so observers must check the outcome
                    // themselves.
                    isProgressbarShow().postValue(false)
                    result.postValue(dataSource)
                }
            })
        }
    }

    /**
     * This and the methods below forward the listener as it is, with no progress or toast
     * handling.
     */
    fun getFollowInfo(followDO: FollowDO, listener: DataResponse.Listener<FollowDO>) {
        DataProviderImp.getFollowInfo(followDO, listener)
    }

    fun followUser(followDO: FollowDO, listener: DataResponse.Listener<Boolean>) {
        DataProviderImp.followUser(followDO, listener)
    }

    fun getLikeInfo(likeDO: LikeDO, listener: DataResponse.Listener<LikeDO>) {
        DataProviderImp.getLikeInfo(likeDO, listener)
    }

    fun likePost(currentPost: PostDO, listener: DataResponse.Listener<Boolean>) {
        DataProviderImp.likePost(currentPost, listener)
    }

    fun getMusicList(listener: DataResponse.Listener<List<MusicDO>>) {
        DataProviderImp.getMusicList(listener)
    }

    fun getMusicById(id: String, listener: DataResponse.Listener<MusicDO>) {
        DataProviderImp.getMusicById(id, listener)
    }

    fun getSimilarVideos(post: PostDO, listener: DataResponse.Listener<List<PostDO>>) {
        DataProviderImp.getSimilarVideos(post, listener)
    }
}
