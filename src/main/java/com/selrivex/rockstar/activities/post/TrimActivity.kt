/*
 * Trims a video with the timeline trimmer view, taking the video path and a maximum length from
 * the intent and returning the trimmed file's Uri as PATH.
 */
package com.selrivex.rockstar.activities.post

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.extensions.setBackButton
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityTrimBinding
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener

class TrimActivity : BaseActivity(), OnTrimVideoListener {
    override fun initVM() {

    }

    private lateinit var binding: ActivityTrimBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackButton(true)
        setTitle("Video Trimming")
        binding = DataBindingUtil.setContentView(this,R.layout.activity_trim)
        setBackButton(true)
        val path: String? = intent.getStringExtra("PATH")
        // TIME is in milliseconds and defaults to 20000.
        val maxDuration: Long = intent.getLongExtra("TIME",20000)
        binding.timeLine
            .setVideoURI(Uri.parse(path))
        binding.timeLine
            .setMaxDuration((maxDuration/1000).toInt() - 3)
        binding.timeLine
            .setOnTrimVideoListener(this)

    }

    override fun getResult(uri: Uri?) {
        uri?.let {
            // The incoming intent is reused, so its String PATH is overwritten with a Uri. A null
            // uri sets no result, and the caller then sees RESULT_CANCELED.
            setResult(Activity.RESULT_OK,intent.putExtra("PATH", it))
        }
        finish()
    }

    override fun cancelAction() {
        finish()
    }

}
