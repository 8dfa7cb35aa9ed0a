/*
 * Stand-in for Firebase Authentication (a sign-in service, not rebuilt): accounts live in memory
 * for the life of the process. E-mail accounts sign in with their password; Google and Facebook
 * tokens are taken as given; a phone sign-in needs the code that PhoneAuthProvider sent. Mails are
 * not sent: a verification mail counts as followed at once and a reset mail is only logged.
 */
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            // Firebase throws its subclass FirebaseAuthUserCollisionException here; this stub
            // throws the base class.
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        // Firebase rejects passwords under six characters; this stub accepts any password.
        FirebaseUser user = new FirebaseUser(password, false);
        accounts.put(email, user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!user.password.equals(password)) {
            // Firebase throws FirebaseAuthInvalidCredentialsException here; this stub throws the
            // base class.
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid."));
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthProvider.EmailCredential) {
            EmailAuthProvider.EmailCredential email = (EmailAuthProvider.EmailCredential) credential;
            return signInWithEmailAndPassword(email.email, email.password);
        }
        if (credential instanceof PhoneAuthCredential
                && !PhoneAuthProvider.sentCodeMatches((PhoneAuthCredential) credential)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_VERIFICATION_CODE",
                    "The verification code is invalid."));
        }
        // Tokens and checked phone numbers stand for their own account, made on first sign-in.
        String key = credential.getProvider() + ":" + credential.identity();
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            user = new FirebaseUser("", true);
            accounts.put(key, user);
        }
        return signedIn(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        Log.i("FirebaseAuth", "Mail to " + email + ": follow the link to reset your password");
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
