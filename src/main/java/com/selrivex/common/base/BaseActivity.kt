/*
 * Shared base for the app's activities. onCreate runs the subclass's initVM and removes the action
 * bar shadow, onResume logs the concrete class name, and the toolbar home button goes through
 * onBackPressed. A single progress dialog is tracked: showProgressBar replaces it and
 * hideProgressBar dismisses it. The open methods start the auth screens on top of the current one,
 * or restart the task with MainActivity as its root.
 */
package com.selrivex.common.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selrivex.common.fragment.ProgressDialogFragment
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.common.utils.UIUtils
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.activities.auth.RegisterActivity
import com.selrivex.rockstar.activities.auth.ResetPasswordActivity
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.helper.DataHolder

abstract class BaseActivity : AppCompatActivity() {

    /**
     * The dialog most recently shown by showProgressBar; hideProgressBar dismisses only this
     * instance.
     */
    private var progressDialog: ProgressDialogFragment? = null

    abstract fun initVM()

    companion object {
        var dismiss = false
    }

    fun showProgressBar(cancelable: Boolean = false) {
        try {
            supportFragmentManager.beginTransaction().also {
                // Any fragment still tagged "dialog" is removed in the same transaction, so
                // repeated calls leave a single progress dialog.
                supportFragmentManager.findFragmentByTag("dialog")
                    ?.let { fragment -> it.remove(fragment) }
                it.addToBackStack(null)
                ProgressDialogFragment.getInstance().also { inst ->
                    progressDialog = inst
                    dismiss = false
                    // show commits the transaction, including the removal and back-stack entry,
                    // and tags the new dialog "dialog" for the next lookup.
                    progressDialog?.show(it, "dialog")
                }
            }
        } catch (cme: Exception) {
            // Any failure while building or committing is only printed, so the caller gets no
            // signal that no dialog appeared.
            cme.printStackTrace()
        }
    }

    fun hideProgressBar() {
        try {
            // Does nothing when showProgressBar has never run, because progressDialog is still
            // null.
            progressDialog?.dismiss()
        } catch (cme: Exception) {
            cme.printStackTrace()
        }
    }

    fun makeToast(msg: String) = UIUtils.makeToast(this, msg)

    fun makeToast(msg: Int) = UIUtils.makeToast(this, msg)

    fun showSnackBar(view: View, msg: String) = UIUtils.makeToast(this, msg)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For a subclass that calls super.onCreate first, initVM runs before the rest of that
        // subclass's onCreate, such as setContentView.
        initVM()
        supportActionBar?.elevation = 0F
    }

    protected fun openMainActivity(data: String? = "") {
        Intent(this, MainActivity::class.java).also {
            // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so
            // MainActivity becomes its only screen.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The deep link is stored in DataHolder, not in the intent. A call without an argument
            // overwrites any earlier value with the default.
            DataHolder.deepLink = data
            startActivity(it)
        }
    }

    protected fun openOnBoardingActivity() = openMainActivity()

    fun openLoginActivity() {
        startActivity(Intent(this, AuthActivity::class.java))
    }


    protected fun openRegisterActivity() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    protected fun openResetPasswordActivity() {
        startActivity(Intent(this, ResetPasswordActivity::class.java))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After the back action, the result still comes from super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        LoggerHelper.log(javaClass.simpleName)
    }
}
