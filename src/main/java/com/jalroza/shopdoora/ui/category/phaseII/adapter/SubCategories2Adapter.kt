/*
 * Shows a RecyclerView of third-level category entries, where each row is either an existing entry
 * (image and name) or an add slot that opens an inline form. The adapter passes each SubCategory2
 * to its ViewHolder, which picks what is visible and wires the form buttons and the popup menu.
 * Adding goes through ItemClickListener, using the adapter's own id. Editing and deleting go
 * through SubCategoryInterface and use the tapped entry. The same inline form serves both add and
 * edit, so the last handler set on its buttons decides what they do.
 */
package com.jalroza.shopdoora.ui.category.phaseII.adapter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemThreeLevelCategoryBinding
import com.jalroza.shopdoora.model.MainCategoryP2.SubCategory2

/**
 * The id given here is the one sent with every add request from this list, whichever row started
 * the add.
 */
class SubCategories2Adapter(
    private var tSize: Int,
    private var id: Int,
    private var itemList: ArrayList<SubCategory2>,
    private val listener: ItemClickListener,
    private val subCateListener: SubCategoryInterface
) :
    RecyclerView.Adapter<SubCategories2Adapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemThreeLevelCategoryBinding) :
        RecyclerView.ViewHolder(binding.root), PopupMenu.OnMenuItemClickListener {

        /**
         * With one entry, the row is shown as the add slot with a subtitle, whatever its id. With
         * several, an entry whose id is 0 is the add slot and any other id is shown as a real
         * entry. For example, ids [0, 7] give one add slot and one entry titled with item 7's
         * name. An empty list binds no rows.
         */
        fun bind(subCategory2: SubCategory2) {
            if (itemList.size == 1) {
                binding.textViewSubTitle.visibility = View.VISIBLE
                binding.btnAddSubCategory.visibility = View.VISIBLE
                binding.lySubThreeInfo.visibility = View.GONE
            } else if (itemList.size > 1) {
                if (subCategory2.id == 0) {
                    binding.btnAddSubCategory.visibility = View.VISIBLE
                    binding.lySubThreeInfo.visibility = View.GONE
                } else {
                    binding.btnAddSubCategory.visibility = View.GONE
                    binding.lySubThreeInfo.visibility = View.VISIBLE

                    // An image is only loaded when the URL is non-empty.
                    if (!subCategory2.url.isNullOrEmpty()){
                        Glide.with(binding.root).load(subCategory2.url).centerCrop()
                            .into(binding.ivItemThreeCategory)
                    }
                    binding.tvItemThreeCategoryTitle.text = subCategory2.name
                }
            }

            // The form replaces the add button, and the listener gets the form's image view so it
            // can fill in the chosen picture.
            binding.btnAddSubCategory.setOnClickListener { v ->
                binding.btnAddSubCategory.visibility = View.GONE
                binding.addThreeLevel.root.visibility = View.VISIBLE
                listener.onAddSubCategories(
                    "level3",
                    id,
                    binding.addThreeLevel.imgSubCategory
                )
            }

            // These handlers are reset on every bind, which undoes the edit-mode handlers that the
            // menu sets on the same buttons.
            binding.addThreeLevel.tvDialogColorOkay.setOnClickListener {
                // A blank name keeps the form open and shows an error instead of calling the
                // listener.
                if (!binding.addThreeLevel.etName.text.isNullOrEmpty()) {
                    listener.onAddingSubCategories(
                        "level3", id,
                        binding.addThreeLevel.etName.text.toString()
                    )
                    binding.btnAddSubCategory.visibility = View.VISIBLE
                    binding.addThreeLevel.root.visibility = View.GONE
                } else {
                    binding.addThreeLevel.etName.error = "Enter Data"
                }

            }
            binding.addThreeLevel.tvDialogColorCancel.setOnClickListener {
                binding.btnAddSubCategory.visibility = View.VISIBLE
                binding.addThreeLevel.root.visibility = View.GONE

            }

            // The holder itself handles the menu's clicks, so the actions work on whatever row it
            // is bound to when the menu is tapped.
            binding.imgBtnItemCategoryEdit.setOnClickListener { v ->
                val menu = PopupMenu(v.context, v)
                menu.inflate(R.menu.custom_category_setting)
                menu.setOnMenuItemClickListener(this)
                menu.show()
            }
        }

        /**
         * The row is looked up by bindingAdapterPosition when the item is chosen, not when the
         * holder was bound.
         */
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            return when (item!!.itemId) {
                R.id.itemVariation -> {
                    listener.onItemClick(
                        itemList[bindingAdapterPosition]
                    )
                    true
                }
                R.id.itemEdit -> {
                    // Reuse the add form to edit this entry
                    binding.addThreeLevel.root.visibility = View.VISIBLE
                    binding.lySubThreeInfo.visibility = View.GONE
                    binding.addThreeLevel.etName.setText(itemList[bindingAdapterPosition].name)
                    // A null or empty URL becomes "", so the listener always gets a string.
                    val image = if (itemList[bindingAdapterPosition].url.isNullOrEmpty()){
                        ""
                    }else{
                        itemList[bindingAdapterPosition].url
                    }
                    listener.onAddSubCategories(
                        "level3",
                        itemList[bindingAdapterPosition]!!.id,
                        binding.addThreeLevel.imgSubCategory,
                        image!!
                    )
                    // Cancel in edit mode brings back the entry view rather than the add button.
                    binding.addThreeLevel.tvDialogColorCancel.setOnClickListener {
                        binding.addThreeLevel.root.visibility = View.GONE
                        binding.lySubThreeInfo.visibility = View.VISIBLE
                    }
                    binding.addThreeLevel.tvDialogColorOkay.setOnClickListener {
                        if (binding.addThreeLevel.etName.text.isNullOrEmpty()) {
                            binding.addThreeLevel.etName.error = "Enter Name"
                        } else {
                            // The trimmed new name is sent together with the entry and its
                            // position. Updating the list is left to the listener.
                            subCateListener.onEditItemClick1(
                                itemList[bindingAdapterPosition],
                                bindingAdapterPosition,
                                binding.addThreeLevel.etName.text.toString().trim()
                            )
                            binding.addThreeLevel.root.visibility = View.GONE
                            binding.lySubThreeInfo.visibility = View.VISIBLE
                        }

                    }
                    true
                }
                R.id.itemDelete -> {
                    // Only the id and name are sent. This adapter does not remove the row itself.
                    subCateListener.onDeleteItemClick(
                        itemList[bindingAdapterPosition].id,
                        itemList[bindingAdapterPosition].name
                    )
                    true
                }
                else -> false
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemThreeLevelCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    interface ItemClickListener {
        /**
         * The url defaults to "" for a new entry. Edit mode passes the entry's current URL so the
         * form can show it.
         */
        fun onAddSubCategories(
            level: String,
            id: Int,
            imgSubCategory: ImageView,
            url: String = "",
        )

        fun onAddingSubCategories(
            level: String,
            id: Int,
            text: String
        )

        fun onItemClick(
            subCate1: SubCategory2
        )
    }
}
