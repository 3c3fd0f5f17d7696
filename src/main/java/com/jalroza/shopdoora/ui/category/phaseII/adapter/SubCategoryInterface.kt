/*
 * Callbacks through which the sub-category adapters hand edit, image, delete and variant actions
 * to their host; methods ending in 1 take a second-level item, the rest a first-level one.
 */
package com.jalroza.shopdoora.ui.category.phaseII.adapter

import android.widget.ImageView
import com.jalroza.shopdoora.model.MainCategoryP2

interface SubCategoryInterface {
    fun onEditItemClick1(subCate1: MainCategoryP2.SubCategory2, pos: Int, uText: String)
    fun onEditItemClick(subCate1: MainCategoryP2.SubCategory1, pos: Int, uText: String)
    fun onUpsertImage(subCate1: MainCategoryP2.SubCategory1, pos: Int, img: ImageView)

    fun onDeleteItemClick(id: Int, name: String)
    fun onVariantItemClick1(subCate1: MainCategoryP2.SubCategory2)
    fun onVariantItemClick(subCate1: MainCategoryP2.SubCategory1)
}
