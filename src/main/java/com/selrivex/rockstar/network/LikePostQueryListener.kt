/*
 * Toggles a like once the query for the user's existing like record returns. An empty result
 * creates a new document in the Like collection, raises the post's like count by one and notifies
 * the post's creator. A non-empty result deletes the first matching like and lowers the count by
 * one. In both branches, answering the listener is left to FirebaseHelper.updateLikeCount.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

internal class LikePostQueryListener(
    private val likeDO: LikeDO,
    private val currentPost: PostDO,
    private val listener: DataResponse.Listener<*>
) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(querySnapshot: QuerySnapshot) {
        var likeList: MutableList<LikeDO> = mutableListOf()
        if (querySnapshot.isEmpty) {
            val likeCollection: CollectionReference =
                Firebase.firestore.collection("Like")
            val docRef: DocumentReference = likeCollection.document()
            // The generated id is stored on the object before set, so the saved document carries
            // its own id, which the delete branch later reads back from the query result.
            likeDO.id = docRef.id
            docRef.set(likeDO)
            FirebaseHelper.updateLikeCount(currentPost, 1, listener)
            FirebaseHelper.newLikeNotification(
                currentPost.createdBy ?: "",
                "${DataProviderImp.user?.username} likes your video (${likeDO.title})"
            )
        } else {
            querySnapshot.documents.onEach { snapshot ->
                val like: LikeDO? = snapshot.toObject(LikeDO::class.java)
                like?.apply {
                    likeList.add(this)
                }
            }
            // Only the first like record is removed, so if there are duplicate records for the
            // same post, the others remain.
            Firebase.firestore.collection("Like").document(likeList.first().id).delete()
            FirebaseHelper.updateLikeCount(currentPost, -1, listener)
        }
    }
}
