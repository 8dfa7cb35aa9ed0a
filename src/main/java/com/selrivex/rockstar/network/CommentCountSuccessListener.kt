/*
 * Applies a comment-count change to a post after its document has been read. The snapshot is
 * turned into a post, the count is shifted by delta, and only the new commentCount field is
 * written back to the Post collection under the given id. The caller hears true once that write
 * succeeds, or an error if the write fails.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

internal class CommentCountSuccessListener(
    private val delta: Int,
    private val id: String,
    private val listener: DataResponse.Listener<*>
): OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(ds: DocumentSnapshot) {
        val pdo = ds.toObject(PostDO::class.java)
        // If the post does not deserialize, the caller is told there is no such post.
        if (pdo != null) {
            // The delta is signed, so a stored 4 with delta -1 writes 3.
            pdo.commentCount += delta
            Firebase.firestore.collection("Post")
                .document(id)
                .update(hashMapOf<String, Any>("commentCount" to pdo.commentCount))
                .addOnSuccessListener { FirebaseHelper.sendResponse(listener, true) }
                .addOnFailureListener { FirebaseHelper.sendError(listener, it) }
        } else FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.data_error))
    }
}
