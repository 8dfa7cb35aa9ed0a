/*
 * Bridges phone-number verification callbacks to the app's OTPListener. The verification code and
 * resend token from onCodeSent are stored in ObjectRef holders shared with whoever built this
 * object. Later calls, such as the timeout callback here, therefore read the latest values.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.OTPListener
import com.selrivex.common.helper.FAHelper
import com.selrivex.rockstar.R
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlin.jvm.internal.Ref

class SendOtpCallbacks internal constructor(
    private val listener: OTPListener,
    private val verificationCode: Ref.ObjectRef<String?>,
    private val token: Ref.ObjectRef<PhoneAuthProvider.ForceResendingToken?>
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    /**
     * A credential verified straight away is used to sign in at once, and the listener hears of
     * completion only after that sign-in succeeds.
     */
    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        FirebaseHelper.mAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    listener.onVerificationCompleted()
                } else {
                    listener.onVerificationFailed(task.exception?.message ?: "Unknown Error")
                }
            }
    }

    override fun onVerificationFailed(e: FirebaseException) {
        // Rate-limit errors get their own message, and every other failure is reported as an
        // invalid mobile number.
        if (e is FirebaseTooManyRequestsException) {
            listener.onVerificationFailed(FirebaseHelper.getString(R.string.error_too_many_request))
        } else {
            listener.onVerificationFailed(FirebaseHelper.getString(R.string.error_invalid_mno))
        }
        FAHelper.log("OTP_ERROR", e.message ?: "")
    }

    override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
        // The stored verification code is reported rather than the id passed in. A timeout before
        // any code was sent gives an empty string and a null token.
        listener.onTimeout(verificationCode.element ?: "", token.element)
    }

    override fun onCodeSent(
        vCode: String,
        resendToken: PhoneAuthProvider.ForceResendingToken
    ) {
        super.onCodeSent(vCode, resendToken)
        verificationCode.element = vCode
        token.element = resendToken
        listener.onCodeSent(verificationCode.element ?: "")
    }
}
