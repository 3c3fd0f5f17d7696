/*
 * Kotlin extension helpers for views and strings. They inflate layouts, write error-level logs,
 * and turn timestamp strings into "day, short month, year" text using the months string array.
 * They also build "Ks" price text and partly bold spannables, draw an ImageView's drawable into a
 * Bitmap, and show Snackbars. Several extensions have a top-level twin that takes the receiver as
 * its first argument and only delegates to the extension.
 */
package com.jalroza.shopdoora.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R

/**
 * attachToRoot defaults to false, so the parent only supplies layout params and the caller adds
 * the returned view itself.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Logs at error level, tagged with the receiver's runtime class name, and returns the Int that
 * Log.e gives back, which the twin below forwards.
 */
fun Any.showLog(message:Any) = Log.e(this::class.java.name , message.toString())
@JvmName("showLogPlain") fun showLog(any: Any, message: Any): Int = any.showLog(message)

fun TextView.formatDate(date:String) {
    val months = resources.getStringArray(R.array.months)
    // Splitting on "-", "T" and ":" turns a YYYY-MM-DDThh:mm:ss string into year, month and day
    // first; input with fewer than three parts throws IndexOutOfBoundsException.
    val dateParts = date.split("-","T",":")
    // Month "05" becomes index 4 of the months array, cut to its first three characters; a month
    // outside 01..12 or a name shorter than three characters throws.
    val displayStringDate = "${dateParts[2]} ${months[dateParts[1].toInt() - 1].substring(0,3)} ${dateParts[0]}"
    text = displayStringDate
}
@JvmName("formatDatePlain") fun formatDate(textView: TextView, date: String) = textView.formatDate(date)
fun TextView.formatJoinDate(date:String) {
    val months = resources.getStringArray(R.array.months)
    val dateParts = date.split("-","T",":")
    // Same parsing as formatDate, with "Joined " put before the date.
    val displayStringDate = "Joined ${dateParts[2]} ${months[dateParts[1].toInt() - 1].substring(0,3)} ${dateParts[0]}"
    text = displayStringDate
}

fun String.getKsFormat() : SpannableStringBuilder{
    return SpannableStringBuilder()
        .append("Ks $this")
}
@JvmName("getKsFormatPlain") fun getKsFormat(text: String): SpannableStringBuilder = text.getKsFormat()
fun String.getSuffixKsFormat() : SpannableStringBuilder{
    return SpannableStringBuilder()
        .append("$this Ks")
}
@JvmName("getSuffixKsFormatPlain") fun getSuffixKsFormat(text: String): SpannableStringBuilder = text.getSuffixKsFormat()
fun TextView.getBoldDateFormat(prefixMsg: String, date: String){
    val months = resources.getStringArray(R.array.months)
    val dateParts = date.split("-","T",":")
    val builder = SpannableStringBuilder()
        .append(prefixMsg)
    // The start is taken after the prefix, so only the date text gets the bold span.
    val startSpan = builder.length
    val displayStringDate = "${dateParts[2]} ${months[dateParts[1].toInt() - 1].substring(0,3)} ${dateParts[0]}"
    builder.append(displayStringDate)
    val boldSpan = StyleSpan(Typeface.BOLD) // Span to make text bold

    // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start turns bold, but text
    // appended at its end does not.
    builder.setSpan(boldSpan, startSpan, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text = builder
}
fun String.getMsgWithBoldFormat(prefixMsg: String): SpannableStringBuilder{
    return SpannableStringBuilder()
        .append(prefixMsg)
        .apply {
            // Inside apply, length is the builder's, so it equals the prefix length and the bold
            // span covers only the receiver string.
            val startSpan = length
            append(this@getMsgWithBoldFormat)
            val boldSpan = StyleSpan(Typeface.BOLD) // Span to make text bold

            setSpan(boldSpan, startSpan, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
}

fun ImageView.getBitmap() : Bitmap {
    val drawable = drawable
    // The bitmap takes the drawable's intrinsic size, so a null drawable, or one reporting -1 for
    // width or height, makes this call throw.
    return Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw so the drawable fills the whole canvas.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }
}

fun TextView.durationFormatDate(_startDate: String, _endDate:String) {
    val months = resources.getStringArray(R.array.months)
    val startDate = _startDate.split("-","T",":")
    val endDate = _endDate.split("-","T",":")
    // The year is left out, giving text of the form "(DD Mon ~ DD Mon)"; both dates follow the
    // same parsing rules as formatDate.
    val displayStringDate = "(${startDate[2]} ${months[startDate[1].toInt() - 1].substring(0,3)} ~ ${endDate[2]} ${months[endDate[1].toInt() - 1].substring(0,3)})"
    text = displayStringDate

}

fun TextView.durationFormatDateWithClassName(className:String,_startDate: String, _endDate:String) {
    val months = resources.getStringArray(R.array.months)
    val startDate = _startDate.split("-","T",":")
    val endDate = _endDate.split("-","T",":")

    val displayStringDate = "$className (${startDate[2]} ${months[startDate[1].toInt() - 1].substring(0,3)} ~ ${endDate[2]} ${months[endDate[1].toInt() - 1].substring(0,3)})"
    text = displayStringDate

}

fun View.showSnackBar(msg: String, isShort: Boolean = true) = (if (isShort) Snackbar.make(this, msg, Snackbar.LENGTH_SHORT) else Snackbar.make(
    this, msg, Snackbar.LENGTH_LONG)).show()
@JvmName("showSnackBarPlain") fun showSnackBar(view: View, message: String, isShort: Boolean = true) = view.showSnackBar(message, isShort)


fun View.showSnackBarSuccess(message: String, isShort: Boolean = true){
    val snackbar = if (isShort) Snackbar.make(this, message, Snackbar.LENGTH_SHORT) else Snackbar.make(
        this, message, Snackbar.LENGTH_LONG)
    // Black text is set to stand out against the snack_bar_design background applied below.
    snackbar.setTextColor(Color.parseColor("#000000"))
    val snackbarView : View = snackbar.view
    snackbarView.setBackground(context.getDrawable(R.drawable.snack_bar_design))
    snackbar.show()
}
@JvmName("showSnackBarSuccessPlain") fun showSnackBarSuccess(view: View, message: String, isShort: Boolean = true) = view.showSnackBarSuccess(message, isShort)
