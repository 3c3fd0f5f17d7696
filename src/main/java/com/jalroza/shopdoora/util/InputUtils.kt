package com.jalroza.shopdoora.util

import android.content.Context
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Calls [afterTextChanged] with the new text after every edit.
 */
fun EditText.afterChanges(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = afterTextChanged(s.toString())
    })
}

/**
 * Shows [errorMessage] on [layout] while the text is neither a phone number nor an email, then runs [onChange].
 */
fun EditText.phoneTextChanges(errorMessage: String, layout: TextInputLayout, onChange: () -> Unit) {
    afterChanges { text ->
        val valid = text.isValidEmail() || text.isValidPhoneNumber() == true
        layout.isErrorEnabled = !valid
        layout.error = if (valid) null else errorMessage
        onChange()
    }
}

/**
 * Shows [errorMessage] on [layout] while the password is empty, then runs [onChange].
 */
fun EditText.loginPasswordTextChanges(errorMessage: String, layout: TextInputLayout, onChange: () -> Unit) {
    afterChanges { text ->
        layout.isErrorEnabled = text.isEmpty()
        layout.error = if (text.isEmpty()) errorMessage else null
        onChange()
    }
}

@Suppress("DEPRECATION")
fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

@JvmName("isNetworkConnectedPlain")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()
