/*
 * Downloads a PostDO's video into the cache directory as an MP4 on the IntentService worker thread
 * and reports progress to the ResultReceiver from the intent. The flow matches DownloadService: a
 * cached file of the reported length is reused, otherwise bytes stream in 1024-byte chunks with
 * percentages sent as UPDATE_PROGRESS and one RESULT_OK at 100. There is no conversion step;
 * publish calls AppConfig.postConvertResult right after the RESULT_OK, and this service never
 * clears that result first.
 */
package com.selrivex.rockstar.service

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import com.selrivex.common.config.AppConfig
import com.selrivex.common.utils.DateUtils
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection

class DownloadVideoService : IntentService("DownloadVideoService") {
    override fun onHandleIntent(intent: Intent?) {
        val post = intent?.getSerializableExtra("SELECTED_POST") as PostDO?
        val receiver = intent?.getParcelableExtra<ResultReceiver>("RECEIVER_TAG")
        // Named by post id, e.g. cacheDir/7.mp4, or by the current time when post or id is null.
        val path = "$cacheDir/${post?.id ?: DateUtils.getCurrentTimeInMs()}.mp4"
        var count: Int
        try {
            val url = URL(post?.videoURL)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection.connect()
            // getting file length
            val lengthOfFile = connection.contentLength
            val file = File(path)
            if (file.exists()) {
                val exLength = file.length()
                // With an unknown length of -1 a cached file never matches, so it is downloaded
                // again.
                if (exLength == lengthOfFile.toLong()) {
                    post?.videoURL = path
                    publish(post, receiver, 100,path)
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
                // A computed 100 is not sent from the loop; the publish after the streams close is
                // the only one, so RESULT_OK arrives once per download.
                if (publishProgress != 100)
                    publish(post, receiver, publishProgress,path)
                // writing data to file
                output.write(data, 0, count)
            }

            // flushing output
            output.flush()

            // closing streams
            output.close()
            input.close()
            post?.videoURL = path
            publish(post, receiver, 100,path)
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed download ends the wait with progress 100, a value the loop never sends.
            receiver?.send(UPDATE_PROGRESS, Bundle().apply { putInt("PROGRESS", 100) })
        }
    }

    private fun publish(postDO: PostDO?, receiver: ResultReceiver?, progress: Int,path:String) {
        if (progress == 100) {
            val bundle = Bundle()
            bundle.putInt("PROGRESS", 100)
            bundle.putSerializable("SELECTED_POST", postDO)
            receiver?.send(Activity.RESULT_OK, bundle)
            AppConfig.postConvertResult()
        } else {
            val bundle = Bundle()
            // Progress updates already carry the local path in videoURL, before the file is
            // complete.
            postDO?.videoURL = path
            bundle.putInt("PROGRESS", progress)
            bundle.putSerializable("SELECTED_POST", postDO)
            receiver?.send(UPDATE_PROGRESS, bundle)
        }
    }

    companion object {
        const val UPDATE_PROGRESS = 8344
    }

}
