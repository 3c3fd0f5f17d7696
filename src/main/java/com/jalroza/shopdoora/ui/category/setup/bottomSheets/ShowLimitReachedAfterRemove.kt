/*
 * Shows the can't-add-more error on the variation name field passed in.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.widget.EditText

fun showLimitReachedAfterRemove(etFooterVariationName: EditText) {
    etFooterVariationName.error = "You can't add anymore"
}
