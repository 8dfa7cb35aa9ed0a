/*
 * Records a clip with the device camera, or takes one from the gallery, while a chosen music track
 * plays. It then merges that track into the clip and shows a looping preview before moving the
 * shared post flow to its next step. State is shared through the activity-scoped PostVM: postDO
 * holds the video path and credits, downloadedMusic the track, player the audio player, and
 * currentStep and isProgressbarShow drive the host screen. A picked track goes to DownloadService,
 * whose DownloadReceiver stores it and resizes the countdown. A finished recording or a gallery
 * pick calls nextStep, which mixes on a worker thread and ends in proceedToNextStep.
 */
package com.selrivex.rockstar.fragments.post

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.config.AppConfig
import com.selrivex.common.config.MyApplication
import com.selrivex.common.extensions.getMediaDuration
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.common.utils.InternetUtils
import com.selrivex.common.utils.PermissionUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.FragNewPostBinding
import com.selrivex.rockstar.enums.StepEnum
import com.selrivex.rockstar.helper.MediaHelper
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.service.DownloadService
import com.selrivex.rockstar.vm.PostVM
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash

import java.io.File
import java.io.IOException

/**
 * Acts as the PermissionUtils callback for the helper built in setListeners; only the two denial
 * callbacks give the user feedback, as a toast.
 */
class NewPostFragment : BaseFragment(), PermissionUtils.PermissionCallback {
    private lateinit var binding: FragNewPostBinding

    private lateinit var postVM: PostVM

    /**
     * The ViewModel is scoped to the activity, so postDO, downloadedMusic and player are shared
     * with the activity's other fragments and outlive this one; postVM is lateinit, so
     * setDefaultValue relies on this having run first.
     */
    override fun initVM() {
        activity!!.let { context ->
            postVM = ViewModelProviders.of(context).get(PostVM::class.java)
        }
    }

    /**
     * True while recording; flipped by btnRecord and reset by the countdown's onFinish.
     */
    private var start: Boolean = false

    private var timer: CountDownTimer? = null

    /**
     * Every camera recording is written to this one fixed path, so each take replaces the previous
     * file; cameraListener hands this path to nextStep.
     */
    private var filePath: String = "${Environment.getExternalStorageDirectory()}/myVideo.mp4"
    private val file: File = File(filePath)

