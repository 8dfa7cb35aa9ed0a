/*
 * Stand-in for Firebase Authentication's FacebookAuthProvider (not rebuilt): the token is taken as given.
 */
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static AuthCredential getCredential(String token) {
        return new AuthCredential("facebook.com") {
            @Override
            String identity() {
                return token;
            }
        };
    }
}
