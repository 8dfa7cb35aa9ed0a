package com.selrivex.common.config

import android.os.Environment
import com.selrivex.common.communicator.DataResponse

/**
 * App-wide settings and the state shared between the post editor and the download service.
 */
object AppConfig {
    // The services the app posts to; settings so that a run can point them at another host.
    var SHARE_FILE_URL = "http://share.example/appServices/CreateShareFile.php"
    var PUSH_SEND_URL = "https://fcm.googleapis.com/fcm/send"
    // The push-send service's credentials, set with its URL by whoever deploys the app.
    var PUSH_SERVER_KEY = "YOUR_FCM_SERVER_KEY"
    var PUSH_SENDER_ID = "YOUR_FCM_SENDER_ID"

    // The shared backend account FirebaseHelper.createAuth signs in with; whoever runs the app
    // provisions it and can set it here.
    var SERVICE_ACCOUNT_EMAIL = "service-account@mail.example"
    var SERVICE_ACCOUNT_PASSWORD = "YOUR_APP_PASSWORD"

    // Page changes since the last interstitial ad.
    var adsCounter = 0

    // Output of the filter step's compression, deleted once the post is saved.
    val COMPRESSED_VIDEO = "${Environment.getExternalStorageDirectory()}/compressedVideo.mp4"

    // Output of the audio and video merge.
    val MIXED_VIDEO = "${Environment.getExternalStorageDirectory()}/mixedVideo.mp4"

    // True once the selected music has been converted to AAC.
    var convertResult = false
        /**
         * Changed only through postConvertResult and clearConvertResult.
         */
        private set

    /**
     * The single party waiting for the conversion; null when none waits.
     */
    private var callback: DataResponse.Callback<Boolean>? = null

    fun postConvertResult() {
        // Set before the waiter is called, so a waiter that reads convertResult sees true.
        convertResult = true
        callback?.onResponse(true)
        // The waiter is answered once; a later song's conversion does not merge again for it.
        callback = null
    }

    /**
     * Leaves any registered waiter in place.
     */
    fun clearConvertResult() {
        convertResult = false
    }

    // One waiter at a time: a new registration replaces the previous one.
    fun registerCallback(callback: DataResponse.Callback<Boolean>) {
        this.callback = callback
    }

    /**
     * Drops the waiter without answering it.
     */
    fun removeCallback() {
        callback = null
    }
}
