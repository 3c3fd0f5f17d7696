/*
 * Shows the same-name error message on the given variation name field.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.widget.EditText

fun showSameNameErrorAfterRemove(etFooterVariationName: EditText) {
    etFooterVariationName.error = "Same Name"
}
