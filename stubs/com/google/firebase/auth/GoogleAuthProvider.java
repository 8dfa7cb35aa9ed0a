/*
 * Stand-in for Firebase Authentication's GoogleAuthProvider (not rebuilt): the token is taken as given.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com") {
            @Override
            String identity() {
                return idToken;
            }
        };
    }
}
