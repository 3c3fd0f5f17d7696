package com.jalroza.shopdoora.util

import android.app.DatePickerDialog
import android.content.Context
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DatePickerUtil {

    /**
     * Gets the picked date three ways: dateTextFormat to show ("05 Mar 2021"), serverDateFormat in
     * the pattern given to the picker, and sdf, the date's start in epoch milliseconds.
     */
    interface IDateAction {
        fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long)
    }

    /**
     * Opens a date picker on today. With isMaxDate, dates after today cannot be picked; with
     * ignoreSelect, no limit is set, so dates after today can be picked as well.
     */
    fun openDatePicker(
        format: String,
        action: IDateAction,
        context: Context,
        isMaxDate: Boolean = false,
        ignoreSelect: Boolean = false
    ) {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply {
                    clear()
                    set(year, month, dayOfMonth)
                }
                action.onDateSelect(
                    SimpleDateFormat("dd MMM yyyy", Locale.US).format(picked.time),
                    SimpleDateFormat(format, Locale.US).format(picked.time),
                    picked.timeInMillis
                )
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        if (isMaxDate && !ignoreSelect) dialog.datePicker.maxDate = today.timeInMillis
        dialog.show()
    }

    /**
     * openDatePicker for a fragment that takes the date itself, in the server's date-time pattern.
     */
    fun <T> showDatePicker(fragment: T) where T : Fragment, T : IDateAction =
        openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", fragment, fragment.requireContext())

    fun getDate(milliSeconds: Long, format: String): String =
        SimpleDateFormat(format, Locale.US).format(Date(milliSeconds))
}
