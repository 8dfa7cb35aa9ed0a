/*
 * Maps a finished Firebase Auth sign-in task onto the OTPListener: success calls
 * onVerificationCompleted, and any failure passes a fixed message to onVerificationFailed without
 * the task's exception.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.OTPListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

internal class VerifyOtpCompleteListener constructor(private var otpListener: OTPListener) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            otpListener.onVerificationCompleted()
        } else {
            otpListener.onVerificationFailed("Invalid OTP, Please try Get OTP again!")
        }
    }
}
