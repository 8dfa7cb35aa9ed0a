/*
 * Wraps a PlayerView around an ExoPlayer instance it creates and owns, so a video at a URI can be
 * played and its start reported. setVideoURI builds an extractor-based media source, prepares the
 * player, binds it to the view and registers the view as its event listener. autoPlay and playLoop
 * are read only inside setVideoURI, so they must be set before it. Of the player events, only
 * errors (logged) and reaching the ready state (forwarded to the single Listener) are acted on.
 * release frees the player, and the next setVideoURI builds a fresh one.
 */
package com.selrivex.rockstar.widgets

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.rockstar.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class VideoPlayer: PlayerView, Player.EventListener {
    private var simpleExoPlayer: SimpleExoPlayer? = null
    private var listener: Listener? = null
    private var autoPlay: Boolean = false
    private var playLoop = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setVideoURI(uri: Uri) {
        val trackSelector = DefaultTrackSelector()

        // The player is created on the first call and after a release; later calls prepare the same
        // instance with a new source.
        if (simpleExoPlayer == null) {
            simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
        }

        // The user agent is built from the app name string resource.
        var dataSourceFactory = DefaultDataSourceFactory(context,Util.getUserAgent(context, context.getString(R.string.app_name)))
        var videoSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

        simpleExoPlayer?.prepare(videoSource)

        // Assigning the view's player property binds its surface and controller to this instance.
        player = simpleExoPlayer

        player?.addListener(this)

        // autoPlay is checked only here, so calling setAutoPlay after setVideoURI has no effect
        // until the next call; use play() instead.
        if(autoPlay) {
            play()
        }

        // REPEAT_MODE_ALL over a single source restarts the same video when it ends.
        player?.repeatMode = if (playLoop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        // The transparent shutter and the kept content leave the last frame visible, instead of an
        // opaque shutter, when the player is reset.
        setShutterBackgroundColor(Color.TRANSPARENT)
        setKeepContentOnPlayerReset(true)
    }

    fun play() {
        simpleExoPlayer?.playWhenReady = true
    }

    fun pause() {
        simpleExoPlayer?.playWhenReady = false
    }

    fun hideControls() {
        useController = false
    }

    fun showControls() {
        useController = true
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        LoggerHelper.log(error)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekProcessed() {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only the state is checked, not playWhenReady. The callback therefore fires while paused,
        // and again each time the player returns to ready after buffering.
        if(playbackState == Player.STATE_READY) {
            listener?.onPlaybackStart()
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setPlayLoop(playLoop: Boolean) {
        this.playLoop = playLoop
    }

    fun addListener(listener: Listener) {
        // Replaces any earlier listener, so only one is held.
        this.listener = listener
    }

    fun isPlaying(): Boolean {
        // Ready but paused gives false, and buffering with playWhenReady true gives false. With no
        // player, the first test fails and the result is false.
        return player?.playbackState == Player.STATE_READY && player?.playWhenReady ?: false
    }

    fun release() {
        simpleExoPlayer?.release()
        // The view's player property still refers to the released instance until setVideoURI
        // assigns a new one.
        simpleExoPlayer = null
    }

    interface Listener {
        fun onPlaybackStart()
    }
}
