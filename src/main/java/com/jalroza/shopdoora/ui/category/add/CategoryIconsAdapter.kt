/*
 * Shows category icons in a RecyclerView and marks at most the matching ones as selected. The
 * selection lives in two adapter fields, a position and a URL, which every view holder reads on
 * bind and writes on click. An icon shows its marker if either field matches it. Each click
 * reports the choice to OnCategoryClick and then rebinds all rows, so the old marker clears.
 */
package com.jalroza.shopdoora.ui.category.add

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemAddCategoryIconsBinding
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.util.getBitmap

class CategoryIconsAdapter(
    private val iconList: List<CategoryIcon>,
    private val iconUrl: String? = "",
    private val onCategoryClick: OnCategoryClick
) : RecyclerView.Adapter<CategoryIconsAdapter.CategoryIconsVH>() {

    /**
     * -1 means no position is selected. A preselected icon is therefore matched only by url, which
     * starts as iconUrl.
     */
    private var columnIndex = -1
    private var url: String? = iconUrl

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryIconsVH(
        ItemAddCategoryIconsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount() = iconList.size

    override fun onBindViewHolder(holder: CategoryIconsVH, position: Int) {
        holder.setSelectedIcons(iconList)
        holder.bind(iconList)
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position

    inner class CategoryIconsVH(private val binding: ItemAddCategoryIconsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(iconList: List<CategoryIcon>) {
            Glide
                .with(itemView.context)
                .load(iconList[adapterPosition].url)
                .placeholder(R.drawable.ic_preview_picture)
                .fitCenter()
                .into(binding.ivItemAddCategory)
        }

        fun setSelectedIcons(iconList: List<CategoryIcon>) {
            // Example: with iconUrl equal to the third icon's URL and columnIndex -1, position 2
            // shows the marker and the others stay invisible.
            if (columnIndex == adapterPosition || url == iconList[adapterPosition].url) {
                binding.ivItemColor.visibility = View.VISIBLE
            } else {
                binding.ivItemColor.visibility = View.INVISIBLE
            }

            // Tapping an unselected icon selects it; tapping the selected one clears the selection
            binding.ivItemAddCategory.setOnClickListener {
                // Selecting stores both the position and the URL and passes the icon's bitmap.
                // Clearing resets them to -1 and an empty string and passes null bitmap and URL.
                if (binding.ivItemColor.visibility != View.VISIBLE) {
                    columnIndex = adapterPosition
                    url = iconList[adapterPosition].url
                    onCategoryClick.onCategoryClick(
                        adapterPosition, binding.ivItemAddCategory.getBitmap(),
                        iconList[adapterPosition].url
                    )
                } else {
                    columnIndex = -1
                    url = ""
                    onCategoryClick.onCategoryClick(adapterPosition, null, null)
                }
                notifyDataSetChanged()
            }
        }
    }

    interface OnCategoryClick {
        fun onCategoryClick(position: Int, _image: Bitmap?, _url: String?)
        fun onCategoryPosition(bindingAdapterPosition: Int)
    }
}
