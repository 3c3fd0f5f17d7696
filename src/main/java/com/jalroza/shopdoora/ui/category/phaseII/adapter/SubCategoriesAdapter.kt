/*
 * Shows first-level sub-categories as expandable rows. Each row can build a nested second-level
 * list and open a popup menu for variant, edit and delete actions. Binding resets a recycled row
 * to its collapsed, non-editing state before filling in the title and image. Menu choices and the
 * inline edit form pass the current item and its position to SubCategoryInterface. The host pushes
 * new data back through setItems or changeItems2.
 */
package com.jalroza.shopdoora.ui.category.phaseII.adapter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemSubcategorySetupBinding
import com.jalroza.shopdoora.model.MainCategoryP2

/**
 * Keeps the given list by reference, and rows read it by binding position, so it must match what
 * the adapter was last notified of.
 */
class SubCategoriesAdapter(
    private var subCategoryLst: ArrayList<MainCategoryP2.SubCategory1>, private var clickedPosition: Int,
    private val listener: SubCategoryInterface,
    private val itemClickListener: SubCategories2Adapter.ItemClickListener,
) : RecyclerView.Adapter<SubCategoriesAdapter.SubCategoryHolder>() {

    /**
     * Refers to the nested adapter of whichever row was expanded last; each expand replaces it, so
     * it is not tied to one row.
     */
    private lateinit var sub2Adapter: SubCategories2Adapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryHolder {
        val binding = ItemSubcategorySetupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: SubCategoryHolder, position: Int) {
        holder.bind(subCategoryLst[position])
    }

    override fun getItemCount() = subCategoryLst.size

    /**
     * Redraws every row, which also collapses any expanded row because bind resets the toggle.
     */
    fun setItems(subCategoryLst: java.util.ArrayList<MainCategoryP2.SubCategory1>) {
        this.subCategoryLst = subCategoryLst
        notifyDataSetChanged()
    }

    /**
     * Overwrites a child in place: for example, parentPos 2 and position 0 replace the first child
     * of the third row. An index out of range throws.
     */
    fun changeItems2(subCategory2: MainCategoryP2.SubCategory2, position: Int, parentPos: Int) {
        subCategoryLst[parentPos].subCategory2[position] = subCategory2
        notifyDataSetChanged()
    }

    inner class SubCategoryHolder(private val binding: ItemSubcategorySetupBinding) :
        RecyclerView.ViewHolder(binding.root), PopupMenu.OnMenuItemClickListener {

        fun bind(subCategory1: MainCategoryP2.SubCategory1) {
            // A recycled holder may still show a previous row's expanded or edit state, so every
            // visibility flag is reset first.
            binding.toggleSubDetail.isChecked = false
            binding.recThreeLevelSubCateList.visibility = View.GONE
            binding.includeSub1Edit.root.visibility = View.GONE
            binding.lySubInfo.visibility = View.VISIBLE
            binding.lySub.visibility = View.VISIBLE

            binding.tvItemCategoryTitle.text = subCategory1.name
            // A null or empty URL loads a local placeholder, and a URL that fails to load falls
            // back to a different drawable.
            if (!subCategory1.url.isNullOrEmpty()) {
                Glide.with(binding.root)
                    .load(subCategory1.url)
                    .centerCrop()
                    .error(R.drawable.ic_photo_preview)
                    .into(binding.ivItemCategory)
            } else {
                Glide.with(binding.root)
                    .load(R.drawable.ic_preview_picture)
                    .centerCrop()
                    .into(binding.ivItemCategory)
            }

            /** Expanding is disabled when the item has variants but no Sub-Category 2 items */
            binding.toggleSubDetail.isEnabled = subCategory1.subCategory2.size > 0 || subCategory1.variant.size <= 0

            // The toggle has already flipped when this runs, so isChecked is the new state.
            binding.toggleSubDetail.setOnClickListener { view ->
                if (binding.toggleSubDetail.isChecked) {
                    val anim = AnimationUtils.loadAnimation(itemView.context, R.anim.slide_down)
                    binding.recThreeLevelSubCateList.startAnimation(anim)
                    binding.recThreeLevelSubCateList.visibility = View.VISIBLE

                    // Copies the children and appends one empty SubCategory2, so three children
                    // give four entries, while the count of 3 is passed separately.
                    val list = ArrayList<MainCategoryP2.SubCategory2>()
                    list.addAll(subCategory1.subCategory2)
                    list.add(subCategory1.subCategory2.size, MainCategoryP2.SubCategory2())

                    sub2Adapter =
                        SubCategories2Adapter(subCategory1.subCategory2.size, subCategory1.id,
                            list,
                            itemClickListener,
                            listener)
                    binding.recThreeLevelSubCateList.adapter = sub2Adapter

                } else {
                    binding.recThreeLevelSubCateList.clearAnimation()
                    binding.recThreeLevelSubCateList.visibility = View.GONE
                }
            }

            binding.imgBtnItemCategoryEdit.setOnClickListener { v: View ->
                binding.toggleSubDetail.isChecked = false
                binding.recThreeLevelSubCateList.clearAnimation()
                binding.recThreeLevelSubCateList.visibility = View.GONE

                val menu = PopupMenu(v.context, v)
                menu.inflate(R.menu.custom_category_setting)
                menu.setOnMenuItemClickListener(this)
                // The variant option appears only when the item has no second-level children.
                menu.menu.findItem(R.id.itemVariation).isVisible = (subCategory1.subCategory2.size < 1)
                menu.show()
            }
        }

        /**
         * Looks up the item by bindingAdapterPosition at click time, so it acts on whatever the
         * list holds at that index now.
         */
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            when (item!!.itemId) {
                R.id.itemVariation -> {
                    listener.onVariantItemClick(subCategoryLst[bindingAdapterPosition])
                    return true
                }
                R.id.itemEdit -> {
                    binding.includeSub1Edit.root.visibility = View.VISIBLE

                    binding.toggleSubDetail.isChecked = false
                    binding.lySubInfo.visibility = View.GONE
                    binding.lySub.visibility = View.GONE

                    binding.recThreeLevelSubCateList.clearAnimation()
                    binding.recThreeLevelSubCateList.visibility = View.GONE

                    // Edit mode hides the info rows, pre-fills the name and hands the edit image
                    // view to onUpsertImage.
                    binding.includeSub1Edit.etName.setText(subCategoryLst[bindingAdapterPosition].name)

                    listener.onUpsertImage(subCategoryLst[bindingAdapterPosition], bindingAdapterPosition,
                        binding.includeSub1Edit.imgSubCategory)

                    // An empty name shows a field error and keeps the form open; otherwise the
                    // trimmed text is sent and the info view returns.
                    binding.includeSub1Edit.tvDialogColorOkay.setOnClickListener {
                        if (binding.includeSub1Edit.etName.text.isNullOrEmpty()) {
                            binding.includeSub1Edit.etName.error = "Enter Name"
                            return@setOnClickListener
                        }
                        listener.onEditItemClick(subCategoryLst[bindingAdapterPosition], bindingAdapterPosition,
                            binding.includeSub1Edit.etName.text.toString().trim())
                        binding.includeSub1Edit.root.visibility = View.GONE

                        binding.lySubInfo.visibility = View.VISIBLE
                        binding.lySub.visibility = View.VISIBLE
                    }
                    // Cancel only restores the info view and sends nothing.
                    binding.includeSub1Edit.tvDialogColorCancel.setOnClickListener {
                        binding.includeSub1Edit.root.visibility = View.GONE

                        binding.lySubInfo.visibility = View.VISIBLE
                        binding.lySub.visibility = View.VISIBLE
                    }
                    return true
                }
                R.id.itemDelete -> {
                    listener.onDeleteItemClick(subCategoryLst[bindingAdapterPosition].id, subCategoryLst[bindingAdapterPosition].name)
                    return true
                }
            }
            // Unhandled ids return false, so the click is not consumed.
            return false
        }
    }
}
