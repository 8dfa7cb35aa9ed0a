/*
 * Stand-in for Firebase Authentication's PhoneAuthCredential (not rebuilt): a sent code's id and
 * the code typed for it.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String code;

    PhoneAuthCredential(String verificationId, String code) {
        super("phone");
        this.verificationId = verificationId;
        this.code = code;
    }

    @Override
    String identity() {
        return PhoneAuthProvider.numberFor(verificationId);
    }
}
