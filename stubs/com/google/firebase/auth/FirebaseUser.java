/*
 * Stand-in for Firebase Authentication's FirebaseUser (not rebuilt): one account of the in-memory
 * sign-in service.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    String password;
    private boolean emailVerified;

    FirebaseUser(String password, boolean emailVerified) {
        this.password = password;
        this.emailVerified = emailVerified;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    // No mail goes out: the link counts as followed.
    public Task<Void> sendEmailVerification() {
        emailVerified = true;
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String password) {
        this.password = password;
        return Tasks.forResult(null);
    }
}
