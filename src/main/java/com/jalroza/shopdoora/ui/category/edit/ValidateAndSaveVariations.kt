/*
 * Seeds the dialog's variation lists before saving: an empty variationList gets default entries
 * according to isGoldType, and argsVariantList is filled with models whose names follow
 * variationList's order.
 */
package com.jalroza.shopdoora.ui.category.edit

import com.jalroza.shopdoora.model.VariationModel
import com.jalroza.shopdoora.model.response.VariantListByIdResponse
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.VARIATION

// Fills the variation lists with defaults when empty, otherwise mirrors the existing variations into the args list.
internal suspend fun EditSubCategoriesDialog.validateAndSaveVariations() {
    // When the list is empty, gold subcategories get the two gold variations and all others get
    // one "Default", and both lists gain the same names.
    if (variationList.isEmpty()) {
        if (isGoldType) {
            variationList.add(
                VariantListByIdResponse(
                    subCategoryId,
                    VARIATION.GOLD_TYPE.typeName
                )
            )
            variationList.add(
                VariantListByIdResponse(
                    subCategoryId,
                    VARIATION.GOLD_WEIGHT.typeName
                )
            )
            argsVariantList.add(VariationModel(VARIATION.GOLD_TYPE.typeName))
            argsVariantList.add(VariationModel(VARIATION.GOLD_WEIGHT.typeName))
        } else {
            variationList.add(VariantListByIdResponse(subCategoryId, "Default"))
            argsVariantList.add(VariationModel("Default"))
        }
    } else {
        // Models are appended without clearing, so anything argsVariantList already holds stays
        // ahead of these names.
        for (v in variationList) {
            argsVariantList.add(VariationModel(v.name))
        }
    }
}
