/*
 * Runs a multi-step post-creation flow whose state lives in PostVM. The activity watches the view
 * model's current step and swaps the matching fragment into the container. It also mirrors the
 * view model's progress and toast messages. On a successful result it may share the caption to a
 * chosen app, then finishes with RESULT_OK.
 */
package com.selrivex.rockstar.activities.post

import android.app.AlertDialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.switchFragment
import com.selrivex.common.utils.AndroidUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityNewPostBinding
import com.selrivex.rockstar.enums.StepEnum.CANCEL
import com.selrivex.rockstar.enums.StepEnum.ONE
import com.selrivex.rockstar.enums.StepEnum.THREE
import com.selrivex.rockstar.enums.StepEnum.TWO
import com.selrivex.rockstar.fragments.post.NewPostFilterFragment
import com.selrivex.rockstar.fragments.post.NewPostFinalFragment
import com.selrivex.rockstar.fragments.post.NewPostFragment
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.vm.PostVM

class NewPostActivity : BaseActivity() {
    private lateinit var binding: ActivityNewPostBinding
    private lateinit var postVM: PostVM
    override fun initVM() {
        // Scoped to this activity, so any fragment that asks its activity for PostVM gets this
        // same instance.
        postVM = ViewModelProviders.of(this).get(PostVM::class.java)
        postVM.toastMsg.observe(this, { makeToast(it) })
        postVM.isProgressbarShow.observe(this, {
            if (it)
                showProgressBar()
            else
                hideProgressBar()
        })
        // Each step change replaces the container's fragment. A null step or any step other than
        // ONE, TWO or THREE goes to onBackPressed, which for CANCEL asks before finishing.
        postVM.currentStep.observe(this, {
            if (it != null)
                when (it) {
                    ONE -> switchFragment(this, R.id.container, NewPostFragment())
                    TWO -> switchFragment(this, R.id.container, NewPostFilterFragment())
                    THREE -> switchFragment(this, R.id.container, NewPostFinalFragment())
                    else -> onBackPressed()
                } else
                onBackPressed()
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
        })
        // On success the caption is shared before the result is set and the activity finishes. On
        // failure only the message is shown and the current step stays.
        postVM.result.observe(this, {
            if (it.isSuccess) {
                sharePost(it.data, postVM.sharedOn)
                setResult(RESULT_OK)
                finish()
                makeToast(R.string.post_success)
            } else
                makeToast(it.msg)
        })
    }

    /**
     * The target app is picked from the id of the tapped icon stored in sharedOn. An id matching
     * none of the three icons shares nothing.
     */
    private fun sharePost(data: PostDO?, sharedOn: Int) {
        when (sharedOn) {
            R.id.iv_fb -> AndroidUtils.shareTextWithLink(this, postVM.postDO.caption, "com.facebook.katana")
            R.id.iv_insta -> AndroidUtils.shareTextWithLink(this, postVM.postDO.caption, "com.instagram.android")
            R.id.iv_whatsapp -> AndroidUtils.shareTextWithLink(this, postVM.postDO.caption, "com.whatsapp")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackButton(true)
        switchFragment(this, R.id.container, NewPostFragment())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_post)
        // Edits the passed post when SELECTED_POST holds a PostDO, otherwise starts from an empty
        // PostDO.
        postVM.postDO = (intent.getSerializableExtra("SELECTED_POST") as? PostDO) ?: PostDO()
        val music = intent.getSerializableExtra("SELECTED_MUSIC") as? MusicDO
        // Music is only pushed when supplied, leaving the view model's music value untouched
        // otherwise.
        if (music != null) postVM.music.postValue(music)
        setListeners()
    }

    override fun onBackPressed() {
        // From TWO, posting ONE makes the currentStep observer swap back to NewPostFragment. THREE
        // and CANCEL need confirmation before finishing, and other steps use the default back
        // behaviour.
        when (postVM.currentStep.value) {
            TWO -> postVM.currentStep.postValue(ONE)
            THREE -> {
                AlertDialog.Builder(this)
                        .setMessage(this.getString(R.string.cannot_revert))
                        .setPositiveButton(R.string.yes) { _, _ -> finish() }
                        .setNegativeButton(R.string.no) { _, _ -> }
                        .show()
            }
            CANCEL -> {
                AlertDialog.Builder(this)
                        .setMessage(this.getString(R.string.cannot_revert))
                        .setPositiveButton(R.string.yes) { _, _ -> finish() }
                        .setNegativeButton(R.string.no) { _, _ -> }
                        .show()
            }
            else -> super.onBackPressed()
        }
    }

    private fun setListeners() {

    }
}
