package com.jalroza.shopdoora.ui.category.setup

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel

class SubCatVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imgEdit: ImageButton = itemView.findViewById(R.id.imgBtn_item_categoryEdit)
    val imgDelete: ImageButton = itemView.findViewById(R.id.imgBtn_item_categoryDelete)
    private val ivItemCate: ImageView = itemView.findViewById(R.id.iv_item_category)
    private val tvItemCate: TextView = itemView.findViewById(R.id.tv_item_categoryTitle)

    fun bind(item: SubCategoriesModel, onCategoryClick: SubCatAdapter.SubCategoryClick) {
        // When a url is set, the Glide load below replaces this bitmap once it finishes.
        ivItemCate.setImageBitmap(item.bitmap)
        tvItemCate.text = item.name
        // A null or empty url falls back to the picked bitmap, or else the preview drawable.
        if(item.url != null && item.url.isNotEmpty()){
            Glide.with(itemView.context).load(item.url).into(ivItemCate)
        }else if(item.bitmap != null){
            Glide.with(itemView.context).clear(ivItemCate)
            ivItemCate.setImageBitmap(item.bitmap)
        }else{
            Glide.with(itemView.context).load(R.drawable.ic_preview_picture).into(ivItemCate)
        }

    }

    /**
     * This is a partial update. With no Glide call, the new bitmap stays shown.
     */
    fun changeItem(item: SubCategoriesModel) {
        ivItemCate.setImageBitmap(item.bitmap)
        tvItemCate.text = item.name
    }

}
