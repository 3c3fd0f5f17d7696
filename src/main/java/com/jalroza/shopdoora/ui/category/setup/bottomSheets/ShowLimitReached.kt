/*
 * Sets a can't-add-more error message on the given variation name field.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.widget.EditText

fun showLimitReached(etFooterVariationName: EditText) {
    etFooterVariationName.error = "You can't add anymore"
}
