/*
 * Replaces a video's sound with a music track cut to the video's length, writes the mix to
 * AppConfig.MIXED_VIDEO, saves video thumbnails and raises media volume to maximum.
 * mergeAudioVideo parses and writes files on the calling thread, then posts its result to the main
 * looper. cropAudio reads the video duration from the MP4 header and picks the range of music
 * samples that start within it.
 */
package com.selrivex.rockstar.helper

import android.content.Context
import android.media.AudioManager
import android.media.ThumbnailUtils
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.config.AppConfig
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.common.utils.VideoUtils
import com.coremedia.iso.IsoFile
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import com.googlecode.mp4parser.FileDataSourceImpl
import droidninja.filepicker.utils.ContentUriUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object MediaHelper {

    /**
     * Reports false without touching files when either URL is missing. Otherwise it reports true
     * after writing, even when the music could not be added. Exceptions from parsing the video or
     * writing the file are not caught, so the listener is not called then.
     */
    fun mergeAudioVideo(videoURL: String, musicURL: String?, listener: DataResponse.Callback<Boolean>) {
        if (musicURL.isNullOrEmpty() || videoURL.isEmpty()) {
            Handler(Looper.getMainLooper()).post {
                listener.onResponse(false)
            }
            return
        }

        val movie = MovieCreator.build(videoURL)
        val tracks = ArrayList<Track>()

        for (track in movie.tracks)
            // Keeps every non-sound track of the video, so its own audio is dropped and the music
            // track is added below.
            if ("soun" != track.handler) tracks.add(track)

        if (musicURL.endsWith("mp4")) {
            try {
                // If the music file cannot be parsed, the video itself is parsed again, so its own
                // sound track is cropped and added back.
                val musicMovie = try {
                    MovieCreator.build(musicURL)
                } catch (ex: Exception) {
                    MovieCreator.build(videoURL)
                }

                var audioTrack: Track? = null
                // When several sound tracks exist, the last one found is used.
                for (t in musicMovie.tracks) {
                    if ("soun" == t.handler) {
                        audioTrack = t
                    }
                }
                if (audioTrack != null) {
                    tracks.add(cropAudio(videoURL, audioTrack))
                }
                // If any step fails, movie keeps its original tracks and the video is written with
                // its own audio. addTrack gives the music a new track ID where it clashes.
                movie.tracks = ArrayList()
                tracks.forEach(movie::addTrack)
            } catch (e: Exception) {
                LoggerHelper.sentInfo(e)
            }

        } else {
            try {
                // Any other extension is read directly as a raw AAC stream from the file path.
                tracks.add(cropAudio(videoURL, AACTrackImpl(FileDataSourceImpl(musicURL))))
                movie.tracks = ArrayList()
                tracks.forEach(movie::addTrack)
            } catch (e: Exception) {
                LoggerHelper.sentInfo(e)
            }

        }

        // The output is built from whatever tracks movie holds at this point and overwrites any
        // earlier mix.
        val out = DefaultMp4Builder().build(movie)
        val fos = FileOutputStream(File(AppConfig.MIXED_VIDEO))
        val fc = fos.channel
        out.writeContainer(fc)
        fc.close()
        Handler(Looper.getMainLooper()).post {
            listener.onResponse(true)
        }
    }


    private fun cropAudio(videoPath: String, fullAudio: Track): Track {
        try {
            val movie = IsoFile(videoPath)
            // The length in seconds is duration divided by timescale; a duration of 15000 at
            // timescale 1000 gives 15.0.
            val videoLength = movie.movieBox.movieHeaderBox.duration.toDouble() / movie.movieBox.movieHeaderBox.timescale
            movie.close()



            var time = 0.0
            var lastTime = -1.0
            var startSample = -1L
            var endSample = -1L

            var currentSample = 0L
            // time holds each sample's start time. With delta 1024 at timescale 44100, each sample
            // lasts about 0.0232 s, so for a 15 s video endSample becomes 645, whose start of
            // about 14.98 s is the last one within the length.
            for (delta in fullAudio.sampleDurations) {

                val timeOfSample = delta.toDouble() / fullAudio.trackMetaData.timescale

                // Only the first sample has time <= 0, so startSample is always 0 for a non-empty
                // track.
                if (time > lastTime && time <= 0) {
                    startSample = currentSample
                }
                // endSample ends up as the last sample that starts at or before the video's
                // length.
                if (time > lastTime && time <= videoLength) {
                    endSample = currentSample
                }
                currentSample++
                lastTime = time
                time += timeOfSample
            }
            return CroppedTrack(fullAudio, startSample, endSample)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Reached only after an IOException reading the video, in which case the music is used
        // uncropped.
        return fullAudio
    }

    /**
     * Returns an empty string when context is null or the saved thumbnail's file path cannot be
     * resolved.
     */
    fun getThumbnail(context: Context?, videoURL: String): String {
        var thumbnailPath = ""
        if (context != null) {
            val thumbnailUri = VideoUtils.saveToInternalStorage(
                ThumbnailUtils.createVideoThumbnail(
                    videoURL,
                    MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
                )
            )
            thumbnailPath = ContentUriUtils.getFilePath(context, thumbnailUri) ?: ""
        }
        return thumbnailPath
    }

    fun soundFull(activity: FragmentActivity?) {
        // A null activity makes the cast to AudioManager throw.
        val mgr = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Flags of 0 set the volume without showing the system volume panel.
        mgr.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0
        )
    }
}
