/*
 * Appends each variantList entry to variationList, throwing if either is null.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

internal fun SubCategoriesBottomDialog.populateVariationList() {
    subCategoriesModel?.variantList!!.forEach { variationList.add(it) }
}
