/*
 * Drives the login screen by binding AuthVM to the layout as its data and observing the view
 * model's LiveData. The observers show progress, toasts and snackbars, open the main screen after
 * a successful login, and navigate to registration or password reset when nextScreen emits.
 */
package com.selrivex.rockstar.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityLoginBinding
import com.selrivex.rockstar.enums.NextScreenEnum
import com.selrivex.rockstar.vm.AuthVM

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var authVM: AuthVM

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
            // Only a successful result leaves this screen; on failure the result's msg is shown as
            // a toast.
            if (it.isSuccess())
                openMainActivity()
            else
                makeToast(it.msg)
        })

        // A null emission is ignored. Only REGISTER and FP start a screen, and any other
        // NextScreenEnum value does nothing here.
        authVM.nextScreen.observe(this, Observer {
            it?.let {
                when (it) {
                    NextScreenEnum.REGISTER -> startActivity(Intent(this, RegisterActivity::class.java))
                    NextScreenEnum.FP -> startActivity(Intent(this, ResetPasswordActivity::class.java))
                    else -> {
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // authVM must already be set by initVM at this point, otherwise the lateinit read throws.
        binding.data = authVM
    }
}
