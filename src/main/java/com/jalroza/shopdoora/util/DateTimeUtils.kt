/*
 * Converts date strings between an ISO-like timestamp pattern and display patterns, using new
 * US-locale SimpleDateFormat instances on each call so that no formatter is shared. Each converter
 * parses with one pattern and formats with another. Most of them print the stack trace and return
 * null on a ParseException, while the TextView variants write the result, or null, into text. Each
 * JvmName extension delegates to the top-level function of the same name, because both compile to
 * the same JVM signature. formatFTDate and DayOutput split the string by hand instead of parsing
 * it.
 */
package com.jalroza.shopdoora.util

import android.annotation.SuppressLint
import android.widget.TextView
import com.jalroza.shopdoora.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
fun shortDateFormat(inputDate: String?): String? {
    val df1: DateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    val df2: DateFormat = SimpleDateFormat("dd MMM", Locale.US)
    var convertedDate: String? = null
    try {
        // A null input returns null before any parsing; the pattern needs the milliseconds part,
        // so a value without it throws and null is returned.
        val date = df1.parse(inputDate ?: return null)
        convertedDate = df2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return convertedDate
}
@JvmName("shortDateFormatExt") fun String?.shortDateFormat(): String? = shortDateFormat(this)

@SuppressLint("SimpleDateFormat")
fun localDateFormat(inputDate: String?, formatDate: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"): String? {
    // Null or empty input gives an empty string, while a parse failure gives null.
    if (inputDate.isNullOrEmpty()) return ""
    // Inputs with a fractional-seconds part are full timestamps, others are plain dates
    val inputFormat = if(inputDate.split(".").size > 1) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    } else {
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
    val df2 = SimpleDateFormat("dd MMM yyyy", Locale.US)
    var convertedDate: String? = null
    try {
        val parsedDate = inputFormat.parse(inputDate)
        convertedDate = df2.format(parsedDate)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return convertedDate
}
@JvmName("localDateFormatExt") fun String?.localDateFormat(formatDate: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"): String? =
    localDateFormat(this, formatDate)

@SuppressLint("SimpleDateFormat")
fun getDayNumber(date: Date): String {
    // Uses the device locale, unlike the other functions; the result is the zero-padded day of the
    // month.
    return SimpleDateFormat("dd", Locale.getDefault()).format(date)
}
@SuppressLint("SimpleDateFormat")
fun localDateTimeFormat(inputDate: String?): String? {
    val df1 :DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    // hh together with aa gives a 12-hour clock followed by an AM or PM marker.
    val df2 :DateFormat = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.US)
    var convertedDate: String? = null
    try{
        val date: Date = df1.parse(inputDate ?: return null)
        convertedDate = df2.format(date)
    }
    catch (e: ParseException){
        e.printStackTrace()
    }
    return convertedDate
}
@JvmName("localDateTimeFormatExt") fun String?.localDateTimeFormat(): String? = localDateTimeFormat(this)
fun TextView.formatFTDate(date: String, fromDay: String) {
    val monthArray = resources.getStringArray(R.array.months)
    // Splitting on -, T and : gives the pieces year, month, day, hour and so on, so index 2 is the
    // day; fewer than three pieces throws IndexOutOfBoundsException.
    val parsedDate = date.split("-", "T", ":")
    val day = parsedDate[2]
    // The month in the string counts from one, so 05 selects monthArray[4], cut to three
    // characters; a non-numeric month or one outside the array throws.
    val month = monthArray[parsedDate[1].toInt()-1].substring(0, 3)
    val year = parsedDate[0]
    val formattedDate = "$fromDay - $day $month $year"
    text = formattedDate
}
@JvmName("formatFTDatePlain") fun formatFTDate(textView: TextView, date: String, fromDay: String) = textView.formatFTDate(date, fromDay)
fun DayOutput(date: String): String{
    val parsedDate = date.split("-", "T", ":")
    val day = parsedDate[2]
    // The day piece is returned unchanged, with any leading zero kept.
    return "" + day
}
@SuppressLint("SimpleDateFormat")
fun TextView.posLocalDateTimeFormat(inputDate: String?) {
    val df1: DateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    val df2: DateFormat = SimpleDateFormat("dd MMM yyyy 'at' hh:mm aa", Locale.US)
    var convertedDate: String? = null
    try {
        // A null input is parsed as an empty string, which throws, so text ends up null.
        val date: Date = df1.parse(inputDate ?: "")
        convertedDate = df2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        text = convertedDate
        return
    }
    text = convertedDate
}
@JvmName("posLocalDateTimeFormatPlain") fun posLocalDateTimeFormat(textView: TextView, inputDate: String?) = textView.posLocalDateTimeFormat(inputDate)
@SuppressLint("SimpleDateFormat")
fun TextView.posLocalDateFormat(inputDate: String?) {
    // This pattern has no milliseconds; parse stops after the seconds and ignores any trailing
    // fraction.
    val df1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    val df2 = SimpleDateFormat("dd MMM yyyy", Locale.US)
    var convertedDate: String? = null
    try {
        val date = df1.parse(inputDate ?: "")
        convertedDate = df2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        text = convertedDate
        return
    }
    text = convertedDate
}
@JvmName("posLocalDateFormatPlain") fun posLocalDateFormat(textView: TextView, inputDate: String?) = textView.posLocalDateFormat(inputDate)
@SuppressLint("SimpleDateFormat")
fun fullDateTimeFormat(inputDate: String?): String? {
    if (inputDate.isNullOrEmpty()) return ""
    // This runs the opposite way: it reads a display date and writes the timestamp pattern with
    // all time fields zero.
    val df1 = SimpleDateFormat("dd MMM yyyy", Locale.US)
    val df2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    var convertedDate: String? = null
    try {
        val date = df1.parse(inputDate)
        convertedDate = df2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return convertedDate
}
@JvmName("fullDateTimeFormatExt") fun String?.fullDateTimeFormat(): String? = fullDateTimeFormat(this)
