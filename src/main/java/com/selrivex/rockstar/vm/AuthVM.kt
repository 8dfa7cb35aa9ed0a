/*
 * Runs the sign-in, sign-up, phone-OTP, forgot-password and reset-password flows of one screen,
 * all on a single shared UserDO that the UI fills in. Each public action first checks the fields,
 * then posts isProgressbarShow true, calls DataProviderImp, and in the callback posts false along
 * with either a toast or a DataSource on loginResult. For phone sign-in, getOTP must run first so
 * that vCode is set. verifyOTP then sends the typed code with vCode, and once verification
 * completes it calls callRegisterOTP or callLoginOTP, depending on isRegister. After socialLogin
 * turns true, every later check skips the password.
 */
package com.selrivex.rockstar.vm

import android.app.Activity
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.communicator.OTPListener
import com.selrivex.rockstar.R
import com.selrivex.rockstar.enums.NextScreenEnum
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.firebase.auth.PhoneAuthProvider

class AuthVM : BaseVM() {
    /**
     * Decides whether a completed phone verification goes on to register or to login. It also
     * makes isValidOTP run the name and date-of-birth checks first.
     */
    private var isRegister = false
    /**
     * Set only to true here, when phone verification completes, and never cleared in this class.
     * From then on each validator skips its password checks.
     */
    var socialLogin = false
    /**
     * The verification id from onCodeSent or onTimeout. It stays empty until getOTP's callback
     * fires and is then passed to verifyOTP.
     */
    var vCode = ""
    /**
     * The confirmation entry. isValidForRegister and isValidForReset compare it with
     * userDO.password exactly, without trimming.
     */
    var cpassword = ""
    var userDO = UserDO()

    /**
     * Only callResetPassword reads this, passing it to changePassword next to userDO.
     */
    var code = ""
    /**
     * Country code digits, without the plus sign, which getOTP adds itself.
     */
    var cc = ""
    /**
     * Register, login, OTP login and reset all post here, so an observer sees the same stream
     * whichever flow ran.
     */
    var loginResult = MutableLiveData<DataSource<UserDO>>()
    var nextScreen = MutableLiveData<NextScreenEnum>()
    fun isRegister(): Boolean {
        return isRegister
    }

    fun setRegister(value: Boolean) {
        isRegister = value
    }

    fun getOTP(activity: Activity) {
        // mno must be non-null or !! throws. Trimming removes every character up to and including
        // space, and anything under 9 characters is rejected, for example "12345678".
        if (userDO.mno!!.trim { it <= ' ' }.isEmpty() || userDO.mno!!.trim { it <= ' ' }.length < 9) {
            toastMsg.postValue(getString(R.string.error_mno))
            return
        }
        // The prefix is added only when it is missing, so calling this again does not double it.
        // With cc "91" and mno "9876543210" the result is "+919876543210", and a second call
        // leaves that as it is.
        if (!userDO.mno!!.startsWith("+$cc")) {
            userDO.mno = "+$cc" + userDO.mno
        }
        isProgressbarShow.postValue(true)
        DataProviderImp.sendOTP(userDO.mno, object : OTPListener {
            // A timeout also stores the code, so verifyOTP can still be used afterwards.
            override fun onTimeout(
                verificationCode: String,
                token: PhoneAuthProvider.ForceResendingToken?
            ) {
                isProgressbarShow.postValue(false)
                vCode = verificationCode
            }

            // With automatic verification the login or register call starts at once, without
            // verifyOTP being called.
            override fun onVerificationCompleted() {
                isProgressbarShow.postValue(false)
                socialLogin = true
                if (isRegister()) {
                    callRegisterOTP()
                } else {
                    callLoginOTP()
                }
            }

            override fun onVerificationFailed(msg: String?) {
                isProgressbarShow.postValue(false)
                toastMsg.postValue(msg)
            }

            override fun onCodeSent(verificationCode: String) {
                isProgressbarShow.postValue(false)
                vCode = verificationCode
            }
        }, activity)
    }

