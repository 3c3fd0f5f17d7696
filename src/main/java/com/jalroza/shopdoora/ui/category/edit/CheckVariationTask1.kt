/*
 * Builds a VariantBody from the dialog's subCategoryId and the given name. It then switches to the
 * main thread and passes the body, with the header or footer field, to one of the dialog's create
 * methods.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.widget.EditText
import com.jalroza.shopdoora.model.VariantBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckVariationTask1(
    private val dialog: EditSubCategoriesDialog,
    private val name: String,
    private val isHeader: Boolean,
    private val etHeaderVariationName: EditText,
    private val etFooterVariationName: EditText
) {
    suspend fun execute() {
        val body = VariantBody(dialog.subCategoryId, name)
        // Runs on Main because the dialog calls receive EditText views.
        withContext(Dispatchers.Main) {
            if (isHeader) {
                // -1 means no variant ID is set; with an ID set, header names go to
                // createVariantWithoutDefault.
                if (dialog.variantID != -1) {
                    dialog.createVariantWithoutDefault(body, etHeaderVariationName, name)
                } else {
                    dialog.createSimpleVariant(body, etHeaderVariationName, name, isHeader)
                }
            } else {
                dialog.createSimpleVariant(body, etFooterVariationName, name, isHeader)
            }
        }
    }
}
