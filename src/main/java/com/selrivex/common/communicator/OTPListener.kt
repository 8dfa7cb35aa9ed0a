package com.selrivex.common.communicator

import com.google.firebase.auth.PhoneAuthProvider

/**
 * Hears how a phone number verification goes, from the code being sent to the sign-in.
 */
interface OTPListener {
    /**
     * The resend token may be null.
     */
    fun onTimeout(verificationCode: String, token: PhoneAuthProvider.ForceResendingToken?)

    fun onVerificationCompleted()

    /**
     * msg may be null.
     */
    fun onVerificationFailed(msg: String?)

    fun onCodeSent(verificationCode: String)
}
