/*
 * Shows category entries in a RecyclerView built on BaseListAdapter, which receives the click
 * callback and a CategoryDiffUtil for comparing items. The base class gets the layout and view
 * holder through getLayoutId and viewType, then calls onBindView, which passes the row's item to
 * CategoryViewHolder.bind. Binding fills in the name, subcategory count and image. It sets
 * edit/delete icon visibility from appName, isCate3 and isForce. It sends taps on the row and on
 * the edit and delete icons to OnCategoryClick with the item's ids.
 */
package com.jalroza.shopdoora.ui.category

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCategoryBinding
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.ui.base.BaseListAdapter

class CategoryEntryAdapter(
    private val onCategoryClick: OnCategoryClick,
    private val appName: String,
    private val isCate3: Boolean,
    private val isForce: Boolean,
) : BaseListAdapter<SearchCategoryResponse, CategoryEntryAdapter.OnCategoryClick>(
    onCategoryClick,
    CategoryDiffUtil()
) {
    override fun getLayoutId(): Int = R.layout.item_category

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on viewType, which returns a CategoryViewHolder for every view it is
        // given.
        val categoryViewHolder = holder as CategoryViewHolder
        val item = getItem(position)
        categoryViewHolder.bind(item)
    }

    override fun viewType(view: View): RecyclerView.ViewHolder {
        val binding = ItemCategoryBinding.bind(view)
        return CategoryViewHolder(binding)
    }

    /**
     * Every callback receives the category id and its mainCategoryId; delete also receives the
     * category name and the row's adapter position.
     */
    interface OnCategoryClick {
        fun onItemClick(id: Int, mainCateId: Int)
        fun onItemEdit(id: Int, mainCateId: Int)
        fun onItemDelete(id: Int, name: String, position: Int, mainCateId: Int)
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchCategoryResponse) {
            // True when appName matches none of the listed names; apps that match take the else
            // branch below.
            val isVisible = appName != "VistraMyanmar" &&
                    appName != "DWM" &&
                    appName != "HiBaby" &&
                    appName != "T&H" &&
                    appName != "CKF" &&
                    appName != "NHL" &&
                    appName != "QueenOfDreamer" &&
                    appName != "Arteriors Furniture" &&
                    appName != "Tyre78" &&
                    appName != "VJV" &&
                    appName != "My Little Toes" &&
                    appName != "MandalayFootwear" &&
                    appName != "Ovigle" &&
                    appName != "PhoTharLa" &&
                    appName != "Sample Store A" &&
                    appName != "InnocentBaby" &&
                    appName != "PyinNyarChun" &&
                    appName != "TheHouse" &&
                    appName != "AppStudio" &&
                    appName != "GoodSupermarket" &&
                    appName != "MedicalWorld" &&
                    appName != "YuttaYoga" &&
                    appName != "SampleStoreB" &&
                    appName != "Borazi" &&
                    appName != "KKAGold"

            // Listed apps show edit/delete only for third-level categories
            if (isVisible) {
                // The icons are hidden only when the category is not third-level and isForce is
                // set: isCate3=false with isForce=true hides them, while isForce=false keeps them
                // shown at any level.
                binding.imgEditCategory.isGone = (!isCate3 && isForce)
                binding.imgDeleteCategory.isGone = (!isCate3 && isForce)
            } else {
                // In this branch visibility follows isCate3 alone, whatever isForce is.
                binding.imgEditCategory.isVisible = isCate3
                binding.imgDeleteCategory.isVisible = isCate3
            }

            val context = itemView.context
            setImages(context, item.categoryUrl)

            binding.apply {
                tvItemCategoryName.text = item.categoryName
                // A zero count shows the fixed noSubCatCount text; any other count, for example 3,
                // is formatted into subCategoryCount.
                tvItemSubCategoryCount.text = if (item.subCount == 0) {
                    context.getString(R.string.noSubCatCount)
                } else {
                    context.getString(R.string.subCategoryCount, item.subCount)
                }
                categoryEntryContainer.setOnClickListener {
                    onCategoryClick.onItemClick(item.id, item.mainCategoryId)
                }
                imgEditCategory.setOnClickListener {
                    onCategoryClick.onItemEdit(item.id, item.mainCategoryId)
                }
                imgDeleteCategory.setOnClickListener {
                    // bindingAdapterPosition is read when the icon is tapped, so it gives the
                    // row's position at that moment rather than at bind time.
                    onCategoryClick.onItemDelete(
                        item.id, item.categoryName, bindingAdapterPosition, item.mainCategoryId
                    )
                }
            }
        }

        /**
         * A null or empty URL loads the preview placeholder drawable; otherwise the URL is loaded,
         * and ic_preview_broken is shown if loading fails.
         */
        private fun setImages(context: Context, images: String?) {
            if (images.isNullOrEmpty()) {
                Glide.with(context)
                    .load(ContextCompat.getDrawable(context, R.drawable.ic_preview_picture))
                    .into(binding.ivItemCategory)
            } else {
                Glide.with(context)
                    .load(images)
                    .error(R.drawable.ic_preview_broken)
                    .into(binding.ivItemCategory)
            }
        }
    }
}