    /**
     * Countdown length in milliseconds, replaced by the existing post's media length or by a
     * downloaded track's duration; the default 20000 shows as 20000 / 1000 = "20 s".
     */
    private var VIDEO_TIME = 20000L
    private var ONE_SEC = 1000L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding must be inflated before setDefaultValue and setListeners read its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_new_post, container, false)
        setDefaultValue()
        setListeners()
        return binding.run { root }
    }

    private fun setDefaultValue() {
        binding.run {
            camera.setLifecycleOwner(this@NewPostFragment)
            video.setShutterBackgroundColor(Color.BLACK)
            video.setAutoPlay(true)
            video.setPlayLoop(true)
            video.hideControls()
            tvTimer.text = "${VIDEO_TIME / ONE_SEC} s"
        }

        // An existing video URL means the post's media is reused as the soundtrack: the gallery
        // and music picker are locked, and the post's id moves into voiceId and is cleared.
        if (postVM.postDO.videoURL.isNotEmpty()) {
            binding.run {
                btnGallery.visibility = View.INVISIBLE
                postVM.postDO.songId = postVM.postDO.songId
                postVM.postDO.voiceId = postVM.postDO.id
                postVM.postDO.id = ""
                tvAddMusic.text = postVM.postDO.creditDisplay()
                tvAddMusic.isEnabled = false
            }
            val file = File(postVM.postDO.videoURL)

            // The countdown is sized to the reused media, so the recording cannot run longer than
            // its sound.
            VIDEO_TIME = getMediaDuration(file, context!!)

            // A MusicDO is built from the reused video only when no track was downloaded, so
            // audioMixRunnable takes the merge path with that file as urlAAC.
            if (postVM.downloadedMusic == null) {
                postVM.downloadedMusic = MusicDO()
                postVM.downloadedMusic?.run {
                    duration = VIDEO_TIME.toInt()
                    urlAAC = postVM.postDO.videoURL
                    credits = postVM.postDO.creditDisplay()
                }
            }
            timerInit()
        }
    }

    private fun setListeners() {
        binding.run {
            btnCross.setOnClickListener {
                postVM.currentStep.postValue(StepEnum.CANCEL)
            }

            btnOk.setOnClickListener {
                // Credits on the downloaded track are refreshed from the reused post before the
                // flow moves to step TWO.
                if (postVM.postDO.videoURL.isNotEmpty() && postVM.downloadedMusic != null)
                    postVM.downloadedMusic?.credits = postVM.postDO.creditDisplay()

                postVM.currentStep.postValue(StepEnum.TWO)
            }

            btnGallery.setOnClickListener {
                FileUploadFragment.getInstance(
                    false,
                    object : FileUploadFragment.FileSelectionCallback {
                        override fun onFileSelectedByUser(fileURI: ArrayList<String>, thumbnail: String) {
                            // Only the first selected path goes on to be mixed.
                            nextStep(fileURI.first())
                        }

                        override fun onError(msg: String?, code: Int) {
                            makeToast(msg ?: "")
                        }
                    },
                    1,
                    VIDEO_TIME
                ).show(childFragmentManager)
            }

            btnRecord.setOnClickListener {
                // Stopping cancels the countdown, ends the camera recording (which fires
                // onVideoTaken and so nextStep) and pauses the music; starting does the reverse.
                start = if (start) {
                    timer?.cancel()
                    camera.stopVideo()
                    postVM.player?.playWhenReady = false
                    false
                } else {
                    recordingStart()
                    timerStart()
                    camera.takeVideo(file)
                    // Music comes from the reused post's video when there is one, otherwise from
                    // the track's MP3 URL; an empty URL makes onPlayClick do nothing, so the take
                    // is recorded without music.
                    if (postVM.postDO.videoURL.isNotEmpty())
                        onPlayClick(postVM.postDO.videoURL)
                    else
                        onPlayClick(postVM.downloadedMusic?.urlMP3 ?: "")
                    true
                }
            }

            camera.addCameraListener(cameraListener)

            tvAddMusic.setOnClickListener {
                binding.video.pause()
                // The preview is paused on every tap, but the picker opens only when no recording
                // is running.
                if (!camera.isTakingVideo)
                    MusicBSDFragment().show(childFragmentManager, "")
            }

            // Each new track selection starts a download; the receiver's Handler is created on
            // this observer's thread, so results are delivered there.
            postVM.music.observe(this@NewPostFragment, Observer {
                postVM.isProgressbarShow().postValue(true)

                val intent = Intent(context, DownloadService::class.java)
                intent.putExtra("SELECTED_MUSIC", it)
                intent.putExtra("RECEIVER_TAG", DownloadReceiver(Handler()))

                context?.startService(intent)
            })

            flash.setOnClickListener {
                flash.isSelected = !flash.isSelected
                camera.setFlash(if (flash.isSelected) Flash.ON else Flash.OFF)
            }

            cameraChange.setOnClickListener {
                cameraChange.isSelected = !cameraChange.isSelected
                camera.setFacing(if (cameraChange.isSelected) Facing.FRONT else Facing.BACK)
            }
        }
        // Storage, audio and camera permissions are requested with code 100 every time the view is
        // built.
        permissionHelper = PermissionUtils.Builder(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ),
            100
        )
            .setFragment(this)
            .build()
        permissionHelper?.request()
    }

    private val cameraListener = object : CameraListener() {
        // The fixed filePath is passed on, not a path taken from the result.
        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            nextStep(filePath)
        }
    }

    private fun recordingStart() {
        binding.run {
            llRecord.show()
            cameraChange.hide()
            flash.hide()
            btnRecord.setImageResource(R.drawable.ic_video_stop)
        }
    }
    private fun showPreviewLayout() {
        binding.run {
            llRecord.hide()
            llPreview.show()
            camera.hide()
            video.show()
            btnRecord.setImageResource(R.drawable.ic_video_start)
            cameraChange.hide()
            flash.hide()
            btnRecord.setImageResource(R.drawable.ic_video_stop)
        }
    }

    /**
     * Rebuilds the countdown from VIDEO_TIME without starting it; pb.max counts whole seconds, so
     * 15500 ms gives 15, and at 12 s left of 20 the progress reads 20 - 12 = 8.
     */
    private fun timerInit() {
        postVM.isProgressbarShow().postValue(false)

        binding.run {
            pb.max = (VIDEO_TIME / ONE_SEC).toInt()
            tvTimer.text = "${pb.max} s"

            timer = object : CountDownTimer(VIDEO_TIME, ONE_SEC) {
                override fun onTick(millisUntilFinished: Long) {
                    val sec = millisUntilFinished / ONE_SEC
                    tvTimer.text = "${sec} s"
                    pb.progress = (pb.max - sec).toInt()
                }

                // Stops at the time limit even if the user never presses stop, as the stop button
                // does, so the next tap records again.
                override fun onFinish() {
                    start = false
                    postVM.player?.playWhenReady = false
                    binding.camera.stopVideo()
                }
            }
        }
    }

    private fun timerStart() {
        // Rebuilding first makes a VIDEO_TIME changed by a later download apply to this take.
        timerInit()
        timer?.start()
    }

    // The recorded or picked video before any merge, so a later track is merged into it and not
    // into the earlier merge's output.
    private var sourceVideo: String = ""

    /**
     * Reached from the camera listener, the gallery callback and DownloadReceiver; it sets the
     * post's video to the source and shows progress before mixing on a new thread.
     */
    fun nextStep(videoUrl: String) {
        sourceVideo = videoUrl
        postVM.postDO.videoURL = videoUrl

        postVM.isProgressbarShow().postValue(true)

        Thread(audioMixRunnable).start()
    }

    // Merges right away if the audio conversion is done, otherwise waits for it
    private val audioMixRunnable = Runnable {
        try {
            // With no track the preview shows the unmixed clip; proceedToNextStep touches views,
            // so it is posted to the main looper.
            if (postVM.downloadedMusic == null) {
                Handler(Looper.getMainLooper()).post {
                    proceedToNextStep(false)
                }
            } else {
                // When AppConfig reports the audio conversion finished, mixing starts now;
                // otherwise the registered callback starts it later, unless onStop removes it
                // first.
                if(AppConfig.convertResult) {
                    mergeAudioVideo()
                } else {
                    AppConfig.registerCallback(object : DataResponse.Callback<Boolean> {
                        override fun onResponse(data: Boolean) {
                            mergeAudioVideo()
                        }
                    })
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("resp", "$e")
            Handler(Looper.getMainLooper()).post {
                proceedToNextStep(false)
            }
        }
    }

    /**
     * Passed to DownloadService inside the intent; it reports progress codes and, on success, the
     * downloaded MusicDO.
     */
    inner class DownloadReceiver(handler: Handler) :
        ResultReceiver(handler) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)

            if (resultCode == DownloadService.UPDATE_PROGRESS) {
                val progress = resultData.getInt("PROGRESS")
                // Progress 100 comes only from a failed download, which ends the wait.
                if (progress == 100) postVM.isProgressbarShow().postValue(false)
            } else if (resultCode == Activity.RESULT_OK) {
                postVM.downloadedMusic =
                    resultData.getSerializable("SELECTED_MUSIC") as MusicDO

                binding.tvAddMusic.text = postVM.downloadedMusic?.name
                // Duration is in seconds, so 30 becomes 30000 ms; a missing duration gives 0.
                VIDEO_TIME = (postVM.downloadedMusic?.duration?.times(ONE_SEC)) ?: 0

                // With a preview already showing, the video as recorded or picked is merged again
                // with the new track; otherwise the countdown is resized for the next recording.
                if (binding.llPreview.visibility == View.VISIBLE) {
                    nextStep(sourceVideo)
                } else {
                    timerInit()
                }
            }
        }
    }

    /**
     * One player is kept in PostVM and reused across calls; it is paused before the new source is
     * prepared, then started again.
     */
    private fun onPlayClick(voiceURL: String) {
        if (voiceURL.isNotEmpty()) {
            val trackSelector = DefaultTrackSelector()
            if (postVM.player == null) {
                postVM.player = ExoPlayerFactory.newSimpleInstance(requireContext(), trackSelector)
            }
            postVM.player?.playWhenReady = false

            val dataSourceFactory =
                DefaultDataSourceFactory(
                    requireContext(),
                    Util.getUserAgent(requireContext(), "TeleTok")
                )

            val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(voiceURL))

            postVM.player?.prepare(mediaSource)

            MediaHelper.soundFull(activity)

            postVM.player?.playWhenReady = true
        }
    }

    /**
     * Music and preview both stop when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        postVM.player?.playWhenReady = false
        binding.video.pause()
    }

    private var permissionHelper: PermissionUtils? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted(requestCode: Int) {
    }

    override fun onIndividualPermissionGranted(
        requestCode: Int,
        grantedPermission: Array<out String>
    ) {
    }

    override fun onPermissionDenied(requestCode: Int) {
        makeToast(getString(R.string.no_storage_permission))
    }

    override fun onPermissionDeniedBySystem(requestCode: Int) {
        makeToast(getString(R.string.no_storage_permission))
    }

    fun show(fm: FragmentManager) {
        if (InternetUtils.isNetworkAvailable(MyApplication.context())) {
            // The fragment is added only when a network is available, and state loss is allowed so
            // adding works even after the host's state was saved.
            fm.beginTransaction().add(this, "").commitAllowingStateLoss()
        } else {
            makeToast(MyApplication.context().getString(R.string.no_internet_no_attachment))
        }
    }

    fun mergeAudioVideo() {
        // Mixes the clip currently in postDO.videoURL, which nextStep set to the source, with the
        // track's AAC file; the reported Boolean decides whether the mixed output is used.
        MediaHelper.mergeAudioVideo(postVM.postDO.videoURL, postVM.downloadedMusic?.urlAAC,
            object : DataResponse.Callback<Boolean> {
                override fun onResponse(data: Boolean) {
                    proceedToNextStep(data)
                }
            })
    }

    fun proceedToNextStep(merged: Boolean) {
        // Progress is hidden and the preview layout shown whatever the result of the mix.
        postVM.isProgressbarShow().postValue(false)
        showPreviewLayout()
        if(merged) {
            // After a successful merge the post points at the mixed output; otherwise the preview
            // plays the unmixed source.
            postVM.postDO.videoURL = AppConfig.MIXED_VIDEO
        }
        binding.video.setVideoURI(Uri.fromFile(File(postVM.postDO.videoURL)))
    }

    override fun onStop() {
        super.onStop()
        // Drops any waiting conversion callback so a conversion that finishes after the fragment
        // stops does not start a merge.
        AppConfig.removeCallback()
    }
}
