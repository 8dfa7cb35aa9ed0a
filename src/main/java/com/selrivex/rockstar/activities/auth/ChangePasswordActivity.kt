/*
 * Hosts the change-password form, exposing AuthVM to the layout as its data variable and reacting
 * to the view model's LiveData for progress, toasts and the change result.
 */
package com.selrivex.rockstar.activities.auth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.setToolbarText
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityChangePassBinding
import com.selrivex.rockstar.vm.AuthVM

class ChangePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePassBinding
    private lateinit var authVM: AuthVM

    /**
     * A successful change has no follow-up screen: its message comes as a toast and the screen
     * closes.
     */
    override fun initVM() {
        authVM = ViewModelProviders.of(this).get(AuthVM::class.java)
        authVM.toastMsg.observe(this, Observer { makeToast(it) })

        authVM.isProgressbarShow().observe(this, Observer {
            if (it) showProgressBar()
            else hideProgressBar()
        })

        authVM.loginResult.observe(this, Observer {
            // A failure leaves the form open and shows the result's msg as a toast.
            if (it.isSuccess()) finish()
            else makeToast(it.msg)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pass)
        setBackButton(true)
        setToolbarText(getString(R.string.change_pass_text))
        // This line reads authVM, which only initVM assigns, so initVM must have run before this
        // point or the lateinit access throws.
        binding.data = authVM
    }
}
