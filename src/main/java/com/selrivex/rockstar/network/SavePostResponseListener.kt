/*
 * Stores a post after an earlier step returns it. A post without an id gets a new Post document
 * and a creation time, while one with an id is overwritten in place with a modified time. It then
 * sends a new-post notification about the current user, deletes the compressed video file, updates
 * the sharing URL with the caller's listener, and logs hashtags.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.config.AppConfig
import com.selrivex.common.helper.FAHelper
import com.selrivex.common.utils.MediaUtils
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

//for save post data
class SavePostResponseListener(
    private val postDO: PostDO,
    private val listener: DataResponse.Listener<*>
) : DataResponse.Listener<PostDO> {

    override fun onResponse(dataSource: DataSource<PostDO>) {
        // A null post is passed on as an error carrying the step's message. Neither Firestore
        // write is awaited before the later steps run.
        if(dataSource.data != null) {
            dataSource.data?.updateSearchData()
            if(dataSource.data?.id?.isEmpty() == true) {
                dataSource.data?.setCreated()
                val doc = Firebase.firestore.collection("Post").document()
                dataSource.data?.id = doc.id
                doc.set(dataSource.data!!)
            }else{
                dataSource.data?.setModified()
                Firebase.firestore.collection("Post").document(dataSource.data?.id ?: "")
                    .set(dataSource.data!!)
            }
            // The thumbnail and hashtags come from the postDO given at construction, while the
            // caption and id come from the returned post.
            FirebaseHelper.newPostNotification(DataProviderImp.user?.id ?: "",
                "${DataProviderImp.user?.username} posted a new Video(${dataSource.data?.caption})",
                postDO.thumbnailURL ?: "")
            MediaUtils.delImage(AppConfig.COMPRESSED_VIDEO)
            FirebaseHelper.updateSharingURL(dataSource.data, listener)
            FAHelper.logHashTags(postDO.hashTagList)
        }else{
            FirebaseHelper.sendError(listener,
                dataSource.msg)
        }
    }
}
