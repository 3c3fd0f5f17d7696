/*
 * Extension and plain helpers for views, input checks, number and date text, MediaStore image
 * saving and list widgets, each standing alone with no shared state. Each function marked with
 * @JvmName forwards to an extension of the same name, so Java and plain Kotlin callers can pass
 * the receiver as the first argument. That renaming is needed because an extension compiles to a
 * static method taking its receiver first, which would clash on the JVM with the plain function's
 * identical signature.
 */
package com.jalroza.shopdoora.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.IEditTxtActionListener
import com.jalroza.shopdoora.ui.IOnItemSelectedListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat

/**
 * Callers pass their own handler, which runs inside a SafeClickListener instead of being set
 * directly as the click listener.
 */
fun View.setSafeOnClickListener(block: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        block(it)
    }
    setOnClickListener(safeClickListener)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
@JvmName("showToastPlain") fun showToast(context: Context, message: String) = context.showToast(message)

/**
 * With no message, it always shows the connection time-out string resource.
 */
fun Context.showToast() {
    Toast.makeText(
        this,
        this.getString(R.string.connection_time_out),
        Toast.LENGTH_SHORT
    ).show()
}
@JvmName("showToastPlain") fun showToast(context: Context) = context.showToast()

/**
 * A null receiver becomes the text "null", which has no @ and so fails the pattern; a non-null
 * String receiver resolves to the more specific String overload further down.
 */
fun CharSequence?.isValidEmail(): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(this.toString()).matches()

/**
 * Returns null rather than false for a null receiver, so callers must treat the Boolean? result
 * explicitly.
 */
fun CharSequence?.isValidPhoneNumber() = this?.let { Patterns.PHONE.matcher(it).matches() }

/**
 * A valid state shows green text with the check icon, and an invalid one shows gray text with the
 * asterisk; both set only the start drawable.
 */
fun TextView.checkValidation(context: Context, isValidate: Boolean) {
    if (isValidate) {
        this.setTextColor(ContextCompat.getColor(context, R.color.colorGreenLight))
        this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password_fit, 0, 0, 0)
    } else {
        this.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
        this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_asterisk, 0, 0, 0)
    }
}

/**
 * A default DecimalFormat follows the device locale's grouping, so 1234567 gives "1,234,567" in an
 * English locale.
 */
fun decimalSeparator(value: Long): String {
    val formatter = DecimalFormat()
    return formatter.format(value)
}
fun decimalSeparator(value: Int): String = decimalSeparator(value.toLong())
@JvmName("decimalSeparatorExt") fun Long.decimalSeparator(): String = decimalSeparator(this)

/**
 * The snackbar is moved to the top of its parent and pushed down by height pixels, for example to
 * clear a toolbar; the cast requires its view to use FrameLayout parameters.
 */
fun View.showSnackBar(height: Int, message: String) {
    showLog(this, "snack $height")
    val snack = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snack.setBackgroundTint(ContextCompat.getColor(this.context, R.color.colorPrimary))
    val view = snack.view
    view.setPadding(5, 5, 5, 5)
    val snackbarTextView = view.findViewById<TextView>(R.id.snackbar_text)
    snackbarTextView.maxLines = 10
    val params = view.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.TOP
    params.setMargins(0, height, 0, 0)
    view.layoutParams = params
    snack.show()
}

/**
 * This requires a RelativeLayout parent and sets the top margin to the status bar height.
 */
fun View.setMarginInsetsTop() {
    val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
    layoutParams.setMargins(0, StatusHeight.getStatusBarHeight(this.context), 0, 0)
}

@JvmName("getImageUriPlain") fun getImageUri(bitmap: Bitmap, context: Context): Uri = bitmap.getImageUri(context)

/**
 * On Android Q and later, a Pictures entry is inserted first and the PNG is written at full
 * quality through its stream. If writing fails, the half-made record is deleted before the
 * IOException is rethrown, so no empty entry is left behind.
 */
fun Bitmap.getImageUri(context: Context): Uri {
    val bytes = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 50, bytes)
    val filename = "${System.currentTimeMillis()}.png"
    val contentResolver = context.contentResolver
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val imageUri: Uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IOException("Failed to create new MediaStore record.")
        try {
            val stream = contentResolver.openOutputStream(imageUri)
                ?: throw IOException("Failed to get output stream.")
            if (!stream.use { this.compress(Bitmap.CompressFormat.PNG, 100, it) }) {
                throw IOException("Failed to save bitmap.")
            }
        } catch (e: IOException) {
            contentResolver.delete(imageUri, null, null)
            throw e
        }
        return imageUri
    } else {
        // Older releases use the single-call insertImage and parse the string it returns as a Uri.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, this, "Title", null)
        return Uri.parse(path)
    }
}

