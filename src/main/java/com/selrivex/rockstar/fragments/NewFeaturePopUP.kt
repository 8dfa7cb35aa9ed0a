/*
 * Shows a bottom sheet announcing a new feature, with its image and button action taken from the
 * `newFeature` entry of the app master config. The companion `show` decides whether the sheet
 * appears: only for a signed-in, unverified user, and only while the configured count exceeds a
 * stored counter. Each display raises that counter by one, so a configured count of 3 limits the
 * sheet to three appearances.
 */
package com.selrivex.rockstar.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.selrivex.common.extensions.setImage
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.user.VerifyProfileRequestActivity
import com.selrivex.rockstar.databinding.ActivityNewFeatureBinding
import com.selrivex.rockstar.enums.RedirectionEnum
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewFeaturePopUP : BottomSheetDialogFragment() {

    private lateinit var binding: ActivityNewFeatureBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_new_feature, container,
            false)
        // Clears the dialog window's background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no configured image, an empty string is passed to `setImage`.
        binding.ivImg.setImage(
            DataProviderImp.getAppMasterDO()?.newFeature?.image ?: "")
        binding.btn.setOnClickListener {
            val redirection = DataProviderImp.getAppMasterDO()?.newFeature?.redirection ?:""

            // Any other redirection value, including the empty fallback, makes the button do
            // nothing.
            if (redirection == RedirectionEnum.VERIFY_PROFILE.name){
                startActivity(Intent(context, VerifyProfileRequestActivity::class.java))
            }
        }
    }

    companion object{
        fun show(fm:FragmentManager){
            // The elvis operators bind before `>`. With a config count of 3 and a stored count of
            // 2 the sheet shows and the counter becomes 3, after which 3 > 3 fails.
            if (DataProviderImp.getUser() != null && !DataProviderImp.getUser()!!.verified
                && DataProviderImp.getAppMasterDO()?.newFeature?.count ?: 0 > DataProviderImp.getNewFeatureCount() ?: 0
            ){
                NewFeaturePopUP().show(fm, "")
                // The counter rises as soon as the sheet is requested, whether or not the user
                // taps the button.
                DataProviderImp.setNewFeatureCount((DataProviderImp.getNewFeatureCount() ?: 0) + 1)
            }
        }
    }
}
