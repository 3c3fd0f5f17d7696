/*
 * After a variation is edited, redraws the dialog's variation list and hides the edit footer so
 * the add button shows again.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

fun refreshVariationsAfterEdit(
    dialog: SubCategoriesBottomDialog,
    btnAddVariation: MaterialButton,
    itemVariationFooterEdit: ConstraintLayout,
) {
    // notifyDataSetChanged rebinds every row, not only the edited one.
    dialog.variationAdapter?.notifyDataSetChanged()
    btnAddVariation.visibility = View.VISIBLE
    itemVariationFooterEdit.visibility = View.GONE
}
