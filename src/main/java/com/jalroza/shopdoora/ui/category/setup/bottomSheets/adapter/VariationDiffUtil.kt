package com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter

import com.jalroza.shopdoora.ui.base.BaseDiffUtil

/**
 * Variation rows (VariationModel, VariantListByIdResponse) are data classes: equal rows are the same row.
 */
class VariationDiffUtil<T : Any> : BaseDiffUtil<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
