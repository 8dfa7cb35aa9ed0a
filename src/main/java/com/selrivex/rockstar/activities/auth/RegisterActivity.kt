/*
 * Runs the email sign-up screen: it binds the layout to an AuthVM put in register mode and marks
 * the user's login type as email. It also checks a picked birth date before storing it on the view
 * model's user. Results come back through the view model's LiveData, which this screen observes to
 * show toasts, toggle the progress bar and open the main screen. initVM must have assigned the
 * view model before onCreate reaches the binding, because the lateinit field is read there.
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
import com.selrivex.rockstar.databinding.ActivityRegisterBinding
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.AuthVM
import java.util.Calendar

class RegisterActivity : BaseActivity(){

    private lateinit var authVM : AuthVM
    private lateinit var binding : ActivityRegisterBinding
    override fun initVM() {
        authVM = ViewModelProviders.of(this).get(AuthVM::class.java)
        // Flags the shared view model for registration before any observers are attached.
        authVM.setRegister(true)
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
        authVM.loginResult.observe(this, Observer<DataSource<UserDO>>{
            when {
                it.isSuccess() -> openMainActivity()
                // An unverified account still gets through: its message is shown, and then the
                // main screen opens just as on success.
                it.isNotVerified() -> {
                    makeToast(it.msg)
                    openMainActivity()
                }
                else -> makeToast(it.msg)
            }
        })
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        binding = DataBindingUtil.setContentView(this ,R.layout.activity_register)
        binding.data = authVM
        authVM.userDO.type = LoginType.EMAIL.name
        binding.etDob.setOnClickListener {
            SelectDateFragment.getInstance(object :
                SelectDateFragment.SelectDateListener {
                override fun onDateChange(year: Int, month: Int, day: Int) {
                    // Latest allowed date of birth: 13 years ago
                    val calDateRange = Calendar.getInstance()
                    calDateRange.add(Calendar.YEAR, -13)

                    // Only year, month and day are replaced, so the time of day stays at now. The
                    // month goes into Calendar.MONTH as given, where January is 0.
                    val calDateReceived = Calendar.getInstance()
                    calDateReceived.set(Calendar.YEAR, year)
                    calDateReceived.set(Calendar.MONTH, month)
                    calDateReceived.set(Calendar.DAY_OF_MONTH, day)

                    // The comparison is strict, so a date exactly 13 years back is rejected: this
                    // calendar was built a moment after the limit and keeps its time of day. A
                    // rejected date leaves both the field and dob unchanged.
                    if(calDateReceived.timeInMillis < calDateRange.timeInMillis) {
                        binding.etDob.setText(DateUtils.getDateDisplayFormat(calDateReceived.timeInMillis))
                        authVM.userDO.dob = calDateReceived.timeInMillis

                    }  else {
                        makeToast(getString(R.string.age_error_msg))
                    }
                }
            }).show(supportFragmentManager, "")
        }

        FAHelper.log("EMAIL_REGISTER")
    }
}
