/*
 * Lets the user preview the post's video with a selectable GL filter, then encodes it with that
 * filter and a watermark into a compressed file and, when music was downloaded, mixes that audio
 * in. onCreateView wires the horizontal filter list, the next button and a looping ExoPlayer
 * preview. A filter tap stores the choice on the shared PostVM and applies it to the preview, so
 * processVideo later rebuilds the same filter for encoding. Encoding completion starts a runnable
 * on a new thread that either skips or runs the audio merge, and only then is step three posted.
 * Callbacks touch views only through a main-looper Handler.
 */
package com.selrivex.rockstar.fragments.post

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.config.AppConfig
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.rockstar.R
import com.selrivex.rockstar.adapter.FilterAdapter
import com.selrivex.rockstar.databinding.FragPostFilterBinding
import com.selrivex.rockstar.enums.FilterType
import com.selrivex.rockstar.enums.StepEnum
import com.selrivex.rockstar.helper.MediaHelper
import com.selrivex.rockstar.vm.PostVM
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter
import com.daasuu.gpuv.player.PlayerScaleType
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import java.io.File

class NewPostFilterFragment : BaseFragment(), FilterAdapter.Callback {

    private lateinit var binding: FragPostFilterBinding
    private lateinit var postVM: PostVM

    override fun initVM() {
        // Scoped to the activity, so the fragments of each post step share one PostVM and its
        // postDO, filterType and downloadedMusic.
        postVM = ViewModelProviders.of(requireActivity()).get(PostVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_post_filter, container, false)
        // setData needs the binding and, through playerInit, reads postDO.videoURL, so postVM must
        // already be set here.
        setData()
        setHasOptionsMenu(true)
        return binding.root
    }

    private fun setData() {
        binding.rvFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilter.adapter = FilterAdapter(this)
        binding.btnNext.setOnClickListener { processVideo() }
        playerInit()
    }

    private fun playerInit() {
        // A new player is made each time the view is created and released in onDestroyView.
        player = ExoPlayerFactory.newSimpleInstance(requireContext(), DefaultTrackSelector())
        val sourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
        val videoSource: MediaSource = ExtractorMediaSource.Factory(sourceFactory).createMediaSource(Uri.parse(postVM.postDO.videoURL))
        player?.prepare(videoSource)
        // Looping keeps the preview running so filters can be compared on any part of the clip.
        player?.repeatMode = Player.REPEAT_MODE_ALL
        player?.volume = 1f
        player?.playWhenReady = true
        binding.video.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_WIDTH)
        binding.video.setSimpleExoPlayer(player)
    }

    private var player: SimpleExoPlayer? = null

    private fun processVideo() {

        //gen thumbnail
        postVM.postDO.thumbnailURL = MediaHelper.getThumbnail(context, postVM.postDO.videoURL)

        //watermark
        val watermarkBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_watermark)

        val watermarkFilter = GlWatermarkFilter(watermarkBitmap, GlWatermarkFilter.Position.LEFT_TOP)

        //video compress
        GPUMp4Composer(postVM.postDO.videoURL, AppConfig.COMPRESSED_VIDEO)
                .size(480, 854)
                .videoBitrate(1639680)
                .mute(false)
                .filter(GlFilterGroup(FilterType.createGlFilter(postVM.filterType), watermarkFilter))
                .listener(object : GPUMp4Composer.Listener {
                    override fun onProgress(progress: Double) {
                        // progress runs from 0.0 to 1.0 and toInt truncates, so 0.437 shows as
                        // 43%.
                        val percentage = (progress * 100).toInt()
                        Handler(Looper.getMainLooper()).post { binding.tvPercentage.text = "$percentage%" }
                        LoggerHelper.log("Progress-$percentage%")
                    }

                    override fun onCompleted() {
                        // Integer division rounds down, so a 5.9 MB file logs 5MB and anything
                        // under 1 MB logs 0MB.
                        LoggerHelper.log("Size-" + File(AppConfig.COMPRESSED_VIDEO).length() / (1024 * 1024) + "MB")

                        //video music mix
                        postVM.postDO.videoURL = AppConfig.COMPRESSED_VIDEO
                        Thread(audioMixRunnable).start()
                    }

                    // Cancel only logs, so the progress view shown below stays visible and the step
                    // does not advance. A failure hides it and tells the user, on the main looper.
                    override fun onCanceled() {
                        LoggerHelper.log("onCanceled")
                    }

                    override fun onFailed(exception: Exception) {
                        LoggerHelper.log(exception.toString())
                        Handler(Looper.getMainLooper()).post {
                            binding.llPb.hide()
                            makeToast("Unable to process your video at this time, please try again later")
                        }
                    }
                })
                .start()

        // Shown right after start; this file hides it only on failure, and a successful run ends
        // through isProgressbarShow instead.
        binding.llPb.show()
    }

    private var audioMixRunnable =
            Runnable {

                // A null downloadedMusic or an empty urlAAC skips the merge, and passing false
                // keeps videoURL on the compressed file.
                if (postVM.downloadedMusic?.urlAAC.isNullOrEmpty())
                    Handler(Looper.getMainLooper()).post { proceedToNextStep(false) }
                else
                    MediaHelper.mergeAudioVideo(postVM.postDO.videoURL, postVM.downloadedMusic?.urlAAC, object : DataResponse.Callback<Boolean> {
                        // On false only a toast appears, so the step does not advance and the
                        // progress view stays visible.
                        override fun onResponse(data: Boolean) {
                            if (data) {
                                proceedToNextStep(data)
                            } else {
                                makeToast("Unable to process your video at this time, please try again later")
                            }
                        }
                    })
            }

    private fun proceedToNextStep(mixed: Boolean) {
        // postValue is used because this is reached from the merge callback as well as from the
        // main looper.
        postVM.isProgressbarShow().postValue(false)
        if (mixed) {
            // Switches to the merged file only when the merge reported success.
            postVM.postDO.videoURL = AppConfig.MIXED_VIDEO
        }
        postVM.currentStep.postValue(StepEnum.THREE)
    }

    override fun onItemClick(data: FilterType) {
        // Stored so processVideo encodes with the filter last shown in the preview.
        postVM.filterType = data
        binding.video.setGlFilter(FilterType.createGlFilter(data))
    }

    override fun onPause() {
        super.onPause()
        // The GL preview surface and the player must follow the fragment lifecycle or rendering
        // and playback continue while paused.
        binding.video.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause so the preview surface and playback resume together.
        binding.video.onResume()
        player?.playWhenReady = true
    }

    // The player was made with this view, so it goes with it.
    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
    }
}
