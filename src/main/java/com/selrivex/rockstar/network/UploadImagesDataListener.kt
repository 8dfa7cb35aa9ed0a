/*
 * Chains two uploads for a post. The string received here becomes videoURL, or empty if null. Then
 * thumbnailURL is passed to FirebaseHelper.uploadFile under "Post/<user id>", or "Post/RANDOM"
 * with no user. The string that comes back replaces thumbnailURL before the post is sent to the
 * listener.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp

@Suppress("DEPRECATION")
class UploadImagesDataListener constructor(private var postDO: PostDO,
                                           private var listener: DataResponse.Listener<*>) : com.selrivex.common.communicator.DataResponse.Listener<String> {

    override fun onResponse(data: DataSource<String>) {
        postDO.videoURL = data.data ?: ""
        FirebaseHelper.uploadFile(postDO.thumbnailURL, "Post/" + (DataProviderImp.getUser()?.id
                ?: "RANDOM"), object : DataResponse.Listener<String> {

            override fun onResponse(data: DataSource<String>) {
                postDO.thumbnailURL = data.data ?: ""
                FirebaseHelper.sendResponse(listener, postDO)
            }
        })
    }
}
