/*
 * Holds a single redirection target, VERIFY_PROFILE, as a typed enum constant.
 */
package com.selrivex.rockstar.enums

enum class RedirectionEnum {
    VERIFY_PROFILE
}
