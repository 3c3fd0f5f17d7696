/*
 * Appends a variation to the dialog's shared variationList if it is not already there and the list
 * is below its cap, then submits the list and refreshes the add button and footer edit row.
 * Duplicates and full lists instead show an error on the name field. The cap is five entries when
 * appName is "KKAGold" and three otherwise; the gold and non-gold branches under "KKAGold" run the
 * same steps. Only the UI calls are moved to the main dispatcher, so the list change and
 * submitList run on the caller's dispatcher.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.model.VariationModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SubCategoriesBottomDialog.checkVariation(
    model: VariationModel,
    btnAddVariation: MaterialButton,
    itemVariationFooterEdit: ConstraintLayout,
    etFooterVariationName: EditText
) {
    if (appName == "KKAGold") {
        if (isGoldType) {
            // Gold logic
            if (variationList.size >= 3) {
                // Runs before the add, so noSetItem gets the size before the add: a list of 3
                // passes 3 with the flag true.
                footerAdapter.noSetItem(variationList.size, true)
            }

            // With 4 entries the model is added to make 5; with 5 the limit message shows.
            if (variationList.size < 5) {
                // Duplicates are found through VariationModel equality, so what counts as "the
                // same name" depends on its equals.
                if (!variationList.contains(model)) {
                    // Inserting at index size appends to the end.
                    variationList.add(variationList.size, model)
                    variationAdapter?.submitList(variationList)

                    withContext(Dispatchers.Main) {
                        refreshVariationsAfterAdd(this@checkVariation,
                            btnAddVariation,
                            itemVariationFooterEdit
                        )
                    }
                } else {
                    // Handle duplicate variation
                    withContext(Dispatchers.Main) {
                        showSameNameError(
                            etFooterVariationName
                        )
                    }
                }
            } else {
                // Show gold limit message
                withContext(Dispatchers.Main) {
                    showLimitReached(etFooterVariationName)
                }
            }
        } else {
            if (variationList.size >= 3) {
                footerAdapter.noSetItem(variationList.size, true)
            }

            if (variationList.size < 5) {
                if (!variationList.contains(model)) {
                    variationList.add(variationList.size, model)
                    variationAdapter?.submitList(variationList)

                    withContext(Dispatchers.Main) {
                        refreshVariationsAfterAdd(this@checkVariation,
                            btnAddVariation,
                            itemVariationFooterEdit
                        )
                    }
                } else {
                    // Handle duplicate variation
                    withContext(Dispatchers.Main) {
                        showSameNameError(
                            etFooterVariationName
                        )
                    }
                }
            } else {
                // Show limit message
                withContext(Dispatchers.Main) {
                    showLimitReached(etFooterVariationName)
                }
            }
        }
    } else {
        // Outside "KKAGold" the footer is told once two entries exist, with the flag false.
        if (variationList.size >= 2) {
            footerAdapter.noSetItem(variationList.size, false)
        }

        // Cap of three: 2 entries can still take one more, 3 shows the limit message.
        if (variationList.size < 3) {
            if (!variationList.contains(model)) {
                variationList.add(variationList.size, model)
                variationAdapter?.submitList(variationList)

                withContext(Dispatchers.Main) {
                    refreshVariationsAfterAdd(this@checkVariation,
                        btnAddVariation,
                        itemVariationFooterEdit
                    )
                }
            } else {
                // Handle duplicate variation
                withContext(Dispatchers.Main) {
                    showSameNameError(etFooterVariationName)
                }
            }
        } else {
            // Show limit message
            withContext(Dispatchers.Main) {
                showLimitReached(etFooterVariationName)
            }
        }
    }
}
