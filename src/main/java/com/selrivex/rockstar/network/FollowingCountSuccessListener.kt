/*
 * Shifts a user's followingCount by delta once their AppUsers document has been read, and writes
 * the new count to the document named by follow.followedBy.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

internal class FollowingCountSuccessListener (
    private val delta: Int,
    private val follow: FollowDO,
    private val listener: DataResponse.Listener<*>
): OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(ds: DocumentSnapshot) {
        val udo = ds.toObject(UserDO::class.java)
        udo?.run {
            followingCount += delta
            Firebase.firestore.collection("AppUsers")
                .document(follow.followedBy ?: "")
                .update(hashMapOf<String, Any>("followingCount" to followingCount))
            // The caller is answered right after the update is issued, without waiting for it. The
            // answer is true only for a positive delta, so +1 gives true and 0 or -1 gives false.
            // When the snapshot does not deserialize, the caller gets no answer at all.
            if(delta > 0){
                FirebaseHelper.sendResponse(listener, true)
            }else {
                FirebaseHelper.sendResponse(listener, false)
            }
        }
    }
}
