/*
 * Shifts a user's followersCount by delta once their AppUsers document has been read, writing only
 * that field back to the document named by follow.followedTo.
 */
package com.selrivex.rockstar.network

import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

internal class FollowersCountSuccessListener(
    private val delta: Int,
    private val follow: FollowDO
) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(ds: DocumentSnapshot) {
        val udo = ds.toObject(UserDO::class.java)
        // Nothing is written when the snapshot does not deserialize, and this listener has no
        // caller to tell.
        udo?.run {
            followersCount += delta
            Firebase.firestore.collection("AppUsers")
                .document(follow.followedTo ?: "")
                .update(hashMapOf<String, Any>("followersCount" to followersCount))
        }
    }
}
