/*
 * After a removal, gives the adapter a copy of the dialog's variation list, redraws it, and swaps
 * the edit footer back for the add button.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

fun refreshVariationsAfterRemove(
    dialog: SubCategoriesBottomDialog,
    btnAddVariation: MaterialButton,
    itemVariationFooterEdit: ConstraintLayout,
) {
    // toMutableList builds a new list, so submitList never receives the dialog's own variationList
    // instance.
    dialog.variationAdapter?.submitList(dialog.variationList.toMutableList())
    dialog.variationAdapter?.notifyDataSetChanged()
    btnAddVariation.visibility = View.VISIBLE
    itemVariationFooterEdit.visibility = View.GONE
}
