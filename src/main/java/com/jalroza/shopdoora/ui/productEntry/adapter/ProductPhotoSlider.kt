/*
 * Backs an image slider for product photos held in a list of ImageData, loading each photo with
 * Glide using a crossfade. Taps on a photo, its edit button or its remove icon are reported to
 * ItemClickListener with the photo's position, and the listener decides what to do. renewItems,
 * addItem and deleteItem change the list and then refresh the whole slider.
 */
package com.jalroza.shopdoora.ui.productEntry.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemProductPhotoBinding
import com.jalroza.shopdoora.ui.productEntry.model.ImageData
import com.smarteist.autoimageslider.SliderViewAdapter
import java.util.ArrayList

class ProductPhotoSlider(private var itemList: ArrayList<ImageData>, private val listener: ItemClickListener) :
    SliderViewAdapter<ProductPhotoSlider.ViewHolder>() {

    inner class ViewHolder(private val view: ItemProductPhotoBinding) : SliderViewAdapter.ViewHolder(view.root) {
        fun bindData(item: ImageData,position: Int) {
            // The position is captured when the photo is bound; because every list change triggers
            // a full refresh, the photos are bound again and the captured positions stay current.
            view.root.setOnClickListener { listener.onItemClick(position) }
            view.btnEdit.setOnClickListener { listener.onEditClick(position) }
            view.ivRemove.setOnClickListener { listener.onRemoveClick(position) }
            Glide.with(itemView).load(item.imageContent).placeholder(R.drawable.bg_shadow_bottom)
                .centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(view.ivPhoto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?) = ViewHolder(
        ItemProductPhotoBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
    )

    override fun getCount() = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindData(itemList[position], position)

    /**
     * The adapter keeps the list object it is given, so later addItem and deleteItem calls change
     * that same list.
     */
    fun renewItems(itemList: ArrayList<ImageData>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    fun addItem(item: ImageData) {
        itemList.add(item)
        notifyDataSetChanged()
    }

    /**
     * removeAt throws when the position is outside 0 until the list size.
     */
    fun deleteItem(position: Int) {
        itemList.removeAt(position)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
        fun onEditClick(position: Int)
        fun onRemoveClick(position: Int)
    }
}
