/*
 * Shows recommended brands in a RecyclerView, where each row displays either an upload button or a
 * brand logo with its name. onCreateViewHolder inflates a row binding, onBindViewHolder hands the
 * item at that position to BrandHolder.bind, and bind reads the adapter's whole brandList to
 * decide which view to show. Taps on the upload button go to the ItemClickListener with the row's
 * current position and the brand's logo URL.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemBrandDisplayListBinding
import com.jalroza.shopdoora.model.RecommendBrand
import androidx.recyclerview.widget.RecyclerView

class AssociateBrandListAdapter(
    private var brandList: ArrayList<RecommendBrand>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<AssociateBrandListAdapter.BrandHolder>() {

    inner class BrandHolder(private val binding: ItemBrandDisplayListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(brand: RecommendBrand) = with(binding) {
            // With exactly one item in the list, the row shows the upload button whatever the
            // brand's id is.
            if (brandList.size == 1) {
                imgUpload.visibility = View.VISIBLE
                layoutImage.visibility = View.GONE
            } else
                if (brandList.size > 1) {
                    // In a longer list, id 0 gets the upload button; any other id shows the logo
                    // and name.
                    if (brand.id == 0) {
                        imgUpload.visibility = View.VISIBLE
                        layoutImage.visibility = View.GONE
                    } else {
                        imgUpload.visibility = View.GONE
                        layoutImage.visibility = View.VISIBLE
                        txtBrandTitle.text = brand.name
                        Glide.with(binding.root)
                            .load(brand.logoUrl)
                            .placeholder(R.drawable.loading_animation)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.ivImageUpload)
                    }
                }
            // This listener is set on every bind, but on logo rows imgUpload is GONE and cannot be
            // tapped. bindingAdapterPosition is read at click time, so it gives the row's position
            // then, not at bind time.
            imgUpload.setOnClickListener {
                listener.onSizeItemAddClick(
                    bindingAdapterPosition,
                    brand.logoUrl
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandHolder {
        val binding =
            ItemBrandDisplayListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandHolder, position: Int) =
        holder.bind(brandList[position])

    override fun getItemCount(): Int {
        return brandList.size
    }

    /**
     * Only onSizeItemAddClick is called by this adapter.
     */
    interface ItemClickListener {
        fun onSizeItemAddClick(position: Int, url: String)
        fun onSizeItemDeleteClick(position: Int, url: String)
    }
}
