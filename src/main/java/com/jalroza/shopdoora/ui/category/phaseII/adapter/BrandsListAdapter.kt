/*
 * Shows a list of Brand items where each row shows either an upload icon or the brand's name and
 * logo. With exactly one item, that item shows the upload icon whatever its id. With more, only
 * items whose brandId is 0 show the icon, and the rest show title and logo. Tapping the upload
 * icon reports the row's position and logo URL through onSizeItemAddClick.
 */
package com.jalroza.shopdoora.ui.category.phaseII.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemBrandDisplayListBinding
import com.jalroza.shopdoora.model.MainCategoryP2.Brand

class BrandsListAdapter(
    private var brandList: ArrayList<Brand>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<BrandsListAdapter.BrandHolder>() {

    inner class BrandHolder(private val binding: ItemBrandDisplayListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(brand: Brand) {
            binding.apply {
                // For example, a list holding only one entry always renders it as the upload icon,
                // even if it is a real brand.
                if (brandList.size == 1) {
                    imgUpload.visibility = View.VISIBLE
                    layoutImage.visibility = View.GONE
                } else if (brandList.size > 1) {
                    // A brand id of 0 marks the "add" slot
                    if (brand.brandId == 0) {
                        imgUpload.visibility = View.VISIBLE
                        layoutImage.visibility = View.GONE
                    } else {
                        imgUpload.visibility = View.GONE
                        layoutImage.visibility = View.VISIBLE
                        txtBrandTitle.text = brand.brandName
                        Glide.with(root).load(brand.logoUrl)
                            .placeholder(R.drawable.loading_animation).centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivImageUpload)
                    }
                }

                imgUpload.setOnClickListener {
                    // bindingAdapterPosition is read at click time, so it gives the holder's
                    // current position and can be RecyclerView.NO_POSITION if the item was removed
                    // before layout.
                    listener.onSizeItemAddClick(bindingAdapterPosition, brand.logoUrl)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandHolder {
        return BrandHolder(
            ItemBrandDisplayListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BrandHolder, position: Int) {
        val brand = brandList[position]
        holder.bind(brand)
    }

    override fun getItemCount(): Int {
        return brandList.size
    }

    interface ItemClickListener {
        fun onSizeItemAddClick(position: Int, url: String)
        fun onSizeItemDeleteClick(position: Int, url: String)
    }
}
