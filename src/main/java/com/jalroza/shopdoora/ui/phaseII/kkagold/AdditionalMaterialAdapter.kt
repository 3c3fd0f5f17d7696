/*
 * Shows a list of editable additional-material rows, each with a name, a price and a delete
 * button, and reports every edit or delete to an ItemEventListener by adapter position. The
 * adapter never writes edits back into itemList, so the listener's owner keeps the real data and
 * pushes a new list through addItems.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemAdditionalMaterialBinding
import com.jalroza.shopdoora.ui.phaseII.model.Sku.AdditionalPrice
import com.jalroza.shopdoora.util.KeyboardUtil

class AdditionalMaterialAdapter(
    private var itemList: ArrayList<AdditionalPrice>,
    private val listener: ItemEventListener
) :
    RecyclerView.Adapter<AdditionalMaterialAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAdditionalMaterialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindData(item)
    }

    fun addItems(additionalPrice: java.util.ArrayList<AdditionalPrice>) {
        // Keeps the passed list itself rather than a copy, and notifyDataSetChanged rebinds every
        // visible row.
        itemList = additionalPrice
        notifyDataSetChanged()
    }

    /**
     * Each call to bindData attaches its own watchers and click handler to the row's views.
     */
    inner class ViewHolder(private val binding: ItemAdditionalMaterialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: AdditionalPrice) {
            binding.etMaterialName.setText(item.name)
            // A zero price leaves the field empty, rather than showing "0.0".
            if (item.price != 0.0) {
                binding.etMaterialPrice.setText(item.price.toString())
            } else {
                binding.etMaterialPrice.setText("")
            }

            binding.etMaterialName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(input: Editable?) {
                    // Sends the whole current text after each change, keyed by
                    // bindingAdapterPosition, which is -1 (NO_POSITION) once the holder is no
                    // longer bound.
                    listener.onItemEditName(bindingAdapterPosition, input.toString())

                }
            })
            binding.etMaterialPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(input: Editable?) {
                    // The price goes out as raw text, so parsing and empty input are left to the
                    // listener.
                    listener.onItemEditPrice(bindingAdapterPosition, input.toString())

                }
            })

            // The price field is emptied before the delete is reported, so the price watcher fires
            // onItemEditPrice with "" before onItemDelete runs.
            binding.ivDelete.setOnClickListener {
                binding.etMaterialPrice.clearFocus()
                binding.etMaterialPrice.setText("")
                KeyboardUtil.hideSoftKeyboardWithSpecificView(
                    binding.etMaterialPrice,
                    itemView.context
                )
                listener.onItemDelete(bindingAdapterPosition)
            }
        }
    }

    /**
     * Returning the position makes each row its own view type, so a holder is only reused at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Positions come from bindingAdapterPosition, so they match the list most recently given to
     * the adapter.
     */
    interface ItemEventListener {
        fun onItemDelete(position: Int)
        fun onItemEditName(position: Int, text: String)
        fun onItemEditPrice(position: Int, text: String)
    }
}
