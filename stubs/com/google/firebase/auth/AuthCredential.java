/*
 * Stand-in for Firebase Authentication's AuthCredential (not rebuilt): a provider and what
 * identifies the account with it.
 */
package com.google.firebase.auth;

public abstract class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    abstract String identity();
}
