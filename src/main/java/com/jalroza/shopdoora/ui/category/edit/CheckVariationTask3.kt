/*
 * Creates a variation through the dialog on the main thread. It picks the header or footer
 * EditText and, for headers, chooses the create method by whether variantID differs from -1.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.util.Log
import android.widget.EditText
import com.jalroza.shopdoora.model.VariantBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckVariationTask3(
    private val dialog: EditSubCategoriesDialog,
    private val name: String,
    private val isHeader: Boolean,
    private val etHeaderVariationName: EditText,
    private val etFooterVariationName: EditText
) {
    suspend fun execute() {
        val body = VariantBody(dialog.subCategoryId, name)
        withContext(Dispatchers.Main) {
            if (isHeader) {
                if (dialog.variantID != -1) {
                    // Logs the dialog's variationList size under its TAG before the header call
                    // that creates the variant without a default.
                    Log.i(dialog.TAG, "checkVariation: ${dialog.variationList.size}")
                    dialog.createVariantWithoutDefault(body, etHeaderVariationName, name)
                } else {
                    dialog.createSimpleVariant(body, etHeaderVariationName, name, isHeader)
                }
            } else {
                // Non-header input always goes to createSimpleVariant with the footer field.
                dialog.createSimpleVariant(body, etFooterVariationName, name, isHeader)
            }
        }
    }
}
