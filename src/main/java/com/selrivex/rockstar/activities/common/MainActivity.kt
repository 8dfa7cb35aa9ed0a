/*
 * Runs the app's main screen: a bottom navigation bar swaps tab fragments into one container, and
 * the add tab opens the recorder or asks the user to log in. initVM wires the progress bar and an
 * interstitial ad to LiveData from MainVM, and mainVM must be set by then because onCreate calls
 * it right after init(). One interstitial is held at a time: loadAds fills mInterstitialAd, and
 * each showAds signal shows it, clears it and starts the next load. A deep link left in DataHolder
 * opens that user's detail screen; without one, the new-feature popup is shown.
 */
package com.selrivex.rockstar.activities.common

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.switchFragment
import com.selrivex.common.extensions.switchFragmentForced
import com.selrivex.common.helper.FAHelper
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.NewPostActivity
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.databinding.ActivityMainBinding
import com.selrivex.rockstar.fragments.MeFragment
import com.selrivex.rockstar.fragments.NewFeaturePopUP
import com.selrivex.rockstar.fragments.home.HomeFragment
import com.selrivex.rockstar.fragments.home.SearchFragment
import com.selrivex.rockstar.fragments.home.TrendingFragment
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var mainVM: MainVM

    /**
     * The one loaded ad waiting to be shown; null while a load is running, after a failed load, or
     * after it has been shown, so a showAds signal in those cases only starts another load.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun initVM() {
        mainVM = ViewModelProviders.of(this).get(MainVM::class.java)
        with(mainVM) {
            isProgressbarShow.observe(this@MainActivity, Observer {
                if (it) showProgressBar()
                else hideProgressBar()
            })

            loadMyFollowingList()
        }

        // The ad is cleared after show so the same object is not shown twice, and loadAds fetches
        // a replacement for the next signal.
        mainVM.showAds.observe(this, Observer {
            mInterstitialAd?.show(this@MainActivity)
            mInterstitialAd = null
            loadAds()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        init()

        // Setting the selected item fires the listener set up in init(), which puts HomeFragment
        // in the container, so init() has to run first.
        binding.nav.selectedItemId = R.id.menu_home

        mainVM.getPostList()
        mainVM.getTrendingVideoList()

        // Master data is only requested when no copy is cached yet.
        if (DataProviderImp.getAppMasterDO() == null) {
            DataProviderImp.getAppMasterData(object : DataResponse.Listener<AppMasterDO> {
                override fun onResponse(dataSource: DataSource<AppMasterDO>) {
                }
            })
        }

        // Deeplink flow
        val link = DataHolder.deepLink ?: ""

        // If "userId" appears without "=", substringAfter returns the whole link, which then
        // becomes the extra; with "userId=42&ref=a" the extra is "42".
        if (link.isNotEmpty() && link.contains("userId"))
            try {
                // The value of "userId", from a query ("userId=42") or a full link ("https://..?userId=42").
                val userId = link.substringAfter("userId=").substringBefore("&")

                startActivity(Intent(this, UserDetailActivity::class.java).putExtra("USER_ID", userId))

                // Cleared so a later MainActivity does not open the same profile again.
                DataHolder.deepLink = ""
            } catch (ex: Exception) {
            }
        else {
            NewFeaturePopUP.show(supportFragmentManager)
        }
    }

    private fun init() {
        initAds()

        // Returning true makes the tapped item the selected one; false leaves the previous tab
        // highlighted.
        binding.nav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menu_home -> {
                    switchFragmentForced(R.id.container, HomeFragment())
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_discover -> {
                    switchFragment(R.id.container, SearchFragment())
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_trending -> {
                    switchFragment(R.id.container, TrendingFragment())
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_me -> {
                    switchFragment(R.id.container, MeFragment())
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_add -> {
                    if (DataProviderImp.isUserLoggedIn())
                        startRecording()
                    else {
                        AlertDialog.Builder(this@MainActivity).setPositiveButton(R.string.login) { _, _ ->
                            openLoginActivity()
                        }.setNegativeButton(R.string.cancel, null).setMessage(getString(R.string.login_first)).show()
                    }
                    // The add tab never stays selected, so the current tab's fragment is still
                    // shown when the user comes back from recording or the login dialog.
                    return@setOnNavigationItemSelectedListener false
                }
                else -> {
                    return@setOnNavigationItemSelectedListener false
                }
            }

        }
    }

    private fun initAds() {
        MobileAds.initialize(this)

        loadAds()
    }

    private fun loadAds() {
        val adRequest = AdRequest.Builder().build()

        // The load runs asynchronously; only the callbacks set or clear mInterstitialAd, and
        // failures go to both the log and the analytics helper.
        InterstitialAd.load(this, getString(R.string.popup_ad), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                LoggerHelper.log("Ads", adError.message)

                FAHelper.log("AD_ERROR", adError.message)

                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                LoggerHelper.log("Ads Loaded")

                mInterstitialAd = interstitialAd
            }
        })
    }

    /**
     * Back from any other tab first returns to home, which reselects it through the listener; only
     * back on the home tab leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.nav.selectedItemId == R.id.menu_home)
            super.onBackPressed()
        else binding.nav.selectedItemId = R.id.menu_home
    }

    fun startRecording() {
        // The in-app recorder: record, filter, publish.
        startActivity(Intent(this, NewPostActivity::class.java))
    }
}
