/*
 * Shows categories as an accordion in which at most one row is open at a time, revealing that
 * category's nested sub-category list. Two indexes are shared by every row: the open row and the
 * last sub-category chosen. Each change to the open row resets the sub-category index and rebinds
 * every row through notifyDataSetChanged. Sub-category picks reach the adapter because each
 * ViewHolder acts as the nested adapter's listener; the holder records the index and passes the
 * pick on to the listener given to the constructor.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCategoryListBinding
import com.jalroza.shopdoora.model.Category
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
internal class CategoryListAdapter(
    private var itemList: ArrayList<Category>,
    private var clickedPosition: Int,
    private var listener:SubCategoryAdapter.ItemChooseListener
) : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {


    /**
     * Index of the sub-category last chosen, or -1 for none. It is shared by all rows, but every
     * change to clickedPosition sets it back to -1, so it only refers to the open category's list.
     */
    private var subClickedPosition:Int = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCategoryListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    /**
     * Returning the position gives each row its own view type, so a holder built for one row is
     * never reused at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(private val binding: ItemCategoryListBinding) :
        RecyclerView.ViewHolder(binding.root), SubCategoryAdapter.ItemChooseListener {
        fun bindData(item: Category) {
            Glide.with(itemView).load(item.url)
                .centerCrop()
                .into(binding.ivLogo)
            binding.tvName.text = item.name
            // A new nested adapter is built on every bind, with -1 passed in and this holder as
            // its listener.
            binding.rvChild.adapter = SubCategoryAdapter(item.subCategory, -1, this)
            // Only the row whose position equals clickedPosition shows its child list. The
            // checkbox is unchecked for that open row and checked for every closed row; the
            // listener below maps checked to hidden.
            if (clickedPosition == adapterPosition) {
                val slideDown: Animation = AnimationUtils.loadAnimation(
                    itemView.context,
                    R.anim.slide_down
                )
                binding.rvChild.startAnimation(slideDown)
                binding.rvChild.visibility = View.VISIBLE
                binding.cbSelected.isChecked = false
            } else {
                val fadeEffect: Animation = AnimationUtils.loadAnimation(
                    itemView.context,
                    R.anim.fade_out
                )
                binding.rvChild.startAnimation(fadeEffect)
                binding.rvChild.visibility = View.GONE
                binding.cbSelected.isChecked = true
            }
            // Tapping a closed row opens it, and the full rebind closes whichever row was open
            // before. Tapping the open row sets clickedPosition to -1, so every row closes.
            binding.root.setOnClickListener {
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition
                    subClickedPosition = -1
                    notifyDataSetChanged()
                } else {
                    binding.rvChild.visibility = View.GONE
                    clickedPosition = -1
                    subClickedPosition = -1
                    notifyDataSetChanged()
                }
            }
            binding.cbSelected.setOnCheckedChangeListener { _, isChecked ->
               when(isChecked){
                   true -> {
                       val fadeEffect: Animation = AnimationUtils.loadAnimation(
                           itemView.context,
                           R.anim.fade_out
                       )
                       binding.rvChild.startAnimation(fadeEffect)
                       binding.rvChild.visibility = View.GONE
                   }
                   false -> {
                       val slideDown: Animation = AnimationUtils.loadAnimation(
                           itemView.context,
                           R.anim.slide_down
                       )
                       binding.rvChild.startAnimation(slideDown)
                       binding.rvChild.visibility = View.VISIBLE
                   }
               }
            }

        }

        /**
         * Records the pick and forwards it to the outer listener.
         */
        override fun onItemChoose(position: Int, selectedCategory: Category.SubCategory) {
            subClickedPosition = position
            listener.onItemChoose(position, selectedCategory)
        }
    }
    /**
     * Returns -1 when no category is open.
     */
    fun getMainCategoryPosition():Int{
        return  clickedPosition
    }
    fun getSubCategoryPosition():Int{
        return  subClickedPosition
    }
}
