/*
 * Shows gold styles as read-only rows of style name, gold type and price, and reports edit and
 * delete taps to a listener by adapter position. The list is passed in at construction and is only
 * read here, so the owner must change it and notify the adapter after a callback. Each ViewHolder
 * sets up its disabled fields, dropdown choices and click handling once in init. bindData only
 * fills in text.
 */
package com.jalroza.shopdoora.ui.goldPrice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemGoldStyleListBinding
import com.jalroza.shopdoora.ui.goldPrice.model.GoldStyle

class GoldStyleListAdapter(
    private val itemList: ArrayList<GoldStyle>,
    private val listener: ItemEventListener
) :
    RecyclerView.Adapter<GoldStyleListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemGoldStyleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemGoldStyleListBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * These are the choices offered by the dropdown. bindData shows item.goldName even if it
         * matches none of them.
         */
        private val goldType = arrayListOf("18 K", "22 K", "24 K")

        init {
            // The fields are disabled so a row shows its values but cannot be typed into. Changes
            // go through the edit callback instead.
            binding.tilGoldType.isEnabled = false
            binding.spGoldType.isEnabled = false
            binding.etPrice.isEnabled = false

            binding.spGoldType.setAdapter(
                ArrayAdapter(
                    itemView.context,
                    R.layout.spinner_item_layout, goldType
                )
            )
            binding.ivEdit.setOnClickListener(this)
            binding.ivDelete.setOnClickListener(this)
        }

        fun bindData(item: GoldStyle) {
            binding.etStyleName.setText(item.styleName)
            // Passing false sets the text without filtering the dropdown, so the list doesn't open
            // with only the matching entries.
            binding.spGoldType.setText(item.goldName, false)
            binding.etPrice.setText(item.amount.toString())

        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivDelete -> {
                    // bindingAdapterPosition is read when the tap happens, so it follows moved
                    // rows. It is -1 (NO_POSITION) while a row is being removed, and the listener
                    // must allow for that.
                    listener.onItemDelete(bindingAdapterPosition)
                }
                R.id.ivEdit -> {
                    // Sends the name the row shows right now along with its position.
                    val styleName = binding.etStyleName.text.toString()
                    listener.onItemEdit(bindingAdapterPosition, styleName)
                }
            }
        }
    }

    interface ItemEventListener {

        fun onItemDelete(position: Int)
        fun onItemEdit(position: Int, styleName: String)
    }
}
