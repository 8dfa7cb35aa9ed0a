/*
 * Saves a video to the public Downloads folder, using a fragment that has no view. getInstance
 * puts url and fileName into fields, show commits the add, and onCreate runs download once, then
 * queues the fragment's own removal. A file: copy that fails is logged; failures before that point
 * are shown as a toast.
 */
package com.selrivex.rockstar.fragments.post

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.common.utils.UIUtils
import java.io.File

/**
 * Headless: show adds it without a view; it saves the video as "<fileName>.mp4" in the public
 * Downloads folder and removes itself. http(s) URLs go through the system DownloadManager, which
 * shows its own notification; a file: URL (a local copy) is copied there directly.
 */
class FileDownloadFragment : Fragment() {

    /**
     * These are kept only in fields, so after a system recreation both are empty again.
     */
    private var url = ""
    private var fileName = ""

    companion object {
        fun getInstance(url: String, fileName: String): FileDownloadFragment {
            val fragment = FileDownloadFragment()
            fragment.url = url
            fragment.fileName = fileName
            return fragment
        }
    }

    fun show(fm: FragmentManager) {
        fm.beginTransaction().add(this, "FileDownloadFragment").commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Downloading only when there is no saved state stops a recreated, empty fragment from
        // starting a second save; the removal runs either way.
        if (savedInstanceState == null) download()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private fun download() {
        // For example, fileName "clip" gives "clip.mp4", whatever extension the URL has.
        val name = "$fileName.mp4"
        val uri = Uri.parse(url)
        try {
            if (uri.scheme == "file") {
                val source = File(uri.path ?: "")
                val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
                Thread {
                    try {
                        target.parentFile?.mkdirs()
                        // true overwrites a file already there. A file: Uri without a path copies
                        // from File(""), which fails and is only logged.
                        source.copyTo(target, true)
                    } catch (e: Exception) {
                        LoggerHelper.log(e)
                    }
                }.start()
            } else {
                val request = DownloadManager.Request(uri)
                    .setTitle(name)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
                (requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            }
        } catch (e: Exception) {
            // Catches what fails before the copy thread starts, such as the Request constructor
            // rejecting a scheme other than http or https.
            UIUtils.makeToast(context, "Unable to download the video: ${e.message}")
        }
    }
}
