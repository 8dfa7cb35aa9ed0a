/*
 * Turns the like records in a query result into the posts they point at. Each like starts its own
 * asynchronous getPostById lookup, and all answers collect in one shared list. The response goes
 * out only when the list holds one entry per like, after missing and deleted posts are removed.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.enums.StatusEnum
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

internal class LikedVideosQueryListener(
    private val listener: DataResponse.Listener<*>
) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(querySnapshot: QuerySnapshot) {
        val likeList: MutableList<LikeDO> = mutableListOf()
        val postList: MutableList<PostDO> = mutableListOf()
        querySnapshot.documents.onEach { snapshot ->
            val likeDO: LikeDO? = snapshot.toObject(LikeDO::class.java)
            likeDO?.apply {
                likeList.add(this)
            }
        }
        // No likes: nothing to look up, the list is empty.
        if (likeList.isEmpty()) FirebaseHelper.sendResponse(listener, postList)

        likeList.onEach {
            FirebaseHelper.getPostById(it.postId,
                object : DataResponse.Listener<PostDO> {
                    override fun onResponse(dataSource: DataSource<PostDO>) {
                        // A lookup with no data still adds a blank PostDO, so the count always
                        // reaches likeList.size. For example, three likes with one missing post
                        // give three entries here, then two after filtering.
                        postList.add(dataSource.data ?: PostDO())
                        // Every post lookup has answered; drop missing and deleted posts
                        if (postList.size == likeList.size) {
                            postList.removeAll { it.id.isEmpty() || it.status == StatusEnum.Deleted.value }
                            FirebaseHelper.sendResponse(listener, postList)
                        }
                    }
                })
        }
    }
}
