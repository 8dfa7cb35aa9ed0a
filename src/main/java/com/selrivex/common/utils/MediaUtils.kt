package com.selrivex.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.selrivex.common.config.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object MediaUtils {
    private const val MAX_IMAGE_SIDE = 1280

    private val imageTypes = listOf("jpg", "jpeg", "png", "webp", "gif", "bmp")
    private val audioTypes = listOf("mp3", "aac", "m4a", "wav", "ogg")
    private val videoTypes = listOf("mp4", "3gp", "mkv", "webm", "mov")

    /**
     * Decided by the file extension alone, not by the content.
     */
    fun isImage(path: String?) = extension(path) in imageTypes

    fun isAudio(path: String?) = extension(path) in audioTypes

    fun isVideo(url: String?) = extension(url) in videoTypes

    // The extension of a path or URL, without its query, in lower case.
    private fun extension(path: String?): String =
        (path ?: "").substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
            .lowercase(Locale.getDefault())

    /**
     * Scales the image down to at most MAX_IMAGE_SIDE pixels a side and saves it as a JPEG in the
     * cache folder.
     */
    fun compressImage(path: String): Uri {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads only the size, without decoding any pixels.
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Power-of-two steps: a 4000x3000 image gets 4 and decodes at 1000x750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_IMAGE_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        // Named after the source file, so compressing a file of the same name again overwrites the
        // earlier copy.
        val file = File(MyApplication.context().cacheDir, "compressed_" + File(path).nameWithoutExtension + ".jpg")
        // JPEG at quality 80; any transparency in the source is lost.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return Uri.fromFile(file)
    }

    fun delImage(path: String) {
        // The result of delete is ignored, so a missing file is no error.
        File(path).delete()
    }
}
