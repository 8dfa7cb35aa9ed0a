package com.selrivex.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.FragReportPostBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet asking why a post is reported. Submit hands the checked reason's text and the
 * comment to the listener and closes the sheet.
 */
class ReportPostBSFragment : BottomSheetDialogFragment() {

    interface Callback {
        fun onReport(reason: String, comment: String)
    }

    private lateinit var binding: FragReportPostBinding
    /**
     * Null until setListener; a submit without a listener only closes the sheet.
     */
    private var listener: Callback? = null

    companion object {
        fun getInstance(): ReportPostBSFragment = ReportPostBSFragment()
    }

    fun setListener(listener: Callback) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_report_post, container, false)
        binding.btnSubmit.setOnClickListener {
            // No checked button gives an empty reason.
            val checked = binding.rgReason.findViewById<RadioButton>(binding.rgReason.checkedRadioButtonId)
            // The reason is the checked button's shown text, not its id.
            listener?.onReport(checked?.text?.toString() ?: "", binding.etComment.text.toString())
            // Dismissed whether or not a listener got the report.
            dismiss()
        }
        return binding.root
    }
}
