/*
 * Lists first-level sub-categories as an accordion. At most one row, the one at clickedPosition,
 * is expanded to show its nested SubCategory2AdapterP2 list. Tapping a row or its checkbox moves
 * clickedPosition to that row, or sets it to -1 when the expanded row is tapped again.
 * notifyDataSetChanged then rebinds every row so each one applies its expanded or collapsed state.
 * A row with no second-level entries is reported to the listener as the choice when it is first
 * selected. For a row with entries, the choice comes from the nested list, which receives this
 * same listener and mainId.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemSubCategoryBinding
import com.jalroza.shopdoora.model.CategoryP2

class SubCategory1AdapterP2(
    @SuppressLint("NotifyDataSetChanged")
    private var itemList: ArrayList<CategoryP2.SubCategory1>,
    private var clickedPosition: Int,
    private var listener: ItemChooseListener,
    private var mainId: Int = 0
) : RecyclerView.Adapter<SubCategory1AdapterP2.ViewHolder>() {

    /**
     * Extends the nested list's listener with an empty default for onSubCategory2Choose, so one
     * implementation can receive both levels and may ignore second-level picks.
     */
    interface ItemChooseListener : SubCategory2AdapterP2.ItemChooseListener {
        fun onSubCategory1Choose(position: Int, selectedCategory: CategoryP2.SubCategory1, mainId: Int)
        override fun onSubCategory2Choose(
            position: Int,
            selectedCategory: CategoryP2.SubCategory2,
            mainId: Int
        ) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binder = ItemSubCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    inner class ViewHolder(private val view: ItemSubCategoryBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bindData(item: CategoryP2.SubCategory1) {

            Glide.with(itemView).load(item.url).centerCrop().into(view.ivLogo)
            view.tvName.text = item.name

            if (clickedPosition == bindingAdapterPosition) {
                view.tvSelected.visibility = View.VISIBLE
            } else {
                view.tvSelected.visibility = View.GONE
            }

            // A new nested adapter is built on each bind with clickedPosition -1, so no
            // second-level row stays marked after this list rebinds.
            val subCategory2Adapter = SubCategory2AdapterP2(item.subCategory2, -1, listener, mainId)
            view.rvSubCategory2.adapter = subCategory2Adapter

            view.cbSelected.visibility =
                if (item.subCategory2?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // The clickedPosition check below then sets the nested list's final visibility.
            view.rvSubCategory2.visibility =
                if (item.subCategory2?.isNotEmpty() == true) View.VISIBLE else View.GONE


            if (clickedPosition == bindingAdapterPosition) {
                val animation = AnimationUtils.loadAnimation(itemView.context, R.anim.slide_down)
                view.rvSubCategory2.startAnimation(animation)
                view.rvSubCategory2.visibility = View.VISIBLE
                view.cbSelected.isChecked = false
            } else {
                val animation = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_out)
                view.rvSubCategory2.startAnimation(animation)
                view.rvSubCategory2.visibility = View.GONE
                // The checkbox is unchecked on the expanded row and checked on collapsed rows.
                view.cbSelected.isChecked = true
            }

            // Example: with row 1 expanded, tapping row 3 sets clickedPosition to 3, which expands
            // row 3 and collapses row 1. Tapping row 3 again sets it to -1 and collapses every
            // row.
            view.root.setOnClickListener {
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition

                    // No subCategory2
                    if (item.subCategory2.isNullOrEmpty()) {
                        listener.onSubCategory1Choose(
                            bindingAdapterPosition,
                            item,
                            mainId
                        )
                    }

                    notifyDataSetChanged()
                } else {
                    view.rvSubCategory2.visibility = View.GONE
                    clickedPosition = -1
                    notifyDataSetChanged()
                }
            }

            // Same toggle as the row tap, so the checkbox and the row behave alike.
            view.cbSelected.setOnClickListener {
                if (clickedPosition != bindingAdapterPosition) {
                    clickedPosition = bindingAdapterPosition

                    // No subCategory2
                    if (item.subCategory2.isNullOrEmpty()) {
                        listener.onSubCategory1Choose(
                            bindingAdapterPosition,
                            item,
                            mainId
                        )
                    }

                    notifyDataSetChanged()
                } else {
                    view.rvSubCategory2.visibility = View.GONE
                    clickedPosition = -1
                    notifyDataSetChanged()
                }
            }
        }
    }
}
