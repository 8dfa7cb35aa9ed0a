/*
 * Shows the posts similar to a chosen post and lets a logged-in user reuse that post's audio to
 * make a new post. The post comes in as an intent extra and is held in postVM.postDO, which every
 * later step reads and which the similar-videos response may replace with its first result. Once
 * that response arrives, the header is filled, the real button handler is installed and
 * PostListFragment shows the list. The button either has DownloadVideoService fetch the video,
 * reporting back through DownloadReceiver, or looks up the music by songId. Both paths open
 * NewPostActivity with request code 2, and any return from it closes this screen.
 */
package com.selrivex.rockstar.activities.post

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.setImage
import com.selrivex.common.extensions.setToolbarText
import com.selrivex.common.extensions.switchFragment
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivitySimilarSongsBinding
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.service.DownloadVideoService
import com.selrivex.rockstar.vm.PostVM

class SimilarSongListActivity : BaseActivity() {
    private lateinit var binding: ActivitySimilarSongsBinding
    lateinit var postVM: PostVM
    override fun initVM() {
        // postVM is lateinit, so it must be assigned here before onCreate reads postDO, or that
        // read throws.
        postVM = ViewModelProviders.of(this).get(PostVM::class.java)
        postVM.getToastMsg()
            .observe(this, Observer { s -> makeToast(s) })
        postVM.isProgressbarShow().observe(this, Observer { show ->
            if (show) showProgressBar() else hideProgressBar()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_similar_songs)
        setBackButton(true)
        // A missing extra falls back to an empty PostDO, so later reads of caption, songId and the
        // rest never meet a null post.
        postVM.postDO = (intent.getSerializableExtra("SELECTED_POST") as PostDO?)?: PostDO()
        setToolbarText(postVM.postDO.caption)
        getSimilarVideos()
        // This is only a placeholder until the similar videos arrive; init() then replaces the
        // listener with the real one.
        binding.btnUse.setOnClickListener { makeToast("Loading, Please wait...") }
    }

    private fun setData() {
        binding.iv.setImage(postVM.postDO.thumbnailURL)
        binding.tvTitle.text = postVM.postDO.caption
        binding.tvUserName.text = postVM.postDO.userName
    }



    private fun getSimilarVideos() {
        postVM.getSimilarVideos(postVM.postDO, object : DataResponse.Listener<List<PostDO>> {
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                binding.pb.hide();
                // A null or empty result keeps the post from the intent; otherwise the first
                // similar post becomes the one shown and the one the button acts on.
                if (dataSource.data != null && !dataSource.data!!.isEmpty()) {
                    postVM.postDO = dataSource.data!!.first()
                }
                setData()
                init();
                switchFragment(R.id.container,PostListFragment().apply {
                    // The fragment gets the raw response list, which may be null.
                    list = dataSource.data
                    similar = true
                })
            }
        })
    }

    private fun init() {
        binding.btnUse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (DataProviderImp.isUserLoggedIn()) {
                    showProgressBar()
                    // An empty songId means there is no music record to look up, so the service
                    // downloads the video and DownloadReceiver continues the flow.
                    if (postVM.postDO.songId.length == 0) {
                        val serviceIntent = Intent(this@SimilarSongListActivity, DownloadVideoService::class.java)
                        serviceIntent.putExtra("SELECTED_POST", postVM.postDO)
                        // The no-argument Handler binds to the looper of the thread running the
                        // click, the main thread, so results arrive there.
                        serviceIntent.putExtra("RECEIVER_TAG", DownloadReceiver(Handler()))
                        startService(serviceIntent)
                    } else {
                        postVM.getMusicById(postVM.postDO.songId,
                            object : DataResponse.Listener<MusicDO> {
                                override fun onResponse(dataSource: DataSource<MusicDO>) {
                                    // On a failed lookup nothing else happens here.
                                    hideProgressBar()
                                    if (dataSource.isSuccess) {
                                        val callIntent = Intent(this@SimilarSongListActivity, NewPostActivity::class.java)
                                        callIntent.putExtra("SELECTED_POST", postVM.postDO)
                                        callIntent.putExtra("SELECTED_MUSIC", dataSource.data)
                                        startActivityForResult(callIntent, 2)
                                    }
                                }
                            })
                    }
                } else
                    AlertDialog.Builder(this@SimilarSongListActivity)
                        .setPositiveButton(R.string.login) { dialog, which ->
                            openLoginActivity()
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .setMessage(getString(R.string.login_first)).show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request and result codes are ignored, so every return from NewPostActivity, cancelled or
        // not, finishes this screen with RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }
    inner class DownloadReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            // Progress updates only hide the bar once they reach 100; lower values change nothing.
            if (resultCode == DownloadVideoService.UPDATE_PROGRESS) {
                val progress = resultData.getInt("PROGRESS")
                if (progress == 100)
                    hideProgressBar()
            } else if (resultCode == Activity.RESULT_OK) {
                hideProgressBar()
                // On this path NewPostActivity gets no SELECTED_MUSIC extra, and the post from the
                // service may be null.
                val post = resultData.getSerializable("SELECTED_POST") as PostDO?
                val callIntent = Intent(this@SimilarSongListActivity, NewPostActivity::class.java)
                callIntent.putExtra("SELECTED_POST", post)
                startActivityForResult(callIntent, 2)
            }
        }

    }
}
