/*
 * Shows a whole list of category icons as one outer row that hosts a horizontal grid with four
 * rows. setItems replaces the stored list, and the single holder hands that full list to a
 * CategoryIconsAdapter built on each bind. Icon clicks travel from that inner adapter through the
 * holder to the constructor lambda as position, bitmap and url.
 */
package com.jalroza.shopdoora.ui.category.add

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemAddCategoryBinding
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.util.GridSpacingItemDecoration

class AddCategoryAdapter(private val onCategoryChoose: (Int, Bitmap?, String?) -> Unit) :
    RecyclerView.Adapter<AddCategoryAdapter.AddCategoryVH>() {

    private val items: MutableList<CategoryIcon> = ArrayList()

    /**
     * Clearing first keeps entries from earlier calls from piling up, and the full refresh rebinds
     * the one row.
     */
    fun setItems(list: List<CategoryIcon>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    inner class AddCategoryVH(private val binding: ItemAddCategoryBinding) :
        RecyclerView.ViewHolder(binding.root),CategoryIconsAdapter.OnCategoryClick {
        private val spanCount = 4
        fun bind(items: List<CategoryIcon>) {
            val layoutManager =
                GridLayoutManager(itemView.context, spanCount, GridLayoutManager.HORIZONTAL, false)

            // A fresh inner adapter is made on every bind, so it shows whatever the items list
            // holds at that moment.
            val categoryIconsAdapter = CategoryIconsAdapter(items,"",this)
            binding.rcItemCategoryIcon.apply {
                // The setup is posted, so it runs after the current bind call returns.
                this.post {
                    this.layoutManager = layoutManager
                    // A recycled or rebound row keeps its decoration, so adding another would
                    // stack the spacing.
                    if (this.itemDecorationCount == 0) {
                        this.addItemDecoration(GridSpacingItemDecoration(spanCount, 50, false))
                    }
                    adapter = categoryIconsAdapter
                }

            }
        }

        override fun onCategoryClick(position: Int, image: Bitmap?, url: String?) {
            onCategoryChoose(position, image, url)
        }

        override fun onCategoryPosition(bindingAdapterPosition: Int) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddCategoryVH {
        val itemBinding =
            ItemAddCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddCategoryVH(itemBinding)
    }

    override fun onBindViewHolder(holder: AddCategoryVH, position: Int) {
        holder.bind(items)
    }

    override fun getItemCount(): Int {
        return 1//list size one because only one item need to show & bind it with list.
    }


}
