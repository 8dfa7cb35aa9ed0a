/*
 * Shows one media file in a dialog, and what it shows depends on the file type. The file path is
 * stored in the fragment arguments under FILE, where getInstance puts it, and is read back from
 * there. Once the view exists, setData shows the image view only for image files. The close button
 * dismisses the dialog.
 */
package com.selrivex.rockstar.fragments.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selrivex.common.base.BaseDialogFragment
import com.selrivex.common.extensions.setImage
import com.selrivex.common.utils.MediaUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.FragShowContentBinding

class ShowContentDialogFragment : BaseDialogFragment() {
    private lateinit var binding: FragShowContentBinding
    /**
     * The value is read from the arguments on each access and is null if there are no arguments or
     * no FILE entry.
     */
    private val file: String? get() = arguments?.getString("FILE")

    companion object {

        /**
         * The file is held in the arguments, so it is kept if the system recreates the fragment.
         */
        fun getInstance(file: String): ShowContentDialogFragment {
            val frag = ShowContentDialogFragment()
            frag.setFile(file)
            return frag
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_show_content, container, false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData runs here because binding is only assigned in onCreateView.
        setData()
    }

    private fun setData() {
        val url = file
        // The image view is hidden first, so audio and any other non-image file leave it hidden.
        binding.ivImageView.visibility = View.GONE

        when {
            // audio content is not displayed here
            MediaUtils.isAudio(url) -> {

            }

            MediaUtils.isImage(url) -> {
                binding.ivImageView.visibility = View.VISIBLE
                binding.ivImageView.setImage(url ?: "")
            }
        }
    }

    private fun setFile(file: String) {
        // This replaces the whole arguments bundle, so any earlier arguments are lost.
        arguments = Bundle().apply { putString("FILE", file) }
    }

}
