/*
 * Feeds image data into a slider and loads each image with Glide into a cropped photo view with a
 * placeholder and a cross-fade. Taps on the photo, its edit button and its remove icon are
 * reported to the listener by slide position. The list can be replaced or changed one item at a
 * time, and each change calls notifyDataSetChanged.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemProductPhotoBinding
import com.jalroza.shopdoora.ui.phaseII.model.ImageData
import com.smarteist.autoimageslider.SliderViewAdapter
import java.util.ArrayList

internal class ProductPhotoSlider(
    private var itemList: ArrayList<ImageData>,
    private val listener: ItemClickListener
) :
    SliderViewAdapter<ProductPhotoSlider.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val binding = ItemProductPhotoBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getCount(): Int = itemList.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position], position)
    }

    inner class ViewHolder(private val binding:ItemProductPhotoBinding):SliderViewAdapter.ViewHolder(binding.root) {
        fun bindData(item:ImageData,position: Int){
            // The position passed to each callback is the one current at bind time.
            binding.root.setOnClickListener {
                listener.onItemClick(position)
            }
            binding.btnEdit.setOnClickListener {
                listener.onEditClick(position)
            }
            binding.ivRemove.setOnClickListener {
                listener.onRemoveClick(position)
            }
            Glide.with(itemView).load(item.imageContent)
                .placeholder(R.drawable.bg_shadow_bottom)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivPhoto)

        }
    }
    interface ItemClickListener{
        fun onItemClick(position: Int)
        fun onEditClick(position: Int)
        fun onRemoveClick(position: Int)
    }

    /**
     * Stores the caller's list by reference, not a copy, so later addItem and deleteItem calls
     * change that same list.
     */
    fun renewItems(itemList: ArrayList<ImageData>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    fun addItem(item: ImageData) {
        this.itemList.add(item)
        notifyDataSetChanged()
    }
    /**
     * removeAt throws IndexOutOfBoundsException when position is outside the list.
     */
    fun deleteItem(position: Int) {
        this.itemList.removeAt(position)
        notifyDataSetChanged()
    }
}
