package com.selrivex.rockstar.fragments.post

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrivex.common.extensions.getMediaDuration
import com.selrivex.rockstar.activities.post.TrimActivity
import com.selrivex.rockstar.helper.MediaHelper
import droidninja.filepicker.utils.ContentUriUtils
import java.io.File

/**
 * Headless picker: show adds it without a view, it opens the system picker for one image or video
 * and answers through FileSelectionCallback with the file's path and a thumbnail path, then
 * removes itself. A video longer than maxDurationMs goes through TrimActivity first. A cancelled
 * pick answers nothing.
 */
class FileUploadFragment : Fragment() {

    interface FileSelectionCallback {
        fun onFileSelectedByUser(fileURI: ArrayList<String>, thumbnail: String)
        /**
         * code is the request code of the step that failed, either PICK_FILE or TRIM_VIDEO.
         */
        fun onError(msg: String?, code: Int)
    }

    private var isImage = true
    private var callback: FileSelectionCallback? = null
    // Every caller asks for one file, and one is picked.
    private var count = 1
    /**
     * getInstance sets this, with a default of 20000 ms, which is 20 seconds.
     */
    private var maxDurationMs = 0L

    companion object {
        private const val PICK_FILE = 501
        private const val TRIM_VIDEO = 502

        fun getInstance(
            isImage: Boolean,
            cb: FileSelectionCallback,
            count: Int = 1,
            maxDurationMs: Long = 20000L
        ): FileUploadFragment {
            val fragment = FileUploadFragment()
            fragment.isImage = isImage
            fragment.callback = cb
            fragment.count = count
            fragment.maxDurationMs = maxDurationMs
            return fragment
        }
    }

    fun show(fm: FragmentManager) {
        fm.beginTransaction().add(this, "FileUploadFragment").commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system the callback is gone, so there is nobody to answer.
        if (savedInstanceState != null || callback == null) {
            remove()
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (isImage) "image/*" else "video/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        try {
            // The result returns to this fragment's own onActivityResult, so it must stay added
            // until then.
            startActivityForResult(intent, PICK_FILE)
        } catch (e: ActivityNotFoundException) {
            sendError("No app to pick a file with", PICK_FILE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or failure at either step removes the fragment without calling back, so callers
        // must not wait for an answer.
        if (resultCode != Activity.RESULT_OK) {
            remove()
            return
        }
        when (requestCode) {
            PICK_FILE -> {
                val path = filePath(data?.data)
                if (path.isNullOrEmpty()) {
                    sendError("Unable to read the selected file", requestCode)
                } else if (!isImage && getMediaDuration(File(path), requireContext()) > maxDurationMs) {
                            // The fragment stays added, and the trimmed file comes back through
                            // TRIM_VIDEO.
                            startActivityForResult(
                        Intent(requireContext(), TrimActivity::class.java)
                            .putExtra("PATH", path)
                            .putExtra("TIME", maxDurationMs),
                        TRIM_VIDEO
                    )
                } else {
                    sendFile(path)
                }
            }
            TRIM_VIDEO -> {
                    // TrimActivity returns a Uri under PATH. One without a scheme is read by
                    // filePath as a plain path.
                    val path = filePath(data?.getParcelableExtra<Uri>("PATH"))
                if (path.isNullOrEmpty()) sendError("Unable to read the trimmed video", requestCode)
                else sendFile(path)
            }
        }
    }

    /**
     * A Uri without a scheme (TrimActivity hands back the parsed path) is a plain path.
     */
    private fun filePath(uri: Uri?): String? {
        uri ?: return null
        // A null or empty result is reported through onError by the caller, never sent as a file.
        return if (uri.scheme == null) uri.path else ContentUriUtils.getFilePath(requireContext(), uri)
    }

    /**
     * An image is its own thumbnail; a video's is a frame saved in app storage.
     */
    private fun sendFile(path: String) {
        val thumbnail = if (isImage) path else MediaHelper.getThumbnail(context, path)
        callback?.onFileSelectedByUser(arrayListOf(path), thumbnail)
        remove()
    }

    private fun sendError(msg: String, code: Int) {
        // The callback runs before the removal is committed, while the fragment is still added.
        callback?.onError(msg, code)
        remove()
    }

    private fun remove() {
        // This needs the fragment to still be added for parentFragmentManager. Allowing state loss
        // lets the removal go through after the host saved its state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
