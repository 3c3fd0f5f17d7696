/*
 * Diffs SearchCategoryResponse lists: two entries are the same item when their ids match. A
 * matched entry is rebound only when it no longer equals its old value.
 */
package com.jalroza.shopdoora.ui.category

import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class CategoryDiffUtil : BaseDiffUtil<SearchCategoryResponse>() {
    override fun areItemsTheSame(oldItem: SearchCategoryResponse, newItem: SearchCategoryResponse): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SearchCategoryResponse, newItem: SearchCategoryResponse): Boolean {
        return oldItem == newItem
    }
}
