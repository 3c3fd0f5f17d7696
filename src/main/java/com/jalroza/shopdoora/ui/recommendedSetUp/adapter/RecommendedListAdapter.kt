/*
 * Lists recommended groups as cards with a thumbnail, a title and product and brand counts, plus
 * edit and delete actions. Each bind loads the thumbnail through Glide, sets the count labels and
 * attaches click handlers that report to RecommendedListener. The edit icon and the whole card
 * both call onItemEdit with the full item, while the delete icon calls onItemDelete with only its
 * id. The adapter reads itemList as given and never changes it.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCategoryBinding
import com.jalroza.shopdoora.model.GetRecommendList

class RecommendedListAdapter(
    private val itemList: ArrayList<GetRecommendList.RecommendedList>,
    private val listener: RecommendedListener
) : RecyclerView.Adapter<RecommendedListAdapter.RecommendedHolder>() {

    inner class RecommendedHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(recommend: GetRecommendList.RecommendedList) = with(binding) {
            Glide.with(binding.root)
                .load(recommend.thumbnailUrlMobile)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.ic_preview_picture)
                .into(ivItemCategory)
            tvItemCategoryName.text = recommend.title
            ViewLine.visibility = View.VISIBLE
            // A count of 0 hides its label, so the singular text set below never shows for zero.
            tvItemSubCategoryCount.visibility =
                if (recommend.productCount == 0) View.GONE else View.VISIBLE
            tvItemBrandCount.visibility =
                if (recommend.brandCount == 0) View.GONE else View.VISIBLE
            // Any count of 1 or less is written in the singular, so 5 gives "5 Products" and 1
            // gives "1 Product"; brands follow the same rule.
            tvItemSubCategoryCount.text = if (recommend.productCount > 1)
                recommend.productCount.toString() + " Products" else "1 Product"
            tvItemBrandCount.text = if (recommend.brandCount > 1)
                recommend.brandCount.toString() + " Brands" else "1 Brand"
            // Handlers are replaced on every bind, so a recycled row reports the item it currently
            // shows.
            imgEditCategory.setOnClickListener {
                listener.onItemEdit(recommend)
            }
            imgDeleteCategory.setOnClickListener {
                listener.onItemDelete(recommend.id)
            }
            root.setOnClickListener {
                listener.onItemEdit(recommend)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedHolder {
        val binding =
            ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendedHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendedHolder, position: Int) =
        holder.bind(itemList[position])

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface RecommendedListener {
        fun onItemEdit(recommend: GetRecommendList.RecommendedList)
        fun onItemDelete(id: Int)
    }
}
