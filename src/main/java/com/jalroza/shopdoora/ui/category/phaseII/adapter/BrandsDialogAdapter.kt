/*
 * Shows a list of BrandSelection items, each with a checkbox, name and logo, and reports each
 * toggle to an ItemClickListener. The check flag on each BrandSelection holds the selection: bind
 * copies it onto the checkbox, and clicks on the row or the checkbox write the new state back into
 * the same object, so it survives view recycling. When isRecommended is true, binding a checked
 * item also reports it to the listener, so pre-checked items are announced as they are shown.
 */
package com.jalroza.shopdoora.ui.category.phaseII.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemBrandBinding
import com.jalroza.shopdoora.model.response.BrandSelection

class BrandsDialogAdapter(
    private var brandLst: ArrayList<BrandSelection>,
    private val listener: ItemClickListener,
    private var isRecommended: Boolean = false
) : RecyclerView.Adapter<BrandsDialogAdapter.BrandDiaViewHolder>() {

    inner class BrandDiaViewHolder(private val binding: ItemBrandBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(brandSelection: BrandSelection) {
            binding.apply {
                if (brandSelection.check) {
                    chkBrandSelect.isChecked = true
                    tvSelect.text = "Unselect"
                    // Runs on every bind, so a checked item that scrolls back into view is
                    // reported to the listener again.
                    if (isRecommended) listener.onItemSelect(brandSelection)
                } else {
                    chkBrandSelect.isChecked = false
                    tvSelect.text = "Select"
                }

                // Glide ties the load to the row view's lifecycle and shows the loading
                // placeholder until the logo arrives.
                Glide.with(root).load(brandSelection.logoUrl)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imgBrandProfile)

                txtBrandName.text = brandSelection.name

                // A tap on the row flips both the checkbox and the model flag before notifying,
                // keeping the two in step.
                root.setOnClickListener {
                    if (chkBrandSelect.isChecked) {
                        chkBrandSelect.isChecked = false
                        brandSelection.check = false
                    } else {
                        brandSelection.check = true
                        chkBrandSelect.isChecked = true
                    }
                    listener.onItemSelect(brandSelection)
                }

                chkBrandSelect.setOnClickListener {
                    // The checkbox has already toggled itself when this listener runs, so
                    // isChecked is the new state and the branches only copy it into the model.
                    if (!chkBrandSelect.isChecked) {
                        chkBrandSelect.isChecked = false
                        brandSelection.check = false
                    } else {
                        brandSelection.check = true
                        chkBrandSelect.isChecked = true
                    }
                    listener.onItemSelect(brandSelection)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandDiaViewHolder {
        return BrandDiaViewHolder(
            ItemBrandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BrandDiaViewHolder, position: Int) {
        val brandSelection = brandLst[position]
        holder.bind(brandSelection)
    }

    override fun getItemCount(): Int {
        return brandLst.size
    }


    interface ItemClickListener {
        fun onItemSelect(brandSelection: BrandSelection)
    }

}
