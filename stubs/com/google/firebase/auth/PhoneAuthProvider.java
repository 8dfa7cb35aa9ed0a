/*
 * Stand-in for Firebase Authentication's PhoneAuthProvider (not rebuilt): instead of a text
 * message, the code is written to the log, where a user would read it; the callbacks come on the
 * main thread, the time-out after the given time.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    // verification id -> {phone number, code}
    private static final Map<String, String[]> sent = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * Unlike Firebase, any phone number is accepted and neither onVerificationCompleted nor
     * onVerificationFailed is ever called; the activity is ignored, so the callbacks are not
     * detached when it stops.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (sent) {
            sent.put(verificationId, new String[]{phoneNumber, code});
        }
        Log.i("SMS", "To " + phoneNumber + ": " + code + " is your verification code.");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        main.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), unit.toMillis(timeout));
    }

    static boolean sentCodeMatches(PhoneAuthCredential credential) {
        synchronized (sent) {
            String[] entry = sent.get(credential.verificationId);
            return entry != null && entry[1].equals(credential.code);
        }
    }

    static String numberFor(String verificationId) {
        synchronized (sent) {
            return sent.get(verificationId)[0];
        }
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
