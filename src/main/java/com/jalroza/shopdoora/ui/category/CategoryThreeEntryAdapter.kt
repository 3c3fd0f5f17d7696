/*
 * Shows category rows from a list of SearchCategoryResponse items and narrows them by name through
 * Android's Filter. Each row binds an image, a name and a sub-category count, and passes row
 * clicks, edit taps and delete taps to OnCategoryClick with a trailing 0. setCategory stores the
 * list it is given plus a separate backup copy. Filtering always searches that backup and writes
 * its matches back into the displayed list, so setCategory must run before the first filter call.
 */
package com.jalroza.shopdoora.ui.category

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCategoryBinding
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import java.util.ArrayList
import java.util.Locale

class CategoryThreeEntryAdapter(
    private val onCategoryClick: CategoryEntryAdapter.OnCategoryClick,
    private var categoryLst: ArrayList<SearchCategoryResponse>
) :
    RecyclerView.Adapter<CategoryThreeEntryAdapter.CategoryViewHolder>(), Filterable {
    /**
     * Set only by setCategory; reading it any earlier throws, because it is lateinit.
     */
    private lateinit var backUp: ArrayList<SearchCategoryResponse>

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchCategoryResponse) {
            // Both icons are made visible on every bind, whatever the item holds.
            binding.imgEditCategory.visibility = View.VISIBLE
            binding.imgDeleteCategory.visibility = View.VISIBLE

            val context = itemView.context

            setImages(context, item.categoryUrl)

            binding.tvItemCategoryName.text = item.categoryName
            // A count of 0 uses the fixed no-sub-category text; any other count, such as 3, is
            // formatted into subCategoryCount.
            binding.tvItemSubCategoryCount.text = if (item.subCount == 0) {
                context.getString(R.string.noSubCatCount)
            } else {
                context.getString(R.string.subCategoryCount, item.subCount)
            }

            binding.categoryEntryContainer.setOnClickListener {
                onCategoryClick.onItemClick(item.id, 0)
            }

            binding.imgEditCategory.setOnClickListener {
                onCategoryClick.onItemEdit(item.id, 0)
            }

            binding.imgDeleteCategory.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it gives the row's
                // position at that moment rather than at bind time.
                onCategoryClick.onItemDelete(
                    item.id,
                    item.categoryName,
                    bindingAdapterPosition,
                    0
                )
            }
        }

        private fun setImages(
            context: Context,
            categoryUrl: String?
        ) {
            // A null or empty URL shows the placeholder drawable; a URL that fails to load shows
            // the broken-image drawable.
            if (!categoryUrl.isNullOrEmpty()) {
                Glide.with(context)
                    .load(categoryUrl)
                    .error(R.drawable.ic_preview_broken)
                    .into(binding.ivItemCategory)
            } else {

                // The placeholder also goes through Glide, so it replaces any earlier Glide
                // request still aimed at this recycled ImageView.
                Glide.with(context)
                    .load(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_preview_picture
                        )
                    )
                    .into(binding.ivItemCategory)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryLst[position])
    }

    override fun getItemCount(): Int {
        return categoryLst.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategory(categoryLst: ArrayList<SearchCategoryResponse>) {
        // The caller's list object becomes the displayed list, so later filtering clears and
        // refills that same object; only the backup is an independent copy.
        this.categoryLst = categoryLst
        backUp = ArrayList(categoryLst)
        notifyDataSetChanged()
    }

    //Filter
    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<SearchCategoryResponse>()
            // An empty query restores every backed-up item. Otherwise matching is a
            // case-insensitive substring test on categoryName: query "O" keeps "Sofa" and "Boots"
            // but drops "Tea set".
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(backUp)
            } else {
                for (item in backUp) {
                    if (item.categoryName.lowercase(Locale.getDefault())
                            .contains(
                                constraint.toString().lowercase(Locale.getDefault())
                            )
                    ) {
                        filteredList.add(item)
                    }
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            try {
                // The displayed list is emptied and refilled in place, then the whole view is
                // redrawn.
                categoryLst.clear()
                categoryLst.addAll(results?.values as MutableList<SearchCategoryResponse>)
                notifyDataSetChanged()
            } catch (_: Exception) {
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }
}
