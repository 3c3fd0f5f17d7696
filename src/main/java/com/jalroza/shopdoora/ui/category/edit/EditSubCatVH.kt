package com.jalroza.shopdoora.ui.category.edit

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.MainSubCategories

class EditSubCatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivItemCategory: ImageView = itemView.findViewById(R.id.iv_item_category)
    val tvItemCategoryTitle: TextView = itemView.findViewById(R.id.tv_item_categoryTitle)
    val imgEdit: ImageButton = itemView.findViewById(R.id.imgBtn_item_categoryEdit)
    val imgDelete: ImageButton = itemView.findViewById(R.id.imgBtn_item_categoryDelete)

    fun bind(item: MainSubCategories, onCategoryClick: EditSubCatAdapter.EditSubCategoryClick) {
        // When a url is set, Glide then loads into this same view, so this bitmap shows only
        // until that load finishes.
        ivItemCategory.setImageBitmap(item.bitmap)

        tvItemCategoryTitle.text = item.name
        // A null or empty url shows the item's bitmap, or the preview placeholder if it has none.
        if (!item.url.isNullOrEmpty()) {
            Glide.with(itemView.context).load(item.url)
                .error(R.drawable.ic_preview_broken).into(ivItemCategory)
        } else if (item.bitmap != null) {
            Glide.with(itemView.context).clear(ivItemCategory)
            ivItemCategory.setImageBitmap(item.bitmap)
        } else {

            Glide.with(itemView.context).load(R.drawable.ic_preview_picture)
                .error(R.drawable.ic_preview_broken).into(ivItemCategory)
        }
    }

    /**
     * Sets the bitmap directly without Glide, so an updated bitmap appears on the payload update.
     */
    fun changeItem(item: MainSubCategories) {
        ivItemCategory.setImageBitmap(item.bitmap)
        tvItemCategoryTitle.text = item.name
    }
}
