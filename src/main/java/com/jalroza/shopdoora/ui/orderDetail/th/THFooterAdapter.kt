/*
 * Shows picked images stored as base64 in ImageData, decoding each one to a bitmap when its row is
 * bound. A row's remove button only passes its position to onClick. The list changes only when the
 * owner calls addImages or removeImages, so a tap removes nothing by itself.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemThPaymentFooterBinding
import com.jalroza.shopdoora.ui.productEntry.model.ImageData
import com.jalroza.shopdoora.util.ImageUtil

class THFooterAdapter(
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<THFooterAdapter.THFooterVH>() {

    private var imageList = mutableListOf<ImageData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        THFooterVH(
            ItemThPaymentFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Copies the items into this adapter's own list, so later changes to the caller's list do not
     * affect it.
     */
    fun addImages(_photoList: List<ImageData>) {
        imageList.clear()
        imageList.addAll(_photoList)
        notifyDataSetChanged()
    }

    /**
     * Positions come from rows' bindingAdapterPosition. notifyItemRemoved shifts the later rows
     * up, and because their positions are read at click time, they stay correct.
     */
    fun removeImages(position: Int) {
        imageList.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = imageList.size

    override fun onBindViewHolder(holder: THFooterVH, position: Int) {
        // Passes the whole list, and the holder picks its own item by position.
        with(holder) { bind(imageList) }
    }

    inner class THFooterVH(private val binding: ItemThPaymentFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: List<ImageData>) {

            val bitmap =
                ImageUtil.decodeSimpleBase64ToBitmap(base64 = item[bindingAdapterPosition].imageContent)

            binding.ivItemTh.setImageBitmap(bitmap)

            binding.imgBtnRemoveImage.setOnClickListener {
                onClick(bindingAdapterPosition)
            }
        }
    }
}
