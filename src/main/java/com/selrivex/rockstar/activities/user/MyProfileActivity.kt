/*
 * Lets the signed-in user edit their profile through ProfileVM, with the layout bound to that view
 * model. initVM gives the view model what GSONUtils.copy returns for DataProviderImp.user, or for
 * a new UserDO. It also subscribes to the view model's progress, toast and response LiveData, and
 * a successful response shows a confirmation and closes the screen. onCreate relies on profileVM
 * already being set, since it binds it and reads its userDO. Picking a new picture through
 * FileUploadFragment updates both the image view and userDO.dpURL.
 */
package com.selrivex.rockstar.activities.user

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.setImage
import com.selrivex.common.utils.GSONUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityProfileBinding
import com.selrivex.rockstar.fragments.post.FileUploadFragment
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.ProfileVM

class MyProfileActivity : BaseActivity() {


    lateinit var profileVM: ProfileVM
    lateinit var binding: ActivityProfileBinding

    override fun initVM() {
        profileVM = ViewModelProviders.of(this).get(ProfileVM::class.java)
        // Falls back to an empty UserDO when no user is signed in.
        profileVM.userDO = GSONUtils.copy(DataProviderImp.user ?: UserDO(), UserDO::class.java)
        profileVM.isProgressbarShow.observe(this, Observer<Boolean> {
            if (!it) {
                hideProgressBar()
            } else {
                showProgressBar()
            }
        })
        profileVM.toastMsg.observe(this, Observer<String> {
            makeToast(it)
        })
        // Only a successful response acts here; otherwise the screen stays open.
        profileVM.response.observe(this, Observer<DataSource<UserDO>> {
            if (it.isSuccess) {
                makeToast(R.string.profile_saved)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.elevation = 0.0f
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        // profileVM is lateinit, so initVM must have run before this line or the access throws.
        binding.vm = profileVM
        setBackButton(true)
        setTitle(R.string.title_profile)

        binding.close.setOnClickListener(View.OnClickListener {

            onBackPressed()

        })

        binding.ivDp.setImage(profileVM.userDO.dpURL, true)
        binding.ivDp.setOnClickListener(View.OnClickListener {

            FileUploadFragment.getInstance(true, object : FileUploadFragment.FileSelectionCallback {
                override fun onFileSelectedByUser(imgs: java.util.ArrayList<String>, thumbnail: String) {
                    // An empty selection only shows a toast and leaves dpURL unchanged.
                    if (imgs.isEmpty()) {
                        makeToast("Empty")
                    } else {
                        binding.ivDp.setImage(imgs.first(), true)
                        // Only the first selected path is kept, and it becomes the new dpURL on
                        // the edited userDO.
                        profileVM.userDO.dpURL = imgs.first()
                    }
                }

                override fun onError(msg: String?, code: Int) {

                    makeToast(msg?:"")
                }

            }).apply {
                show(supportFragmentManager)
            }

        })

        binding.tvChange.setOnClickListener(View.OnClickListener {

            // Reuses the avatar's click handler so both controls open the same picker.
            binding.ivDp.performClick()

        })



    }


}
