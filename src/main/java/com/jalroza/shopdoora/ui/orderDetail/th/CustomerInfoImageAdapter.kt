/*
 * Shows order-info images as thumbnails loaded from imgPath and opens a full-screen slider when
 * one is tapped. The slider gets an ImageSliderAdapter over the same imageList and opens on the
 * tapped item's page, so pages line up with rows. The list is replaced whole by addImages.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemThImagesBinding
import com.jalroza.shopdoora.model.response.THOrderDetailResponse
import com.smarteist.autoimageslider.SliderView

class CustomerInfoImageAdapter : RecyclerView.Adapter<CustomerInfoImageAdapter.CustomerInfoImageVH>() {

    /**
     * Starts empty, so the list shows no rows until addImages is called.
     */
    private var imageList: List<THOrderDetailResponse.OrderInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CustomerInfoImageVH(ItemThImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = imageList.size

    private fun getItem(position: Int) = imageList[position]

    override fun onBindViewHolder(holder: CustomerInfoImageVH, position: Int) {
        val data = getItem(position)
        with(holder) { bind(data) }
    }

    /**
     * Keeps the caller's list itself rather than a copy. With no diffing, every row is rebound.
     */
    fun addImages(_photoList: List<THOrderDetailResponse.OrderInfo>) {
        imageList = _photoList
        notifyDataSetChanged()
    }

    inner class CustomerInfoImageVH(private val binding: ItemThImagesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: THOrderDetailResponse.OrderInfo) {
            Glide.with(itemView.context)
                .load(item.imgPath)
                .error(R.drawable.ic_preview_picture)
                .into(binding.ivItemTh)

            binding.ivItemTh.setOnClickListener {
                showPopup()
            }
        }

        private fun showPopup() {
            // The full-screen theme lets the slider fill the screen. Since the dialog is
            // cancelable, back or an outside tap closes it.
            val dialog = Dialog(itemView.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_th_user_images)

            val imageSlider: SliderView = dialog.findViewById(R.id.sliderImageList)
            imageSlider.setSliderAdapter(ImageSliderAdapter(imageList))

            // The position is read at tap time, so the slider opens on the page of the tapped
            // thumbnail.
            imageSlider.setCurrentPagePosition(bindingAdapterPosition)

            dialog.show()
        }
    }

}
