/*
 * Lays out a list of GetAddCourse entries, showing each row as either an upload slot or a filled
 * course card. Taps on the slot and on the delete button go to ItemClickListener with the row
 * position and image path. A list with one entry always shows just the upload slot. In a longer
 * list, an entry with a null or empty imgPath shows the slot, and any other entry shows its name,
 * price and image. Each bind sets the visibility of both layouts, so a recycled row does not keep
 * the previous row's state.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCourseCombineBinding
import com.jalroza.shopdoora.model.GetAddCourse
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

class CourseCombineAdapter(private val itemList: ArrayList<GetAddCourse>,
                           private val listener: ItemClickListener
) :
    RecyclerView.Adapter<CourseCombineAdapter.CombineViewHolder>() {

    interface ItemClickListener {
        fun onSizeItemAddClick(position: Int, url: String)
        fun onSizeItemDeleteClick(position: Int, url: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombineViewHolder {
        val binding = ItemCourseCombineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CombineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CombineViewHolder, position: Int) {
        val combineImages = itemList[position]
        holder.bind(combineImages)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class CombineViewHolder(private val binding: ItemCourseCombineBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: GetAddCourse) {
            val context = itemView.context

            // With exactly one entry, that entry's content is ignored and the row is shown as the
            // upload slot.
            if (itemList.size == 1) {
                binding.layoutUpload.visibility = View.VISIBLE
                binding.layoutImage.visibility = View.GONE
            } else {
                // bind only runs for an existing position, so the list is not empty and this check
                // always holds in this branch.
                if (itemList.size > 1) {
                    val imgPath = item.imgPath
                    if (imgPath == null || imgPath.isEmpty()) {
                        binding.layoutUpload.visibility = View.VISIBLE
                        binding.layoutImage.visibility = View.GONE
                    } else {
                        binding.layoutUpload.visibility = View.GONE
                        binding.layoutImage.visibility = View.VISIBLE
                        binding.txtCourseTitle.text = item.name
                        // A null price throws; otherwise the value is converted to Int, then
                        // formatted by getFinalFormat and getSuffixKsFormat.
                        binding.txtCoursePrice.text = getSuffixKsFormat(getFinalFormat(item.price!!.toInt()))

                        // Shows loading_animation until the image arrives, crops the image to fill
                        // the view and cross-fades it in.
                        Glide.with(context)
                            .load(item.imgPath)
                            .placeholder(R.drawable.loading_animation)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.ivImageUpload)
                    }
                }
            }

            // The position and path are read when the tap happens, not at bind time, so they
            // follow moves in the list. A null path at that position is passed on as empty.
            binding.layoutUpload.setOnClickListener { listener.onSizeItemAddClick(bindingAdapterPosition, itemList[bindingAdapterPosition].imgPath.orEmpty()) }

            // A null path at the tapped position throws.
            binding.ivImageDelete.setOnClickListener { listener.onSizeItemDeleteClick(bindingAdapterPosition, itemList[bindingAdapterPosition].imgPath!!) }
        }
    }
}
