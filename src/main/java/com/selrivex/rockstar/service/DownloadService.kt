/*
 * Downloads a MusicDO's MP3 into the cache directory on the IntentService worker thread, reports
 * progress to the ResultReceiver from the intent, then starts an AAC conversion. publish wraps
 * each percentage in a Bundle sent as UPDATE_PROGRESS, or at 100 as Activity.RESULT_OK, and the
 * 100 case calls convertAAC. The MusicDO is changed along the way, urlMP3 becoming the local path
 * and urlAAC the AAC path.
 */
package com.selrivex.rockstar.service

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import cafe.adriel.androidaudioconverter.AndroidAudioConverter
import cafe.adriel.androidaudioconverter.callback.IConvertCallback
import cafe.adriel.androidaudioconverter.model.AudioFormat
import com.selrivex.common.config.AppConfig
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.common.utils.DateUtils
import com.selrivex.rockstar.network.nosql.MusicDO
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection

class DownloadService : IntentService("DownloadService") {
    override fun onHandleIntent(intent: Intent?) {
        val music = intent?.getSerializableExtra("SELECTED_MUSIC") as MusicDO?
        val receiver = intent?.getParcelableExtra<ResultReceiver>("RECEIVER_TAG")
        // The last song's conversion result does not count for this one.
        AppConfig.clearConvertResult()
        // Named by music id, e.g. cacheDir/42.mp3; with no music or id a timestamp is used, so
        // that file is never reused later.
        val path = "$cacheDir/${music?.id ?: DateUtils.getCurrentTimeInMs()}.mp3"
        var count: Int
        try {
            val url = URL(music?.urlMP3)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection.connect()
            // getting file length
            val lengthOfFile = connection.contentLength
            val file = File(path)
            if (file.exists()) {
                val exLength = file.length()
                // A cached file is reused only when its size equals the reported length; an
                // unknown length of -1 never matches, so the file is fetched again.
                if (exLength == lengthOfFile.toLong()) {
                    music?.urlMP3 = path
                    publish(music, receiver, 100,path)
                    return
                }
            }
            // input stream to read file
            val input = BufferedInputStream(connection.getInputStream())
            // Output stream to write file
            val output: OutputStream = FileOutputStream(path)
            val data = ByteArray(1024)
            var total: Long = 0
            while (input.read(data).also { count = it } != -1) {
                total += count.toLong()
                // publishing the progress....
                // An unknown or zero length reports 0 until the download is done.
                val publishProgress = if (lengthOfFile > 0) (total * 100 / lengthOfFile).toInt() else 0
                // Example: 2048 bytes read in full 1024-byte chunks send 50, then compute 100,
                // which is held back so the only 100 comes after the streams close.
                if (publishProgress != 100)
                    publish(music, receiver, publishProgress,path)
                // writing data to file
                output.write(data, 0, count)
            }

            // flushing output
            output.flush()

            // closing streams
            output.close()
            input.close()
            music?.urlMP3 = path
            publish(music, receiver, 100,path)
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed download ends the wait with progress 100, a value the loop never sends.
            receiver?.send(UPDATE_PROGRESS, Bundle().apply { putInt("PROGRESS", 100) })
        }
    }

    private fun publish(musicDO: MusicDO?, receiver: ResultReceiver?, progress: Int,path:String) {
        // Progress below 100 also sets urlMP3 to the local path, so updates carry it before the
        // file is complete.
        if (progress == 100) {
            val bundle = Bundle()
            bundle.putInt("PROGRESS", 100)
            bundle.putSerializable("SELECTED_MUSIC", musicDO)
            receiver?.send(Activity.RESULT_OK, bundle)
            convertAAC(musicDO, receiver)
        } else {
            val bundle = Bundle()
            musicDO?.urlMP3 = path
            bundle.putInt("PROGRESS", progress)
            bundle.putSerializable("SELECTED_MUSIC", musicDO)
            receiver?.send(UPDATE_PROGRESS, bundle)
        }
    }

    companion object {
        /**
         * Result code for progress updates, distinct from Activity.RESULT_OK; DownloadVideoService
         * uses the same value.
         */
        const val UPDATE_PROGRESS = 8344
    }

    private fun convertAAC(musicDO: MusicDO?, receiver: ResultReceiver?) {
        val path = "$cacheDir/${musicDO?.id ?: DateUtils.getCurrentTimeInMs()}.aac"
        musicDO?.urlAAC = path
        val file = File(path)
        // An existing AAC file counts as converted: the result is posted and the receiver gets a
        // second RESULT_OK carrying the urlAAC set above.
        if (file.exists()) {
            AppConfig.postConvertResult()
            val bundle = Bundle()
            bundle.putInt("PROGRESS", 100)
            bundle.putSerializable("SELECTED_MUSIC", musicDO)
            receiver?.send(Activity.RESULT_OK, bundle)
        } else {
            val input = musicDO?.urlMP3.orEmpty()
            val mp3File = File(input)

            // Cleared before converting so only onSuccess posts a result; a failure is just logged
            // and leaves it cleared.
            AppConfig.clearConvertResult()
            AndroidAudioConverter.with(this)
                .setFile(mp3File)
                .setFormat(AudioFormat.AAC)
                .setCallback(object : IConvertCallback {
                    override fun onSuccess(convertedFile: File?) {
                        AppConfig.postConvertResult()
                    }

                    override fun onFailure(error: Exception) {
                        LoggerHelper.log(error)
                    }
                })
                .convert()
        }

    }
}