/**
 * Date.toString yields "EEE MMM dd HH:mm:ss zzz yyyy", so tokens 2, 1 and 5 rebuild the date as
 * day, month name and year.
 */
fun convertDate(date: String): String {
    val dateText = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date).toString()
    return dateText.split(" ")[2] + " " + dateText.split(" ")[1] + " " + dateText.split(" ")[5]
}

fun File.convertFileToContentUri(context: Context): Uri {
    val path =
        MediaStore.Images.Media.insertImage(context.contentResolver, this.absolutePath, null, null)
    return Uri.parse(path)
}
@JvmName("convertFileToContentUriPlain") fun convertFileToContentUri(file: File, context: Context): Uri = file.convertFileToContentUri(context)

fun String.isValidEmail() =
    this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The same layout serves both the closed item and the dropdown rows.
 */
fun AppCompatSpinner.create(
    array: List<String>,
    layoutId: Int = android.R.layout.simple_spinner_dropdown_item
) {
    val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter(this.context, layoutId, array)
    spinnerArrayAdapter.setDropDownViewResource(layoutId)
    this.adapter = spinnerArrayAdapter
}
@JvmName("createPlain") fun create(
    spinner: AppCompatSpinner,
    array: List<String>,
    layoutId: Int = android.R.layout.simple_spinner_dropdown_item
) = spinner.create(array, layoutId)

/**
 * Applies the chosen refresh style and installs a RefreshViewEg with layout parameters taken from
 * DensityUtil.
 */
fun RecyclerRefreshLayout.create(
    context: Context,
    refreshStyle: RecyclerRefreshLayout.RefreshStyle = RecyclerRefreshLayout.RefreshStyle.NORMAL
) {
    val layoutParams = DensityUtil.getLayoutParams(context)
    this.setRefreshStyle(refreshStyle)
    this.setRefreshView(RefreshViewEg(context), layoutParams)
}

fun AppCompatSpinner.onSelectedItem(_onItemSelected: (position: Int) -> Unit) {
    this.onItemSelectedListener = object : IOnItemSelectedListener {
        override fun onItemPositionSelected(position: Int) {
            _onItemSelected(position)
        }
    }
}
@JvmName("onSelectedItemPlain") fun onSelectedItem(spinner: AppCompatSpinner, _onItemSelected: (position: Int) -> Unit) =
    spinner.onSelectedItem(_onItemSelected)

fun EditText.onActionDone(_onActionDone: (actionId: Int) -> Boolean) {
    this.setOnEditorActionListener(object : IEditTxtActionListener {
        override fun onActionDone(actionId: Int) {
            _onActionDone(actionId)
        }
    })
}

fun recyclerDividerCustomDivider(
    context: Context,
    fullWidth: Boolean = false
): DividerItemDecoration {
    // The divider drawable comes from the theme's listDivider attribute, with equal top and bottom
    // insets. The start inset is applied unless fullWidth is set; the typed array is recycled only
    // after the drawable has been read.
    val attrs = intArrayOf(android.R.attr.listDivider)
    val typedArray = context.obtainStyledAttributes(attrs)
    val divider = typedArray.getDrawable(0)
    val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.divider_padding)
    val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.divider_paddingTop)
    val drawable = if (!fullWidth) {
        InsetDrawable(divider, horizontalPadding, verticalPadding, 0, verticalPadding)
    } else {
        InsetDrawable(divider, 0, verticalPadding, 0, verticalPadding)
    }
    typedArray.recycle()
    val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    itemDecoration.setDrawable(drawable)
    return itemDecoration
}
@JvmName("recyclerDividerCustomDividerExt") fun Context.recyclerDividerCustomDivider(fullWidth: Boolean = false): DividerItemDecoration =
    recyclerDividerCustomDivider(this, fullWidth)

/**
 * mutate keeps the tint from affecting other users of the same drawable; a null icon leaves the
 * toolbar unchanged.
 */
fun Toolbar.setNavigationIconColor(color: Int) =
    navigationIcon?.mutate()?.let { drawable ->
        drawable.setTint(color)
        navigationIcon = drawable
    }
