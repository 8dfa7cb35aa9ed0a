/*
 * getInstance puts the listener straight into a field; the dialog opens on the current date, and
 * onDateSet forwards the confirmed pick to that listener, doing nothing while it is null.
 */
package com.selrivex.common.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker that opens on today and hands the picked date to the listener; month is zero-based,
 * as in Calendar.MONTH.
 */
class SelectDateFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * onDateChange gets the year, the zero-based month and the day of the month exactly as the
     * picker reports them.
     */
    interface SelectDateListener {
        fun onDateChange(year: Int, month: Int, day: Int)
    }

    private var listener: SelectDateListener? = null

    companion object {
        fun getInstance(listener: SelectDateListener): SelectDateFragment {
            val fragment = SelectDateFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read when the dialog is built, so the picker starts on the date of that moment.
        val today = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(), this,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Nothing is adjusted: picking a day in the third month gives month 2.
        listener?.onDateChange(year, month, dayOfMonth)
    }
}
