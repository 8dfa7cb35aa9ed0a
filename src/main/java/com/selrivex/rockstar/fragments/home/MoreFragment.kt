/*
 * Shows the settings list and acts on each tapped item. An item may open a web page whose address
 * comes from the app master config, start the verification or change-password screen, open
 * WhatsApp for support, or sign out. The fragment passes itself to SettingsListAdapter as the
 * callback, so item taps arrive in onItemClick.
 */
package com.selrivex.rockstar.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.utils.AndroidUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.user.VerifyProfileRequestActivity
import com.selrivex.rockstar.adapter.SettingsListAdapter
import com.selrivex.rockstar.databinding.FragSettingsBinding
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.enums.SettingsEnum
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM

class MoreFragment : BaseFragment(), SettingsListAdapter.CallBack {
    private lateinit var binding: FragSettingsBinding
    private lateinit var vm: MainVM

    /**
     * Uses the activity-scoped MainVM, the same instance the activity's other fragments get.
     */
    override fun initVM() {
        vm = ViewModelProviders.of(requireActivity()).get(MainVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_settings, container, false)
        setData()
        return binding.root
    }

    private fun setData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = SettingsListAdapter(this)
    }

    /**
     * A null item is ignored, and any item not matched below falls into the empty else branch.
     */
    override fun onItemClick(settingsEnum: SettingsEnum?) {
        settingsEnum?.let {
            when (it) {
                SettingsEnum.TOU -> {
                    openWebView(DataProviderImp.appMasterDO?.TnC)
                }
                SettingsEnum.PP -> {
                    openWebView(DataProviderImp.appMasterDO?.pp)
                }
                SettingsEnum.CP -> {
                    // The user's type string is compared with the LoginType names. Any other
                    // value, including a null user or type, opens the change-password screen.
                    val type = DataProviderImp.user?.type
                    when {
                        type == LoginType.MOBILE_NUMBER.name -> {
                            makeToast("Oops, you are logged in with OTP, cannot change the Password")
                        }
                        type == LoginType.GOOGLE.name -> {
                            makeToast("Oops, you are logged in with Google, cannot change the Password")
                        }
                        type == LoginType.FACEBOOK.name -> {
                            makeToast("Oops, you are logged in with Facebook, cannot change the Password")
                        }
                        else -> {
                            openChangePasswordActivity()
                        }
                    }
                    // password can't be changed for OTP, google and facebook users
                }
                SettingsEnum.SIGNOUT -> {
                    signOut()
                }
                SettingsEnum.AboutUs -> {
                    openWebView(DataProviderImp.appMasterDO?.aboutUs)
                }
                SettingsEnum.Verification -> {
                    startActivity(Intent(context, VerifyProfileRequestActivity::class.java))
                }
                SettingsEnum.Support -> {
                    // Needs an attached fragment, since the context is forced non-null here.
                    AndroidUtils.openWhatsApp(context!!, "+1 (555) 010-0199")
                }
                else -> {
                }
            }
        }
    }

    private fun signOut() {
        // Signs out through DataProviderImp first and only then opens the login screen.
        DataProviderImp.signOut()
        openLoginActivity()
    }
}
