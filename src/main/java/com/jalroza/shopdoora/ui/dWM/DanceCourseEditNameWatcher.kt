/*
 * Clears the name field's error once its text becomes empty; non-empty edits keep any existing
 * error.
 */
package com.jalroza.shopdoora.ui.dWM

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class DanceCourseEditNameWatcher (
    private val txtInputName: TextInputLayout
        ) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // isNullOrEmpty also covers a null Editable, which the nullable parameter allows.
        if (editable.isNullOrEmpty()) {
            txtInputName.isErrorEnabled = false
            txtInputName.error = ""
        }
    }

}
