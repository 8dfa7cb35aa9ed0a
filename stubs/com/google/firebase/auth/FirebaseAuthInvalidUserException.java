/*
 * Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException (not rebuilt).
 */
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
