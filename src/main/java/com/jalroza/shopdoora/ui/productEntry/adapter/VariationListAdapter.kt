/*
 * Builds one row per VariationReq, each with a dropdown for the variant type and a chip group for
 * its option values. Choosing from the dropdown finds the matching Variation by name and sends its
 * id and name to onItemChoose. Chips come from the row's preset optionValue list and from typed
 * words that end in a space. Each added chip calls onItemEdit with the holder's textArray, the
 * same list object every time. Giving every position its own view type keeps each holder, with its
 * chips and list, tied to one row rather than being recycled into another.
 */
package com.jalroza.shopdoora.ui.productEntry.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.mhs.itbaby.model.VariationReq
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemVariationBinding
import com.jalroza.shopdoora.ui.productEntry.model.Variation

class VariationListAdapter(
    private var itemList: ArrayList<VariationReq>,
    private var variationList: ArrayList<Variation>,
    private var variationName: ArrayList<String>,
    val itemChooseListener: ItemChooseListener
) : RecyclerView.Adapter<VariationListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemVariationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemVariationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var view = binding

        /**
         * Stays 0 until the row carries a variantId or the user picks from the dropdown, so edits
         * made before either happens report id 0.
         */
        var selectedId: Int = 0
        private var selectedName: String = ""

        /**
         * Mirrors the chip texts; closing a chip removes its text here in place, without a call to
         * the listener.
         */
        var textArray: ArrayList<String> = arrayListOf()
        /**
         * Stops preset chips from being added a second time when the same holder is bound again.
         */
        private var presetsShown: Boolean = false

        fun bindData(variation: VariationReq) {
            val cardList = ArrayAdapter(
                itemView.context, R.layout.custom_dropdown_item, variationName
            )
            view.spVariation.setAdapter(cardList)
            // Offset is in pixels.
            view.spVariation.dropDownVerticalOffset = 16
            view.spVariation.setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.custom_popup_dialog
                )
            );

            // Passing false to setText stops AutoCompleteTextView from filtering the list or
            // opening the dropdown for this text.
            view.spVariation.setText(variation.variantName, false)

            // A row that already has a variant name is locked, so its variant type cannot be
            // changed.
            if (variation.variantName != null) {
                view.spVariation.setText(variation.variantName, false)
                view.spVariation.isEnabled = false
                view.tilVariation.isEnabled = false
            }
            variation.variantId?.let{
                selectedId = it
            }
            view.spVariation.setOnItemClickListener { parent, clickedView, position, id ->
                for (data in variationList.withIndex()) {
                    // Matches on display text: if two variations share a name the last one wins,
                    // and if none match, selectedId and selectedName keep their earlier values.
                    if (view.spVariation.text.toString() == data.value.name) {
                        selectedId = variationList[data.index].id
                        selectedName = variationList[data.index].name
                    }
                }
                itemChooseListener.onItemChoose(
                    bindingAdapterPosition,
                    selectedId,
                    selectedName,
                    textArray
                )
            }

            // Preset chips are added with the same close behaviour as typed ones, so the user can
            // remove them.
            if (!presetsShown && variation.optionValue.isNotEmpty()) {
                presetsShown = true
                for (data in variation.optionValue) {
                    val chip = Chip(itemView.context)
                    // substring(0, length) returns the whole string, so the chip shows the preset
                    // text unchanged.
                    val chipText = data.substring(0, data.length)
                    chip.text = chipText
                    chip.isCloseIconVisible = true
                    chip.setOnCloseIconClickListener {
                        view.chipGroup.removeView(chip)
                        textArray.remove(chip.text.toString())
                    }
                    view.chipGroup.addView(chip)
                    textArray.add(chip.text.toString())
                    // Called once per preset, each time with the list grown by one entry.
                    itemChooseListener.onItemEdit(adapterPosition, selectedId, textArray)
                }
            }

            view.textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // A trailing space turns the typed text into a chip
                override fun afterTextChanged(s: Editable?) {
                    val currentText = s.toString()
                    // Typing "Red " (length 4, ends in a space) makes a chip "Red" and clears the
                    // field; a lone " " has length 1 and is ignored.
                    if (currentText.length > 1 && currentText.endsWith(" ")) {
                        val chip = Chip(itemView.context)
                        val chipText = currentText.substring(0, currentText.length - 1)
                        chip.text = chipText
                        chip.isCloseIconVisible = true
                        chip.setOnCloseIconClickListener {
                            view.chipGroup.removeView(chip)
                            textArray.remove(chip.text.toString())
                        }
                        view.chipGroup.addView(chip)
                        // Clearing calls afterTextChanged again with empty text, which fails the
                        // length check, so no empty chip is made.
                        s?.clear()
                        textArray.add(chip.text.toString())
                        itemChooseListener.onItemEdit(adapterPosition, selectedId, textArray)
                    }
                }
            })
        }
    }

    // Every row gets its own view type
    override fun getItemViewType(position: Int): Int {
        // Because no two positions share a type, RecyclerView never hands one row's holder to
        // another position.
        return position
    }

    /**
     * Implemented by the host to collect, for each row, the chosen variation and its option texts.
     */
    interface ItemChooseListener {
        fun onItemChoose(
            position: Int,
            selectedId: Int,
            selectedName: String,
            textArray: ArrayList<String>
        )

        /**
         * Receives the row's live textArray list itself, not a copy taken at the time of the call.
         */
        fun onItemEdit(position: Int, selectedId: Int, textArray: ArrayList<String>)
    }

}
