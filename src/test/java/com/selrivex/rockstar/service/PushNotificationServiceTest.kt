/*
 * Robolectric tests for push notifications. The first test checks that the manifest routes the
 * Firebase messaging event to PushNotificationService, feeds that service a data-only message, and
 * checks the notification that appears: its channel, title, text and the screen a tap opens. The
 * second test logs a user in and opens another user's profile twice. After each visit it waits
 * until the backend records a push to that profile's topic, then counts Volley NetworkDispatcher
 * threads; the test passes only if the second visit leaves that count unchanged.
 */
package com.selrivex.rockstar.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.android.volley.NetworkDispatcher
import com.google.firebase.messaging.RemoteMessage
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.SplashActivity
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    @Test
    fun aReceivedPushIsShownAndItsTapOpensTheSplash() {
        val app = MyApplication.context()
        // Google Play services hands a push to the service that takes the messaging event.
        val receivers = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // single() fails when no service, or more than one service, answers the messaging action.
        assertEquals(PushNotificationService::class.java.name, receivers.single().serviceInfo.name)

        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        // The message carries only data keys and no notification payload, so the title and text
        // checked below can only come from these "title" and "body" entries.
        service.onMessageReceived(RemoteMessage.Builder("ALL").addData("title", "New follower").addData("body", "ann follows you").build())

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.app_name), notification.channelId)
        assertEquals("New follower", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("ann follows you", notification.extras.getString(Notification.EXTRA_TEXT))
        // The tap intent must start SplashActivity, not a screen chosen from the message.
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun pushesForTwoProfileVisitsAreSentWithoutStartingMoreThreads() {
        Backend.provision()
        Seed.loggedIn("val")
        // Opening a profile sends its owner a push; the threads that send pushes are counted after.
        fun visit(): Int {
            val star = Seed.user("sue")
            Robolectric.buildActivity(UserDetailActivity::class.java,
                Intent(MyApplication.context(), UserDetailActivity::class.java).putExtra("USER_ID", star.id)).setup()
            // For a user whose id is 42, this waits for a push addressed to "/topics/42".
            Backend.idleUntil { Backend.services.pushes().any { it["to"].asString == "/topics/${star.id}" } }
            return Thread.getAllStackTraces().keys.count { it is NetworkDispatcher }
        }
        // The first visit may start a request queue, so only the second visit is checked. For
        // example, 4 threads after each visit passes, but 4 and then 8 fails.
        assertEquals(visit(), visit())
    }
}
