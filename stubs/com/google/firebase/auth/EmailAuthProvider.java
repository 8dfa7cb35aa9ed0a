/*
 * Stand-in for Firebase Authentication's EmailAuthProvider (not rebuilt).
 */
package com.google.firebase.auth;

public class EmailAuthProvider {

    public static AuthCredential getCredential(String email, String password) {
        return new EmailCredential(email, password);
    }

    static class EmailCredential extends AuthCredential {
        final String email;
        final String password;

        EmailCredential(String email, String password) {
            super("password");
            this.email = email;
            this.password = password;
        }

        @Override
        String identity() {
            return email;
        }
    }
}
