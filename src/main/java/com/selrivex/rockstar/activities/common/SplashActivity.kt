/*
 * Runs the launch screen: it fetches master data, and when this build's version code is below the
 * required minimum it shows a dialog that cannot be cancelled and only leads to the Play Store.
 * Otherwise openNext asks Firebase Dynamic Links for an incoming link, records the referral,
 * triggers auto-login and opens the main activity with the link once at least a second has passed
 * since onCreate. startTime is the shared state behind that wait, and it is set before any of
 * these steps start. The first launch is also logged once as an install.
 */
package com.selrivex.rockstar.activities.common

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders

import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.helper.FAHelper
import com.selrivex.common.utils.AndroidUtils
import com.selrivex.common.utils.DateUtils
import com.selrivex.rockstar.BuildConfig
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.FirebaseTopic
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.SplashVM
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class SplashActivity : BaseActivity() {

    /**
     * Creation time in ms; checkAppData measures the minimum splash time from it.
     */
    private var startTime = 0L
    private lateinit var splashVM: SplashVM

    override fun initVM() {
        splashVM = ViewModelProviders.of(this).get(SplashVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // Stamped before startApp so the time spent fetching master data counts toward the
        // one-second minimum.
        startTime = DateUtils.currentTimeInMs

        startApp()

        checkFCMToken()

        AndroidUtils.printHashKey(this)

        // The flag is cleared right after logging, so INSTALL is sent on the first launch only.
        if (DataProviderImp.isFirstTime()) {
            FAHelper.log("INSTALL")
            DataProviderImp.setFirstTimeDone()
        }
    }

    private fun startApp() {

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        getAppData()
    }

    private fun getAppData() {
        splashVM.callGetMasterData(object : DataResponse.Listener<AppMasterDO> {
            override fun onResponse(dataSource: DataSource<AppMasterDO>) {
                // Missing master data or a missing minimum gives 0, which never forces an update;
                // with a minimum of 25 and VERSION_CODE 24 the dialog shows, and with 24 and 24
                // the app goes on to openNext.
                val minVersion = DataProviderImp.getAppMasterDO()?.androidMinVersion ?: 0

                // Force an update when this build is older than the required minimum
                if (minVersion > BuildConfig.VERSION_CODE) {
                    val builder = AlertDialog.Builder(this@SplashActivity)
                    // On this path openNext is never called, so the app does not get past the
                    // splash screen.
                    builder.setMessage(DataProviderImp.getAppMasterDO()?.forceUpdateMsg)
                            .setCancelable(false)
                            .setPositiveButton("Update App") { dialog, _ -> // Go to play store and update app.
                                AndroidUtils.openPlayStore(this@SplashActivity)
                            }

                    builder.show()
                } else {
                    openNext()
                }
            }
        })
    }

    /**
     * Runs until the referral is marked done; a stored link is never overwritten, so the first
     * referral seen wins, while the device id is sent on every start until then.
     */
    private fun saveReferral(referralInfo: String?) {
        if (!DataProviderImp.getReferralInfoDone()) {
            if (TextUtils.isEmpty(DataProviderImp.getReferralLink())) {
                DataProviderImp.setReferralLink(referralInfo)
            }

            val deviceId = AndroidUtils.getDeviceId(this)

            DataProviderImp.saveReferral(deviceId)
        }
    }

    fun openNext() {
        try {
            // Three outcomes: a dynamic link passes its query on, a plain intent link passes the
            // full data string, and no link passes null; both non-dynamic cases record the
            // referral as organic.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val deepLink: PendingDynamicLinkData? = task.result

                            if (deepLink != null) {
                                // The same query string is both the stored referral and the URL
                                // later handed to the main activity.
                                saveReferral(deepLink.link?.query)

                                checkAppData(deepLink.link?.query)
                            } else {
                                if (intent.data != null) {
                                    saveReferral("referBy=ORGANIC")

                                    checkAppData(intent.dataString)
                                } else {
                                    saveReferral("referBy=ORGANIC")

                                    checkAppData(null)
                                }
                            }
                        } else
                            // No answer from the dynamic-link service (no Play services): a plain
                            // link is still handed on; the referral waits for a later start.
                            checkAppData(intent.dataString)
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkAppData(url: String?) {
        // Auto-login is started before navigation, so the main activity can find the session.
        checkLogin()

        // Keep the splash screen visible for at least one second
        val delayInMs = (1000L - DateUtils.currentTimeInMs) + startTime

        if (delayInMs <= 0) {
            nextScreen(url)
        } else {
            Handler().postDelayed({
                nextScreen(url)
            }, delayInMs)
        }
    }

    private fun checkLogin() {
        DataProviderImp.autoLogin()
    }

    private fun nextScreen(url: String?) {
        if (DataProviderImp.isFirstTime()) {
            openMainActivity(url)
        } else {
            openMainActivity(url)
        }

        // Finished so that back from the main activity does not return to the splash screen.
        finish()
    }

    private fun checkFCMToken() {
        FirebaseTopic.manage()
    }
}
