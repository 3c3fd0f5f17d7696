/*
 * Waits 300 ms without blocking a thread, then calls getCategoryIcon.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import kotlinx.coroutines.delay

internal suspend fun SubCategoriesBottomDialog.delayedGetCategoryIcon() {
    delay(300) // Delay for 300 milliseconds
    getCategoryIcon()
}
