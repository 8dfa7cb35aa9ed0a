/*
 * Gathers the string names used to address stored data. In each nested object, Head gives a
 * top-level name and the other constants name fields within those records. Master holds shared
 * bookkeeping fields, and Users and Post each define their own searchData key.
 */
package com.selrivex.rockstar.network

object FBConstant {
    const val prefix = ""

    object Master{
        const val Head = "AppData"
        const val ROOT = "MASTER"
        const val userId = "userId"
        const val modifiedOn = "modifiedOn"
        const val createdBy = "createdBy"
        const val status = "status"
    }

    object Users{
        const val Head = "AppUsers"
        const val emailId = "emailId"
        const val type = "type"
        const val username = "username"
        const val mno = "mno"
        const val followersCount = "followersCount"
        const val FCMToken = "fcmToken"
        const val searchData = "searchData"
    }

    object Storage{
        const val Head = "gs://YOUR_STORAGE_BUCKET"
    }

    object Music{
        const val Head = "Music"
    }

    object Report{
        const val Head = "Report"
    }

    object ViewCount {
        const val Head = "ViewCount"
        const val views = "views"
        const val trending = "trending"
    }

    object Notification{
        const val Head = "Notification"
    }

    object VerificationRequest{
        const val Head = "VerificationRequest"
    }

    object Follow{
        const val Head = "Follow"
        /**
         * followedTo and followedBy name the two sides of each follow record.
         */
        const val followedTo = "followedTo"
        const val followedBy = "followedBy"
    }

    object Like{
        const val Head = "Like"
    }

    object Comments{
        const val Head = "Comments"
    }

    object Post{
        const val Head = "Post"
        const val postId = "postId"
        const val voiceId = "voiceId"
        const val shareUrl = "shareUrl"
        const val viewers = "viewers"
        const val hashTagList = "hashTagList"
        const val categoryList = "categoryList"
        /**
         * likeCount, like Users.followersCount, names a stored counter field.
         */
        const val likeCount = "likeCount"
        const val searchData = "searchData"
    }
}
