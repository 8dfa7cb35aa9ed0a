/*
 * success and error override BaseSocialActivity's social sign-in hooks. success fills the VM and
 * starts the login call, whose outcome comes back through loginResult to open the main screen or
 * show a toast. The VM's progress, toast and snackbar streams drive the base class's UI helpers.
 */
package com.selrivex.rockstar.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseSocialActivity
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityAuthBinding
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.AuthVM

/**
 * Sign-in chooser: Google and Facebook sign in here through the shared AuthVM login flow; e-mail
 * and mobile number open their own login screens.
 */
class AuthActivity : BaseSocialActivity() {

    private lateinit var binding: ActivityAuthBinding
    private lateinit var authVM: AuthVM

    override fun success(userDO: UserDO) {
        // Both fields are set before callLoginAPI, so the call sees this user and the social flag.
        authVM.userDO = userDO
        authVM.socialLogin = true

        authVM.callLoginAPI()
    }

    override fun error(errorMsg: String) {
        makeToast(errorMsg)
    }

    override fun initVM() {
        // ViewModelProviders.of(this) returns the same AuthVM across configuration changes, so a
        // login in flight still reaches the new observers.
        authVM = ViewModelProviders.of(this).get(AuthVM::class.java)
        authVM.isProgressbarShow.observe(this, Observer {
            if (it) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        })
        authVM.toastMsg.observe(this, Observer {
            makeToast(it)
        })

        authVM.snackBarMsg.observe(this, Observer {
            // binding.root is read only when a message is delivered, and LiveData delivers only
            // once the activity is started, after onCreate has assigned binding.
            showSnackBar(binding.root, it)
        })

        authVM.loginResult.observe(this, Observer {
            // On failure the user stays on this screen and sees the message as a toast.
            if (it.isSuccess)
                openMainActivity()
            else
                makeToast(it.msg)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth)

        binding.login.setLoginButton()
        binding.fb.setFacebook()
        binding.google.setGoogle()

        // These logins open their own activities, and this one stays beneath them in the back
        // stack.
        binding.email.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
        binding.mno.setOnClickListener { startActivity(Intent(this, MobileLoginActivity::class.java)) }
    }
}