    fun verifyOTP() {
        if (isValidOTP()) {
            isProgressbarShow.postValue(true)
            // In the OTP flow, userDO.password holds the code the user typed, not a password.
            DataProviderImp.verifyOTP(userDO.password!!, vCode, object : OTPListener {
                override fun onTimeout(
                    verificationCode: String,
                    token: PhoneAuthProvider.ForceResendingToken?
                ) {
                    isProgressbarShow.postValue(false)
                }

                override fun onVerificationCompleted() {
                    socialLogin = true
                    isProgressbarShow.postValue(false)
                    if (isRegister()) {
                        callRegisterOTP()
                    } else {
                        callLoginOTP()
                    }
                }

                override fun onVerificationFailed(msg: String?) {
                    isProgressbarShow.postValue(false)
                    toastMsg.postValue(msg)
                }

                // A code sent at this point only stops the progress bar; vCode is not changed.
                override fun onCodeSent(verificationCode: String) {
                    isProgressbarShow.postValue(false)
                }
            })
        }
    }

    fun callForgotPassword() {
        // emailId must be non-null, because !! throws on null.
        if (userDO.emailId!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_email))
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(userDO.emailId!!.trim { it <= ' ' }).matches()) {
            toastMsg.postValue(getString(R.string.error_invalid_email))
            return
        }
        isProgressbarShow.postValue(true)
        DataProviderImp.forgotPassword(userDO, object : DataResponse.Listener<String> {
            override fun onResponse(result: DataSource<String>) {
                isProgressbarShow.postValue(false)
                if (result.isSuccess) {
                    // On success the server's data text is shown, or msg when data is null.
                    toastMsg.postValue(result.data ?: result.msg)
                } else {
                    toastMsg.postValue(result.msg)
                }
            }
        })
    }

    fun switchToRegister() {
        nextScreen.postValue(NextScreenEnum.REGISTER)
    }

    fun callRegister() {
        if (isValidForRegister()) {
            isProgressbarShow.postValue(true)
            DataProviderImp.callRegister(userDO, object : DataResponse.Listener<UserDO> {
                override fun onResponse(result: DataSource<UserDO>) {
                    isProgressbarShow.postValue(false)
                    loginResult.postValue(result)
                }
            })
        }
    }

    fun callLoginAPI() {
        if (isValid()) {
            isProgressbarShow.postValue(true)
            DataProviderImp.callLogin(userDO, object : DataResponse.Listener<UserDO> {
                override fun onResponse(result: DataSource<UserDO>) {
                    isProgressbarShow.postValue(false)
                    loginResult.postValue(result)
                }
            })
        }
    }

    /**
     * Uses the same callLogin as callLoginAPI, but checks the phone number and OTP instead of
     * email and password.
     */
    fun callLoginOTP() {
        if (isValidOTP()) {
            isProgressbarShow.postValue(true)
            DataProviderImp.callLogin(userDO, object : DataResponse.Listener<UserDO> {
                override fun onResponse(result: DataSource<UserDO>) {
                    isProgressbarShow.postValue(false)
                    loginResult.postValue(result)
                }
            })
        }
    }

    fun callRegisterOTP() {
        if (isValidOTP()) {
            isProgressbarShow.postValue(true)
            DataProviderImp.callRegister(userDO, object : DataResponse.Listener<UserDO> {
                override fun onResponse(result: DataSource<UserDO>) {
                    isProgressbarShow.postValue(false)
                    loginResult.postValue(result)
                }
            })
        }
    }

    fun callResetPassword() {
        if (isValidForReset()) {
            // The email comes from the stored current user, and is empty when there is none.
            userDO.emailId = DataProviderImp.getUser()?.emailId ?: ""
            isProgressbarShow.postValue(true)
            DataProviderImp.changePassword(userDO, code, object : DataResponse.Listener<String> {
                override fun onResponse(result: DataSource<String>) {
                    isProgressbarShow.postValue(false)
                    if (result.isSuccess) {
                        // The "saved" message goes out as a toast; success then posts an empty
                        // UserDO, so observers must check isSuccess and not read its fields.
                        toastMsg.postValue(result.data)
                        loginResult.postValue(DataSource.success(UserDO()))
                    } else {
                        // On failure the data text is preferred over msg.
                        loginResult.postValue(DataSource.error(result.data ?: result.msg))
                    }
                }
            })
        }
    }

    /**
     * The checks run in order, and only the first one that fails posts its message. The order
     * therefore decides which error the user sees.
     */
    private fun isValidForRegister(): Boolean {
        if (userDO.firstName!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_first_name))
        } else if (userDO.lastName!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_last_name))
        } else if (userDO.dob == 0L) {
            toastMsg.postValue(getString(R.string.error_dob))
        } else if (userDO.emailId!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_email))
        } else if (!Patterns.EMAIL_ADDRESS.matcher(userDO.emailId!!.trim { it <= ' ' })
                .matches()
        ) {
            toastMsg.postValue(getString(R.string.error_invalid_email))
        } else if (!socialLogin && (userDO.password == null || userDO.password!!.isEmpty())
        ) {
            toastMsg.postValue(getString(R.string.error_password))
        } else if (!socialLogin && userDO.password!!.length < 5
        ) {
            toastMsg.postValue(getString(R.string.error_password_g5))
        } else if (cpassword != userDO.password && !socialLogin
        ) {
            toastMsg.postValue(getString(R.string.confirm_pass_new_pass_not_same))
        } else {
            return true
        }
        return false
    }

    /**
     * There is no length rule here, unlike registration, where fewer than 5 characters is
     * rejected.
     */
    private fun isValidForReset(): Boolean {
        if (userDO.password == null || userDO.password!!.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_password))
        } else if (cpassword != userDO.password) {
            toastMsg.postValue(getString(R.string.confirm_pass_new_pass_not_same))
        } else {
            return true
        }
        return false
    }

    private fun isValid(): Boolean {
        if (userDO.emailId!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_email))
        } else if (!Patterns.EMAIL_ADDRESS.matcher(userDO.emailId!!.trim { it <= ' ' })
                .matches()
        ) {
            toastMsg.postValue(getString(R.string.error_invalid_email))
        } else if (!socialLogin && (userDO.password == null || userDO.password!!.isEmpty())
        ) {
            toastMsg.postValue(getString(R.string.error_password))
        } else {
            return true
        }
        return false
    }

    private fun isValidOTP(): Boolean {
        // In register mode isValidForRegisterOTP has already posted its own toast, so this returns
        // without adding one.
        if (isRegister && !isValidForRegisterOTP()) {
            return false
        }
        if (userDO.mno!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_mno))
        } else if (userDO.mno!!.length < 9) {
            toastMsg.postValue(getString(R.string.error_invalid_mno))
        } else if (!socialLogin && (userDO.password == null || userDO.password!!.isEmpty())
        ) {
            // The OTP error is shown because the password field carries the code in this flow.
            toastMsg.postValue(getString(R.string.error_otp))
        } else {
            return true
        }
        return false
    }

    /**
     * Mirrors isValidForRegister but checks the phone number in place of email, and does no
     * password-length or confirmation checks.
     */
    private fun isValidForRegisterOTP(): Boolean {
        if (userDO.firstName!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_first_name))
        } else if (userDO.lastName!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_last_name))
        } else if (userDO.dob == 0L) {
            toastMsg.postValue(getString(R.string.error_dob))
        } else if (userDO.mno!!.trim { it <= ' ' }.isEmpty()) {
            toastMsg.postValue(getString(R.string.error_mno))
        } else if (!socialLogin && (userDO.password == null || userDO.password!!.isEmpty())
        ) {
            toastMsg.postValue(getString(R.string.error_otp))
        } else {
            return true
        }
        return false
    }
}
