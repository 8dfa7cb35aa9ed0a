/*
 * Maps a single music document onto MusicDO and sends it to the listener, or sends a localized
 * data-error message when nothing could be mapped.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.MusicDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

class MusicByIdSuccess(private val listener: DataResponse.Listener<*>) :
    OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(snapshot: DocumentSnapshot) {

        // toObject yields null when the document does not exist, which takes the error branch.
        val musicDO = snapshot.toObject(MusicDO::class.java)
        if (musicDO != null) {
            FirebaseHelper.sendResponse(listener, musicDO)
        } else {
            FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.data_error))
        }
    }
}
