/*
 * Shows up to nine size-chart slots from a list of uploaded files. Each slot is either an upload
 * prompt or a thumbnail with a delete button. The holder does not change itemList on a tap. It
 * reports add and delete taps to the ItemClickListener with the row position and the item's URLs.
 * Because bind reads itemList.size, the adapter must be notified after the list changes so the
 * slots can switch state.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.RowSizeChartItemBinding
import com.jalroza.shopdoora.model.response.FileUploadResponse

class SizeChartAdapter(
    private val itemList: ArrayList<FileUploadResponse>,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<SizeChartAdapter.PromoViewHolder>() {

    inner class PromoViewHolder(private val binding: RowSizeChartItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FileUploadResponse) {

            val mContext = itemView.context

            Log.i("TASDFADAF", "bind: $item")

            // With a single entry the slot always shows the upload prompt, whatever its url holds.
            // Only lists of two or more entries can show thumbnails.
            if (itemList.size == 1) {
                binding.layoutUpload.visibility = View.VISIBLE
                binding.layoutImage.visibility = View.GONE

            } else if (itemList.size > 1) {

                // An entry with no url is an empty slot and offers upload. Otherwise the entry's
                // thumbnailUrl is loaded, not its url.
                if (item.url.isNullOrEmpty()) {
                    binding.layoutUpload.visibility = View.VISIBLE
                    binding.layoutImage.visibility = View.GONE
                } else {
                    binding.layoutUpload.visibility = View.GONE
                    binding.layoutImage.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(item.thumbnailUrl)
                        .placeholder(R.drawable.loading_animation)
                        .error(R.drawable.ic_preview_picture)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivImageUpload)

                }
            }

            binding.layoutUpload.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after rows move. NO_POSITION shows up while a row is being removed or before a
                // data change has been laid out.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener.onSizeItemAddClick(
                    position,
                    itemList[position].url.toString()
                )
            }
            binding.ivImageDelete.setOnClickListener {
                itemClickListener.onSizeItemDeleteClick(
                    bindingAdapterPosition,
                    item.url.toString(),
                    item.thumbnailUrl.toString()
                )
            }

        }
    }

    interface ItemClickListener {
        fun onSizeItemAddClick(position: Int, url: String)
        fun onSizeItemDeleteClick(position: Int, url: String, thumbnailUrl: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val binding = RowSizeChartItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Caps the rows at nine. A list of 12 entries shows entries 0 to 8, and the rest are never
        // bound.
        return if (itemList.size <= 9) itemList.size else 9
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(itemList[position])
    }
}
