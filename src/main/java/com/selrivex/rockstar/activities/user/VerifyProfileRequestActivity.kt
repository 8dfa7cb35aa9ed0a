/*
 * Lets the signed-in user send a profile verification request. initVM creates ProfileVM and links
 * its LiveData to toasts, the progress bar and closing on success. onCreate pre-fills the VM's
 * verificationRequest from the cached user and binds the VM to the layout. It then lets the user
 * pick an ID proof through FileUploadFragment. If the user's stats are below the verification
 * criteria, a dialog closes the screen.
 */
package com.selrivex.rockstar.activities.user

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.setToolbarText
import com.selrivex.common.extensions.setImage
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityVerifyProfileBinding
import com.selrivex.rockstar.fragments.post.FileUploadFragment
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.ProfileVM

class VerifyProfileRequestActivity : BaseActivity() {
    private lateinit var profileVM: ProfileVM
    private lateinit var binding: ActivityVerifyProfileBinding
    /**
     * onCreate reads profileVM right after super.onCreate, so this must have run by then.
     */
    override fun initVM() {
        profileVM = ViewModelProviders.of(this).get(ProfileVM::class.java)
        profileVM.toastMsg.observe(this, Observer {
            makeToast(it)
        })
        profileVM.isProgressbarShow().observe(this, Observer {
            if (it)
                showProgressBar()
            else
                hideProgressBar()
        })
        // Only a successful response closes the screen; a failed one is ignored here.
        profileVM.responseVerification.observe(this, Observer {
            if (it.isSuccess()) {
                makeToast(R.string.request_submitted)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_verify_profile
        )
        // Each missing user value becomes an empty string, so the request never holds null names
        // or id.
        profileVM.verificationRequest.firstName = DataProviderImp.getUser()?.firstName ?: ""
        profileVM.verificationRequest.lastName = DataProviderImp.getUser()?.lastName ?: ""
        profileVM.verificationRequest.username = DataProviderImp.getUser()?.username ?: ""
        profileVM.verificationRequest.userId = DataProviderImp.getUser()?.id ?: ""
        profileVM.verificationRequest.knownAs = DataProviderImp.getUser()?.name() ?: ""
        // A non-empty profile picture URL is appended to idProof as a default proof, before the
        // user picks anything.
        DataProviderImp.getUser()?.dpURL?.takeIf { it.isNotEmpty() }?.let {
            profileVM.verificationRequest.idProof += it
        }
        binding.vm = profileVM
        setBackButton(true)
        setToolbarText(getString(R.string.profile_verification_request))
        binding.ivProof.setOnClickListener(View.OnClickListener {
            FileUploadFragment.getInstance(true, object : FileUploadFragment.FileSelectionCallback{
                override fun onFileSelectedByUser(fileURI: ArrayList<String>, thumbnail: String) {
                    // Replaces the whole list, dropping the default picture; only the first file
                    // is previewed.
                    profileVM.verificationRequest.idProof=fileURI
                    binding.ivProof.setImage(fileURI.first())
                    binding.tvMsg.hide()
                }

                override fun onError(msg: String?, code: Int) {
                    makeToast(msg?:"")
                }
            }).show(supportFragmentManager)
        })
        // If no app master data is loaded, a default VerificationCriteria is used. For example,
        // with criteria of 5 videos and 100 likes, a user with 5 videos and 40 likes fails the
        // like check, so the dialog shows.
        with(DataProviderImp.getAppMasterDO()?.verificationCriteria?: AppMasterDO.VerificationCriteria()){
            if(DataHolder.userStats.videoCount<this.videoCount
                ||DataHolder.userStats.likeCount<this.likeCount){
                // The dialog cannot be cancelled, so OK is the only way out, and it finishes the
                // activity.
                AlertDialog.Builder(this@VerifyProfileRequestActivity)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            finish()
                        }
                    })
                    .setMessage("For Profile Verification you must have ${this.videoCount} video(s) and ${this.likeCount} likes on your videos")
                    .show()
            }


        }



    }
}
