/*
 * Shows the registration entry choices. A UserDO from social sign-in is handed to AuthVM as a
 * social login and sent through its login call, while the email and mno buttons open separate
 * registration screens. Observers on AuthVM's LiveData drive the progress bar, toasts, snackbars
 * and, after a successful login result, the main screen.
 */
package com.selrivex.rockstar.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseSocialActivity
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityAuthRegisterBinding
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.AuthVM

class AuthRegisterActivity : BaseSocialActivity() {

    private lateinit var binding: ActivityAuthRegisterBinding
    private lateinit var authVM: AuthVM

    /**
     * The UserDO and the socialLogin flag are stored on the shared AuthVM before callLoginAPI is
     * invoked, and the outcome comes back through the loginResult observer in initVM.
     */
    override fun success(userDO: UserDO) {
        authVM.userDO = userDO
        authVM.socialLogin = true

        authVM.callLoginAPI()
    }

    override fun error(errorMsg: String) {
        makeToast(errorMsg)
    }

    override fun initVM() {
        authVM = ViewModelProviders.of(this).get(AuthVM::class.java)
        authVM.isProgressbarShow().observe(this, Observer {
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
            showSnackBar(binding.root, it)
        })

        authVM.loginResult.observe(this, Observer {
            if (it.isSuccess())
                openMainActivity()
            else
                makeToast(it.msg)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_register)

        binding.login.setLoginButton()
        binding.fb.setFacebook()
        binding.google.setGoogle()

        // Both registration screens are started without finishing this activity, so Back returns
        // here.
        binding.email.setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
        binding.mno.setOnClickListener { startActivity(Intent(this, MobileRegisterActivity::class.java)) }
    }
}
