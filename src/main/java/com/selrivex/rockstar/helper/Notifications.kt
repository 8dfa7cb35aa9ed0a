/*
 * Lists the kinds of push, each carrying the title text that NotificationHelper puts in its
 * payload.
 */
package com.selrivex.rockstar.helper

enum class Notifications(val title:String){
    NEW_VIDEO("New Video"),
    NEW_LIKE("New Like"),
    NEW_COMMENT("New Comment"),
    NEW_FOLLOW("New Follower"),
    NEW_PROFILE_SHARE("New Profile Share"),
    NEW_VISITOR("New Visitor"),
    NEW_SHARE("New Share"),
    NEW_DOWNLOAD("New Download")
}
