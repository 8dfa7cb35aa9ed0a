/*
 * Toggles a follow based on a lookup of existing Follow records. With no record, it creates one,
 * raises the follow count, sends a notification and subscribes to the followed user's topic. With
 * a match, it deletes a record, lowers the count and unsubscribes. The caller's listener is handed
 * only to FirebaseHelper.updateFollowCount.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class FollowSuccessListener(
    private val follow: FollowDO, private val listener: DataResponse.Listener<*>
) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        // No existing follow record: follow; otherwise remove the record to unfollow
        if (snapshot.isEmpty) {
            follow.setCreated()
            // A new document reference supplies the id. The id is stored on the object before set,
            // so the saved record carries its own id. The write is not awaited.
            val docRef = Firebase.firestore.collection("Follow").document()
            follow.id = docRef.id
            docRef.set(follow)

            FirebaseHelper.updateFollowCount(follow, 1, listener)
            FirebaseHelper.newFollowNotification(
                follow.followedTo ?: "",
                "${DataProviderImp.user?.username} started following you"
            )
            FirebaseTopic.subscribeFollow(follow.followedTo)
        } else {
            val followList = mutableListOf<FollowDO>()
            snapshot.documents.mapNotNullTo(followList) {
                it.toObject(FollowDO::class.java)
            }
            // Only the first mapped record is deleted, even if the query returned several.
            Firebase.firestore.collection("Follow").document(followList.first().id).delete()
            FirebaseHelper.updateFollowCount(follow, -1, listener)
            FirebaseTopic.unSubscribeFollow(follow.followedTo)
        }
    }
}
