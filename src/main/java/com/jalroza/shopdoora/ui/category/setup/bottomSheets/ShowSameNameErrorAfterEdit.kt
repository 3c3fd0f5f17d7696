/*
 * Puts the same-name error text on the name field passed in.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.widget.EditText

fun showSameNameErrorAfterEdit(etFooterVariationName: EditText) {
    etFooterVariationName.error = "Same Name"
}
