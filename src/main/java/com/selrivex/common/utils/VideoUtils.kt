package com.selrivex.common.utils

import android.graphics.Bitmap
import android.net.Uri
import com.selrivex.common.config.MyApplication
import java.io.File
import java.io.FileOutputStream

object VideoUtils {
    /**
     * Saves a video frame as a JPEG in the app's files folder.
     */
    fun saveToInternalStorage(bmp: Bitmap?): Uri {
        // mkdirs makes the folder the first time and does nothing once it exists.
        val dir = File(MyApplication.context().filesDir, "thumbnails").apply { mkdirs() }
        // Named by the current millisecond, so two saves in the same millisecond write to one
        // file.
        val file = File(dir, "thumb_${DateUtils.getCurrentTimeInMs()}.jpg")
        // A null bitmap still leaves an empty file, and its Uri is returned.
        FileOutputStream(file).use { bmp?.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return Uri.fromFile(file)
    }
}
