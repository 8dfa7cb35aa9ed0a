package com.selrivex.common.extensions

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import java.io.File

/**
 * A toast showing the image, with the message under it when there is one. Nothing is shown while
 * the fragment is not attached.
 */
fun makeImgToast(fragment: Fragment, msg: String, @DrawableRes img: Int) {
    val context = fragment.context ?: return
    val layout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(ImageView(context).apply { setImageResource(img) })
        if (msg.isNotEmpty()) addView(TextView(context).apply { text = msg })
    }
    Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        // Centered on the screen rather than at the default bottom position.
        setGravity(Gravity.CENTER, 0, 0)
        @Suppress("DEPRECATION")
        view = layout
    }.show()
}

/**
 * Duration of an audio or video file in milliseconds; 0 when it cannot be read.
 */
fun getMediaDuration(file: File, context: Context): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        // Any failure to open or read the file, such as a missing file, gives 0.
        retriever.setDataSource(context, Uri.fromFile(file))
        // A missing or non-numeric duration also gives 0.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        0L
    } finally {
        // Released on every path, the failing one included, to free the retriever.
        retriever.release()
    }
}
