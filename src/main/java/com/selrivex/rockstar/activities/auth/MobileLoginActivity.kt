/*
 * Drives the mobile-number login screen. onCreate binds the layout to an AuthVM, fixes the login
 * type and keeps the view model's country code in step with the picker. The OTP button hands
 * control to authVM.getOTP. initVM attaches observers that turn the view model's LiveData into
 * progress, toast and snackbar feedback, open the main screen after a successful login result, or
 * move to registration when asked. authVM must be assigned before onCreate reads it after
 * super.onCreate, and binding must be set before any observer touches the views.
 */
package com.selrivex.rockstar.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityMobileLoginBinding
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.enums.NextScreenEnum
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.AuthVM

class MobileLoginActivity : BaseActivity() {
  private lateinit var authVM : AuthVM
  private lateinit var binding: ActivityMobileLoginBinding

  override fun initVM() {
    authVM = ViewModelProviders.of(this).get(AuthVM::class.java)
    authVM.isProgressbarShow.observe(this, Observer<Boolean>{
      if(it){
        // Focus moves to the password field each time loading starts.
        binding.etPass.requestFocus()
        showProgressBar()
      }
      else{
        hideProgressBar()
      }
    })
    authVM.toastMsg.observe(this, Observer<String>{
      makeToast(it)
    })
    authVM.snackBarMsg.observe(this, Observer<String>{
      showSnackBar(binding.root, it)
    })
    authVM.loginResult.observe(this, Observer<DataSource<UserDO>>{
      if (it.isSuccess){
        openMainActivity()
      }
      else{
        // Only failures reach this branch, and here the spinner is cleared directly as well as
        // through isProgressbarShow.
        makeToast(it.msg)
        hideProgressBar()
      }
    })
    authVM.nextScreen.observe(this, Observer<NextScreenEnum>{
      // Only REGISTER triggers navigation and any other value is ignored; this screen stays on the
      // back stack below registration.
      if(it == NextScreenEnum.REGISTER){
        startActivity(Intent(this, MobileRegisterActivity::class.java))
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_login)
    binding.data = authVM
    authVM.userDO.type = LoginType.MOBILE_NUMBER.name
    // Seeded from the picker's current selection, so getOTP has a code even if the user never
    // changes country.
    authVM.cc = binding.cc.selectedCountryCode
    binding.cc.setOnCountryChangeListener{
      authVM.cc = binding.cc.selectedCountryCode
    }

    binding.btnGetOtp.setOnClickListener {
      authVM.getOTP(this)
    }

  }

}
