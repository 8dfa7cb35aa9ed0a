/*
 * Shows the password-reset screen bound to AuthVM and reacts to its LiveData with toasts, the
 * progress bar and the outcome of the request. A successful result closes the screen; any other
 * result keeps it open and shows the result's message.
 */
package com.selrivex.rockstar.activities.auth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityResetPasswordBinding
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.AuthVM

class ResetPasswordActivity : BaseActivity(){

    private lateinit var authVM : AuthVM
    private  lateinit var binding : ActivityResetPasswordBinding
    override fun initVM() {
        authVM = ViewModelProviders.of(this).get(AuthVM::class.java)
        authVM.toastMsg.observe(this, Observer {
            makeToast(it)
        })
        authVM.isProgressbarShow.observe(this, Observer {
            if (it){
                showProgressBar()
            }else{
                hideProgressBar()
            }
        })

        // The reset outcome arrives on the same loginResult stream the login screens use, but only
        // isSuccess is checked here, so an unverified result counts as a failure.
        authVM.loginResult.observe(this, Observer<DataSource<UserDO>>{
            if (it.isSuccess()) {
                finish()
            } else {
                makeToast(it.msg)
            }
        })
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        binding = DataBindingUtil.setContentView(this , R.layout.activity_reset_password)
        binding.data = authVM

    }
}
