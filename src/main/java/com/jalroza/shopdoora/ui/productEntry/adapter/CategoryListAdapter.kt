/*
 * Shows an expandable list of categories in which at most one row is open at a time, with its
 * sub-categories in a nested SubCategoryAdapter. A row click changes clickedPosition and rebinds
 * every row, so each row's open or closed look is derived again from that one field. A
 * sub-category choice comes back through the row's holder, which records it in subClickedPosition
 * and forwards it to the outer listener. mainCategoryPosition and subCategoryPosition expose the
 * current selection, and either is -1 when nothing is selected at that level.
 */
package com.jalroza.shopdoora.ui.productEntry.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCategoryListBinding
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.Category.SubCategory
import java.util.ArrayList

class CategoryListAdapter(
    private var itemList: ArrayList<Category>,
    private var clickedPosition: Int,
    private var listener: SubCategoryAdapter.ItemChooseListener,
) : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {
    /**
     * Index of the sub-category last chosen inside the open row; it is reset to -1 whenever the
     * open row changes or closes.
     */
    private var subClickedPosition = -1

    inner class ViewHolder(private val view: ItemCategoryListBinding) :
        RecyclerView.ViewHolder(view.root), SubCategoryAdapter.ItemChooseListener {
        fun bindData(item: Category) {
            Glide.with(itemView).load(item.url).centerCrop().placeholder(R.drawable.ic_temp)
                .into(view.ivLogo)
            view.tvName.text = item.name
            // A fresh nested adapter is built on every bind, with this holder as its listener, so
            // choices reach onItemChoose below.
            val categoryAdapter = SubCategoryAdapter(item.subCategory, -1, this)
            view.rvChild.adapter = categoryAdapter
            val anim: Animation = if (clickedPosition == bindingAdapterPosition) {
                AnimationUtils.loadAnimation(itemView.context, R.anim.slide_down)
            } else {
                AnimationUtils.loadAnimation(itemView.context, R.anim.fade_out)
            }
            view.rvChild.startAnimation(anim)
            // The checkbox is inverted relative to expansion: it is unchecked when the row is open
            // and checked when it is closed.
            if (clickedPosition == bindingAdapterPosition) {
                view.rvChild.visibility = VISIBLE
                view.cbSelected.isChecked = false
            } else {
                view.rvChild.visibility = GONE
                view.cbSelected.isChecked = true
            }
            // Example: with row 1 open, tapping row 2 sets clickedPosition to 2 and rebinds all
            // rows, so row 2 opens and row 1 closes; tapping row 2 again sets it to -1 and every
            // row closes.
            view.root.setOnClickListener {
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition
                    subClickedPosition = -1
                    notifyDataSetChanged()
                } else {
                    view.rvChild.visibility = GONE
                    clickedPosition = -1
                    subClickedPosition = -1
                    notifyDataSetChanged()
                }
            }
            // Toggling the box only shows or hides this row's child list locally and leaves
            // clickedPosition unchanged, so the next full rebind restores the adapter's state.
            view.cbSelected.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val anim: Animation =
                        AnimationUtils.loadAnimation(itemView.context, R.anim.fade_out)
                    view.rvChild.startAnimation(anim)
                    view.rvChild.visibility = GONE
                } else {
                    val anim: Animation =
                        AnimationUtils.loadAnimation(itemView.context, R.anim.slide_down)
                    view.rvChild.startAnimation(anim)
                    view.rvChild.visibility = VISIBLE
                }
            }
        }

        /**
         * The choice is recorded before being forwarded, so subCategoryPosition is already current
         * when the listener runs.
         */
        override fun onItemChoose(position: Int, selectedCategory: SubCategory) {
            subClickedPosition = position
            listener.onItemChoose(position, selectedCategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemCategoryListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindData(itemList[position])

    /**
     * Each position gets its own view type, so RecyclerView never reuses one row's holder for
     * another position.
     */
    override fun getItemViewType(position: Int) = position
    val mainCategoryPosition: Int
        get() = clickedPosition
    val subCategoryPosition: Int
        get() = subClickedPosition
}
