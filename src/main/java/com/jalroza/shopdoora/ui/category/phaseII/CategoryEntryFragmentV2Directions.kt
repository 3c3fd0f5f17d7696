/*
 * Holds navigation actions leaving the category entry screen; the private constructor leaves the
 * companion function as the only entry point.
 */
package com.jalroza.shopdoora.ui.category.phaseII

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class CategoryEntryFragmentV2Directions private constructor() {
  companion object {
    /**
     * Carries only the action id, with no arguments.
     */
    fun actionCategoryEntryFragmentV2ToVariationBottomSheetDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_categoryEntryFragmentV2_to_variationBottomSheetDialog)
  }
}
