/*
 * Names the three notification kinds: likes, comments and follows.
 */
package com.selrivex.rockstar.enums

enum class NotificationTypeEnum {
    Like,
    Comment,
    Follow
}
