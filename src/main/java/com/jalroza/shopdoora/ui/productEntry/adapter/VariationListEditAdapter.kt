/*
 * Shows one editable row per VariationUpdate, with the variant name as a label and the option
 * value in a text field. Every change to the text field reports the whole current text along with
 * the row's adapter position, leaving the host to store it. One view type per position keeps each
 * holder, and the watchers attached to its field, bound to a single row.
 */
package com.jalroza.shopdoora.ui.productEntry.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.mhs.itbaby.model.VariationUpdate
import com.jalroza.shopdoora.databinding.ItemVariationEditBinding

class VariationListEditAdapter(
    private var itemList: ArrayList<VariationUpdate>,
    val itemChooseListener: ItemChooseListener
) : RecyclerView.Adapter<VariationListEditAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemVariationEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemVariationEditBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var view = binding

        fun bindData(variation: VariationUpdate) {

            view.lbVariation.setText(variation.variantName)
            // This setText runs before this bind attaches its watcher, so the starting value is
            // not sent to onItemEdit by that watcher.
            view.textInputEditText.setText(variation.optionValue)

            view.textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val currentText = s.toString()

                    // Sends the full text after every keystroke; bindingAdapterPosition is
                    // RecyclerView.NO_POSITION (-1) if the holder is no longer bound to the
                    // adapter.
                    itemChooseListener.onItemEdit(bindingAdapterPosition, currentText)
                }
            })
        }
    }

    // Every row gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Implemented by the host to receive each row's edited option text keyed by position.
     */
    interface ItemChooseListener {
        fun onItemEdit(position: Int, text: String)
    }

}
