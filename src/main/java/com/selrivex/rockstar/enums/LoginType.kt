/*
 * Lists the four sign-in methods: email, mobile number, Google and Facebook.
 */
package com.selrivex.rockstar.enums

enum class LoginType {
    EMAIL,
    MOBILE_NUMBER,
    GOOGLE,
    FACEBOOK
}
