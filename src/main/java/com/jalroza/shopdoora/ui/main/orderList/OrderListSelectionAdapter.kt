/*
 * Shows a list of strings as single-choice rows in a RecyclerView, highlighting the selected row
 * and reporting taps through ItemClickListener. The selection lives in row_index, which all
 * holders share. It starts at -1, takes the constructor's index on the first bind, and then
 * follows taps. setData swaps the list through DiffUtil, comparing rows by string equality.
 */
package com.jalroza.shopdoora.ui.main.orderList

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemOrderChooseTypeBinding

class OrderListSelectionAdapter(
    private var index: Int = 0,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<OrderListSelectionAdapter.SelectionTypeHolder>() {

    private var itemList = arrayListOf<String>()
    /**
     * -1 means no bind has happened yet. setData does not reset it, so the same position stays
     * highlighted when the list changes.
     */
    private var row_index = -1

    inner class SelectionTypeHolder(private val binding: ItemOrderChooseTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(s: String) {
            // Only the first bind adopts index. For example, with index 2, row 2 stays highlighted
            // until a tap moves it.
            row_index = if (row_index == -1) index else row_index
            binding.tvCategoryName.text = s
            // The listener receives the position before row_index changes. The full refresh then
            // recolours every row, so only one stays highlighted.
            itemView.setOnClickListener {
                listener.itemSelected(bindingAdapterPosition)
                row_index = bindingAdapterPosition
                notifyDataSetChanged()
            }
            // The tapped or initial row gets the first colour and every other row the second.
            when (row_index) {
                bindingAdapterPosition -> {
                    binding.tvCategoryName.setTextColor(Color.parseColor("#982ce5"))
                }
                else -> {
                    binding.tvCategoryName.setTextColor(Color.parseColor("#808080"))
                }
            }
        }
    }

    interface ItemClickListener {
        fun itemSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionTypeHolder {
        return SelectionTypeHolder(
            ItemOrderChooseTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectionTypeHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setData(newList: ArrayList<String>) {
        // The diff is calculated against the old list before itemList is replaced and dispatched
        // only afterwards, so the adapter's counts match the new list.
        val diff = DiffUtil.calculateDiff(MyDiffUtil(itemList, newList))
        itemList = newList
        diff.dispatchUpdatesTo(this)
    }

    class MyDiffUtil(private val oldList: ArrayList<String>, private val newList: ArrayList<String>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows are matched by text alone, so equal strings count as the same unchanged item and
         * duplicates within a list cannot be told apart.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
