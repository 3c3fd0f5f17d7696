/*
 * Waits 300 ms, then asks the dialog to load its category icon.
 */
package com.jalroza.shopdoora.ui.category.edit

import kotlinx.coroutines.delay

class CategoryIconTask(
    private val dialog: EditSubCategoriesDialog
) {
    suspend fun execute() {
        delay(300)
        dialog.getCategoryIcon()
    }
}
