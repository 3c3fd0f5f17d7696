/*
 * Top-level helpers used across the app: number, date and duration formatting, SHA-256 hex
 * hashing, square image cropping with uCrop, returning an Activity result, and hiding the soft
 * keyboard. They keep no shared state. The display formatters chain together: getFinalFormat uses
 * isNoDecimalValue to choose between removeDecimalValueWithFormat and decimalFormat. The Number
 * overloads and JvmName wrappers all forward to the Double versions.
 */
package com.jalroza.shopdoora.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.internal.and

/**
 * Returns the phone number when email is null or empty (empty text when both are missing),
 * otherwise the email, also when a phone number is set as well.
 */
fun getEmailOrPhoneNo(email:String?, phoneNo:String?):String{
    return if(email.isNullOrEmpty() ){
        phoneNo ?: ""
    }else if(phoneNo.isNullOrEmpty()){
        email!!
    }
    else
        email!!
}
/**
 * The crop is fixed to a square, capped at size by size, and saved as a JPEG at quality 70 into a
 * new temp file. The result goes to the fragment with request code UCrop.REQUEST_CROP.
 */
fun openCropActivity(sourceUri: Uri,size:Int,context: Context,activity:Fragment) {
    val destinationUri = Uri.fromFile(getImageTempFile())

    val options = UCrop.Options()
    options.setCompressionQuality(70)

    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
    options.setHideBottomControls(false)
    options.setToolbarTitle("Crop Image")
    UCrop.of(sourceUri, destinationUri)
        .withAspectRatio(1.0f,1.0f)
        .withMaxResultSize(size, size)
        .withOptions(options)
        .start(context,activity,UCrop.REQUEST_CROP)
}
/**
 * createTempFile appends a unique part, so calls in the same millisecond still get different files
 * in DCIM/Camera, or in the default temp folder when that folder cannot be used.
 */
private fun getImageTempFile(): File {
    return try {
        File.createTempFile(
            "JPEG_" + System.currentTimeMillis() + "_",
            ".jpg",
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera"
            )
        )
    } catch (e: Exception) {
        File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg")
    }
}


fun milliSecondToDate( milliSeconds: Long, dateFormat: String):String{
    // Create a DateFormatter object for displaying date in specified format.
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    val calendar : Calendar = Calendar.getInstance()
    calendar.timeInMillis = milliSeconds
    return formatter.format(calendar.time)
}

fun getImage(imageName: String?, context : Context): Int {
    // getIdentifier returns 0 when no drawable has this name.
    return context.resources.getIdentifier(imageName, "drawable", context.packageName)
}

fun decimalFormat(number: Double):String{
    // Groups digits in threes and keeps at most two decimals, dropping trailing zeros, so 1234.5
    // gives "1,234.5". Separators follow the default locale.
    val df = DecimalFormat("#,###,###,###.##")
    return df.format(number)
}

fun decimalFormat(number: Int): String = decimalFormat(number.toDouble())

fun decimalPlace(number: Double):Double{
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    return df.format(number).toDouble()
}
fun decimalPlace(number: Number): Double = decimalPlace(number.toDouble())
@JvmName("decimalPlaceExt") fun Number.decimalPlace(): Double = decimalPlace(toDouble())

/**
 * "%,f" yields grouping plus six decimals; keeping the part before the locale's decimal separator
 * gives 1234.0 → "1,234".
 */
fun removeDecimalValueWithFormat(d: Double) : String{
    val formatted = String.format("%,f", d)
    val part= formatted.split(DecimalFormatSymbols.getInstance().decimalSeparator)
    return part[0]
}

fun Double.getFinalFormat() : String{
    // Whole values lose their decimals, so 5.0 gives "5", while 5.25 goes through decimalFormat
    // and gives "5.25".
    return if (isNoDecimalValue(this)){
        removeDecimalValueWithFormat(this)
    }else decimalFormat(this)
}
fun Number.getFinalFormat(): String = toDouble().getFinalFormat()
@JvmName("getFinalFormatPlain") fun getFinalFormat(number: Number): String = number.getFinalFormat()
@get:JvmName("finalFormatOf") val Number.finalFormat: String get() = getFinalFormat(this)
fun isNoDecimalValue(d: Double) : Boolean{
    // The remainder is 0.0 only for whole numbers: 2.5 % 1 is 0.5, and -3.0 % 1 is -0.0, which
    // still equals 0.0.
    return d % 1 == 0.0
}
fun dpToPx(context: Context, valueInDp: Float): Float {
    val metrics: DisplayMetrics = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
}

fun minuteToHourAndMinute(_minute: Int, context: Context) :String{
    // For example, 135 gives hour 2 and mins 15, so the hour_minute string is used. 60 uses hour,
    // and 45 or 0 use minute.
    val hour = _minute / 60
    val mins = _minute % 60
    return if (hour == 0)context.getString(R.string.minute, mins)
    else if (mins == 0)context.getString(R.string.hour, hour)
    else context.getString(R.string.hour_minute, hour, mins)
}

private fun byte2Hex(b: ByteArray): String {
    val buf = StringBuffer()
    var temp = ""
    for (i in b.indices) {
        // Masking with 0xFF turns a signed byte into 0..255, so there is no minus sign. Single
        // digits get a leading "0", so each byte yields two characters and a SHA-256 hash yields
        // 64.
        temp = (b[i] and 0xFF).toString(16)
        if (temp.length == 1) buf.append("0")
        buf.append(temp)
    }
    return buf.toString()
}
fun getSHA256Str(str: String): String {
    var digest: MessageDigest? = null
    try {
        digest = MessageDigest.getInstance("SHA-256")
        digest.update(str.toByteArray(Charset.forName("UTF-8")))
        val hash = digest!!.digest()

        return byte2Hex(hash)

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }

    // Reached only when one of the caught exceptions occurs, so callers get an empty string
    // instead of a hash.
    return ""
}


fun Activity.refreshData(key: String, message : String) {
    val returnIntent = Intent()
    returnIntent.putExtra(key, message)
    // Puts the message under key as RESULT_OK and then finishes, so the launching screen receives
    // it in its result callback.
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
}
@JvmName("refreshDataPlain") fun refreshData(activity: Activity, key: String, message: String) = activity.refreshData(key, message)

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}
@JvmName("hideKeyboardPlain") fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun Activity.hideKeyboard() {
    // When nothing has focus, a new View stands in for the focused view.
    hideKeyboard(currentFocus ?: View(this))
}
@JvmName("hideKeyboardPlain") fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
