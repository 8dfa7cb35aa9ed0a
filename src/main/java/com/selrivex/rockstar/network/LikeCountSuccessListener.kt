/*
 * Applies a like-count change to a post after its document has been read. The likeCount read is
 * shifted by delta and logged, the post's trending count is updated, and only the new likeCount is
 * written to the Post collection.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

internal class LikeCountSuccessListener(
    private val delta: Int,
    private val currentPost: PostDO,
    private val listener: DataResponse.Listener<*>
) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(ds: DocumentSnapshot) {
        val pdo = ds.toObject(PostDO::class.java)
        if (pdo != null) {
            pdo.likeCount += delta
            LoggerHelper.log("Like: ${pdo.likeCount}")
            // Both the trending update and the write use currentPost.id rather than anything taken
            // from the snapshot.
            FirebaseHelper.updateViewTrendingCount(currentPost.id, false)
            Firebase.firestore.collection("Post")
                .document(currentPost.id)
                .update(hashMapOf<String, Any>("likeCount" to pdo.likeCount))
            // The result is sent without waiting for the write: true for a positive delta, false
            // for zero or a negative one.
            if(delta > 0){
                FirebaseHelper.sendResponse(listener, true)
            }else {
                FirebaseHelper.sendResponse(listener, false)
            }
        } else FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.data_error))
    }
}
