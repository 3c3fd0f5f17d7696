/*
 * Supplies SliderView pages, one for each OrderInfo. Each page loads imgPath with Glide,
 * centre-cropped and cross-faded in over a shadow placeholder, and falls back to a preview icon on
 * error. The list is fixed when the adapter is built, and CustomerInfoImageAdapter builds it with
 * its own list.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemThImageSliderBinding
import com.jalroza.shopdoora.model.response.THOrderDetailResponse
import com.smarteist.autoimageslider.SliderViewAdapter

class ImageSliderAdapter(private val imageList: List<THOrderDetailResponse.OrderInfo>) :
    SliderViewAdapter<ImageSliderAdapter.ImageSliderVH>() {

    override fun onBindViewHolder(holder: ImageSliderVH, position: Int) {
        val data = imageList[position]
        with(holder) { bind(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ImageSliderVH {
        // The library's signature declares parent nullable, but inflating the page needs its
        // context.
        val binding =
            ItemThImageSliderBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ImageSliderVH(binding)
    }

    /**
     * The page count equals the list size, so an empty list gives the slider no pages.
     */
    override fun getCount() = imageList.size

    inner class ImageSliderVH(private val binding: ItemThImageSliderBinding) :
        ViewHolder(binding.root) {
        fun bind(orderInfo: THOrderDetailResponse.OrderInfo) {

            Glide.with(itemView)
                .load(orderInfo.imgPath)
                .placeholder(R.drawable.bg_shadow_bottom)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.ic_preview_picture)
                .into(binding.ivItemImageList)
        }
    }
}
