package com.selrivex.rockstar.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selrivex.common.utils.AndroidUtils

/**
 * Receives the data pushes that NotificationHelper sends to the topics every device subscribes to,
 * and shows each one as a notification.
 */
class PushNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Any key may be absent. Only url is defaulted, to an empty string; title, body and imgUrl
        // pass on as null.
        AndroidUtils.postNotification(this, data["title"], data["body"], data["url"] ?: "", data["imgUrl"])
    }
}
