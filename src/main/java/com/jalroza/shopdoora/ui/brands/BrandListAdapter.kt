/*
 * Shows brands in a RecyclerView, one row each with name, description and logo, and lets the user
 * search them by name. The constructor or setBrand supplies the data. backUp keeps the full set,
 * and brandsList holds only the rows currently shown. A query passed to getFilter runs
 * performFiltering over backUp, then publishResults refills brandsList in place. Row taps and the
 * edit and delete buttons are only forwarded to the ItemClickListener.
 */
package com.jalroza.shopdoora.ui.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemBrandListBinding
import com.jalroza.shopdoora.model.response.Brand

import java.util.Locale

class BrandListAdapter(
    private var brandsList: ArrayList<Brand>,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<BrandListAdapter.BrandHolder>(), Filterable {

    /**
     * Full unfiltered list that every query is matched against; it starts as a copy of the
     * constructor list and is reassigned in setBrand.
     */
    private var backUp: ArrayList<Brand> = ArrayList(brandsList)

    /**
     * Replaces the shown list and rebuilds backUp from it, so later queries filter the new data.
     * Any filter currently shown is dropped until a query runs again.
     */
    fun setBrand(brandsList: ArrayList<Brand>) {
        this.brandsList = brandsList
        // This must be a separate copy because publishResults clears brandsList in place. If both
        // fields shared one instance, filtering would also empty the full set.
        this.backUp = ArrayList(brandsList)
        notifyDataSetChanged()
    }


    inner class BrandHolder(private val binding: ItemBrandListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(brand: Brand) {

            binding.tvBrandName.text = brand.name
            binding.tvBrandDesc.text = brand.description
            // If the logo cannot be loaded, Glide shows img_upload in its place.
            Glide.with(binding.root)
                .load(brand.logoUrl)
                .error(R.drawable.img_upload)
                .into(binding.ivBrandProfile)

            binding.root.setOnClickListener {
                listener.onItemClick(brand)
            }

            // Delete passes only the id and name, while click and edit pass the whole Brand.
            binding.imgBtnDelete.setOnClickListener {
                listener.onItemDelete(brand.id, brand.name)
            }

            binding.imgBtnEdit.setOnClickListener {
                listener.onItemEdit(brand)
            }

        }

    }

    /**
     * The adapter itself never removes or changes a brand after these callbacks, so the host must
     * call setBrand to show any change.
     */
    interface ItemClickListener {
        fun onItemClick(brand: Brand)
        fun onItemDelete(id: Int, brandName: String)
        fun onItemEdit(brand: Brand)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandHolder {
        val binding =
            ItemBrandListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandHolder(binding)

    }

    override fun onBindViewHolder(holder: BrandHolder, position: Int) {
        holder.bind(brandsList[position])
    }

    override fun getItemCount(): Int {
        return brandsList.size
    }


    override fun getFilter(): Filter {
        return filter
    }


    // Filters the backed-up full list by a case-insensitive name match
    private val filter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {

            val filterList: ArrayList<Brand> = ArrayList()
            // An empty query copies all of backUp, which restores the full list.
            if (charSequence.toString().isEmpty()) {
                filterList.addAll(backUp)
            } else {
                for (brand in backUp) {
                    // Both sides are lowercased in the default locale, so the query "ox" matches
                    // both "Fox" and "OXBOW".
                    if (brand.name.lowercase(Locale.getDefault())
                            .contains(charSequence.toString().lowercase(Locale.getDefault()))
                    ) {
                        filterList.add(brand)
                    }
                }
            }
            val results = FilterResults()
            results.values = filterList
            return results
        }


        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            try {
                // If the results are not a collection, the shown list is left unchanged.
                val values = filterResults?.values as? Collection<Brand> ?: return
                // This runs on the UI thread after performFiltering has finished on a worker
                // thread, so brandsList is only changed here.
                brandsList.clear()
                brandsList.addAll(values)
                notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }

    }


}
