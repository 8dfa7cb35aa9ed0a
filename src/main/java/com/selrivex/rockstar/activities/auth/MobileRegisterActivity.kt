/*
 * Drives the mobile-number registration screen with the same AuthVM observers as login, after
 * calling setRegister(true) before any observer is attached. onCreate binds the layout, fixes the
 * login type and keeps the country code in step with the picker. It also lets the user pick a date
 * of birth, which is stored on userDO only when it passes a 13-year age check. The OTP button
 * sends the collected data through authVM.getOTP, and loginResult then opens the main screen or
 * shows the error.
 */
package com.selrivex.rockstar.activities.auth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.fragment.SelectDateFragment
import com.selrivex.common.helper.FAHelper
import com.selrivex.common.utils.DateUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityMobileRegisterBinding
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.AuthVM
import java.util.Calendar

class MobileRegisterActivity : BaseActivity() {
  private lateinit var authVM: AuthVM
  private lateinit var binding: ActivityMobileRegisterBinding
  override fun initVM() {
    authVM = ViewModelProviders.of(this).get(AuthVM::class.java)
    authVM.setRegister(true)
    authVM.isProgressbarShow.observe(this, Observer<Boolean> {
      if (it) {
        binding.etPass.requestFocus()
        showProgressBar()
      } else {
        hideProgressBar()
      }
    })
    authVM.toastMsg.observe(this, Observer<String> {
      makeToast(it)
    })
    authVM.snackBarMsg.observe(this, Observer<String> {
      showSnackBar(binding.root, it)
    })
    authVM.loginResult.observe(this, Observer<DataSource<UserDO>> {
      if (it.isSuccess) {
        openMainActivity()
      } else {
        // On failure this screen only shows the message; the progress bar is left to
        // isProgressbarShow.
        makeToast(it.msg)
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding =
      DataBindingUtil.setContentView(this, R.layout.activity_mobile_register)
    binding.data = authVM
    authVM.userDO.type = LoginType.MOBILE_NUMBER.name
    authVM.cc = binding.cc.selectedCountryCode
    binding.cc.setOnCountryChangeListener {
      authVM.cc = binding.cc.selectedCountryCode
    }
    binding.etDob.setOnClickListener {
      SelectDateFragment.getInstance(object : SelectDateFragment.SelectDateListener {
        override fun onDateChange(year: Int, month: Int, day: Int) {
          // Users must be older than 13 years
          val ageCalc = Calendar.getInstance()
          // The cutoff is this moment moved back 13 years, keeping the current time of day.
          ageCalc.add(Calendar.YEAR, -13)
          val birthDate = Calendar.getInstance()
          // Only year, month and day are replaced, so birthDate keeps the current time of day.
          // Calendar.MONTH counts from 0, so month must arrive in that form.
          birthDate.set(Calendar.YEAR, year)
          birthDate.set(Calendar.MONTH, month)
          birthDate.set(Calendar.DAY_OF_MONTH, day)

          // The birth date must be strictly earlier than the cutoff. Picking the date exactly 13
          // years ago fails, because birthDate was created after ageCalc and so its time is not
          // earlier; the day before that passes.
          if (birthDate.timeInMillis < ageCalc.timeInMillis) {
            binding.etDob.setText(
              DateUtils.getDateDisplayFormat(
                birthDate.timeInMillis
              )
            )
            // Stored as epoch milliseconds; when the check fails, both the field and dob keep
            // their previous values.
            authVM.userDO.dob = birthDate.timeInMillis
          } else {
            makeToast(getString(R.string.age_error_msg))
          }
        }
      }).show(supportFragmentManager, "")
    }

    binding.btnGetOtp.setOnClickListener {
      authVM.getOTP(this)
    }
    // Runs on every onCreate, so recreating the activity logs the event again.
    FAHelper.log("MOBILE_REGISTER")
  }
}
