/*
 * Keeps this device's push topic subscriptions in step with the signed-in user through
 * FirebaseMessaging. manage joins the ANDROID and ALL topics. When a user is logged in, it also
 * joins a topic named by the user's id with every '=' removed, and logs completion and failure
 * through the two listener objects. signOut rejoins the broadcast topics, leaves that per-user
 * topic and deletes the messaging token, ignoring any exception.
 */
package com.selrivex.rockstar.network

import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.messaging.FirebaseMessaging

object FirebaseTopic {
    const val ALL = "ALL"
    const val IOS = "IOS"
    const val ANDROID = "ANDROID"

    fun manage() {
        FirebaseMessaging.getInstance().subscribeToTopic(ANDROID)
        FirebaseMessaging.getInstance().subscribeToTopic(ALL)
        if (DataProviderImp.isUserLoggedIn()) {
            FirebaseMessaging.getInstance().subscribeToTopic(DataProviderImp.getUser()?.id?.replace("=", "") ?: "")
                    .addOnCompleteListener(ManageSubscribeCompleteListener)
                    .addOnFailureListener(ManageSubscribeFailureListener)
        }
    }

    fun signOut() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(ANDROID)
            FirebaseMessaging.getInstance().subscribeToTopic(ALL)
            // The id's topic is left under the same name it was joined with, '=' stripped.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(DataProviderImp.getUser()?.id?.replace("=", "") ?: "")
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: Exception) {
        }
    }

    /**
     * A topic name is the id plus "_FOLLOW" with '=' removed, e.g. "ab=c" gives "abc_FOLLOW".
     */
    fun subscribeFollow(followedTo: String?) {
        FirebaseMessaging.getInstance().subscribeToTopic((followedTo + "_FOLLOW").replace("=", ""))
    }

    fun unSubscribeFollow(followedTo: String?) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic((followedTo + "_FOLLOW").replace("=", ""))
    }
}
