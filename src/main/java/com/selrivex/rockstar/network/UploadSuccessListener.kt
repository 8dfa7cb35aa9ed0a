/*
 * After a Firebase Storage upload succeeds, asks the uploaded file's reference for its download
 * URL and reports it to the listener as a string. If that lookup fails, the listener gets the
 * error_upload message instead.
 */
package com.selrivex.rockstar.network

import android.net.Uri
import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.UploadTask

internal class UploadSuccessListener constructor(private var listener: DataResponse.Listener<*>) : OnSuccessListener<UploadTask.TaskSnapshot> {

    override fun onSuccess(snapshot: UploadTask.TaskSnapshot) {
        // The upload's success carries no URL, so a second asynchronous request must finish before
        // the listener can be answered.
        val downloadTask = snapshot.storage.downloadUrl
        downloadTask.addOnCompleteListener(object : OnCompleteListener<Uri> {
            override fun onComplete(downloadUrlTask: Task<Uri>) {
                if (downloadUrlTask.isSuccessful) {
                    val downloadUrl = downloadUrlTask.result
                    FirebaseHelper.sendResponse(listener, downloadUrl.toString())
                } else {
                    FirebaseHelper.sendError(listener, FirebaseHelper.getString(R.string.error_upload))
                }
            }
        })
    }
}
