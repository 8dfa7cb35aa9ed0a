package com.selrivex.common.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrivex.common.config.MyApplication
import com.selrivex.common.utils.UIUtils
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.activities.auth.AuthRegisterActivity
import com.selrivex.rockstar.activities.auth.ChangePasswordActivity
import com.selrivex.rockstar.activities.common.WebActivity

/**
 * Fragment counterpart of BaseActivity: initVM runs in onCreate, before any view is made, and the
 * open* helpers start the same screens BaseActivity does.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Runs from onCreate, before onCreateView, so an implementation cannot reach the fragment's
     * views yet.
     */
    abstract fun initVM()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVM()
    }

    /**
     * Uses the application context, so it also works while the fragment is not attached.
     */
    fun makeToast(msg: String) = UIUtils.makeToast(MyApplication.context(), msg)

    /**
     * The open* helpers use requireContext, so they throw if called while the fragment is not
     * attached.
     */
    fun openAuthActivity() {
        startActivity(Intent(requireContext(), AuthActivity::class.java))
    }

    fun openAuthRegisterActivity() {
        startActivity(Intent(requireContext(), AuthRegisterActivity::class.java))
    }

    /**
     * Starts the same AuthActivity as openAuthActivity.
     */
    fun openLoginActivity() {
        startActivity(Intent(requireContext(), AuthActivity::class.java))
    }

    fun openChangePasswordActivity() {
        startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
    }

    /**
     * The URL goes in the "URL" extra; a null URL is passed on as it is.
     */
    fun openWebView(url: String?) {
        startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("URL", url))
    }
}
