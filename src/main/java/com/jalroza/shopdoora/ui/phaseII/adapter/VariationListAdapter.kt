/*
 * Renders one RecyclerView row per VariationReq, each with a dropdown of variation names and a
 * chip group of option values. Binding fills the dropdown and chips from the request, and a
 * request that already has a name locks the dropdown. Picking a name finds its id by matching the
 * dropdown text against variationList. Typing a word followed by a space turns it into a chip.
 * Each pick and each added chip is sent to ItemChooseListener with the row's position, current id
 * and the holder's own textArray, which is passed by reference.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemVariationBinding
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationReq

class VariationListAdapter(private var itemList : ArrayList<VariationReq>,
                           private var variationList : ArrayList<Variation>,
                           private var variationName: ArrayList<String>,
                           val itemChooseListener: ItemChooseListener
                           ):
                           RecyclerView.Adapter<VariationListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemVariationBinding) : RecyclerView.ViewHolder(binding.root){
        var selectedId: Int = 0
        private var selectedName = ""
        private var textWatcher: TextWatcher? = null
        fun bindData(variation: VariationReq) {

            // The dropdown shows variationName strings, while ids come from variationList, so a
            // pick only resolves when the shown text equals some Variation.name.
            val adapter = ArrayAdapter(itemView.context,R.layout.custom_dropdown_item,variationName)
            binding.spVariation.setAdapter(adapter)
            binding.spVariation.dropDownVerticalOffset = 16
            binding.spVariation.setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.custom_popup_dialog)
            )
            binding.spVariation.setText(variation.variantName,false)
            // A request that already names its variant is treated as fixed: both the field and its
            // layout are disabled so the choice cannot be changed.
            if (variation.variantName!=null) {
                binding.spVariation.setText(variation.variantName,false)
                binding.spVariation.isEnabled = false
                binding.tilVariation.isEnabled = false
            }

            variation.variantId?.let { selectedId = it }
            // The scan covers the whole list, so if two names are equal the last one wins. With no
            // match, selectedId and selectedName keep their earlier values.
            binding.spVariation.setOnItemClickListener { _, _, _, _ ->
                for ((i,item) in variationList.withIndex()){
                    if (binding.spVariation.text.toString() == item.name){
                        selectedId = variationList[i].id
                        selectedName = variationList[i].name
                    }
                }
                itemChooseListener.onItemChoose(adapterPosition,selectedId,selectedName,textArray)
            }

            if (variation.optionValue.isNotEmpty()){
                for (c in variation.optionValue){
                    // Skips values the holder already shows. For example, optionValue ["S","M"]
                    // with textArray ["S"] adds only an "M" chip.
                    if (textArray.contains(c)) continue
                    val chip = Chip(itemView.context)
                    chip.text = c.substring(0,c.length)
                    chip.isCloseIconVisible = true
                    // Removal updates only the view and textArray and makes no listener call. The
                    // listener still sees the change because it holds the same list.
                    chip.setOnCloseIconClickListener {
                        binding.chipGroup.removeView(chip)
                        textArray.remove(chip.text.toString())
                    }
                    binding.chipGroup.addView(chip)
                    textArray.add(chip.text.toString())
                    itemChooseListener.onItemEdit(adapterPosition,selectedId,textArray)
                }
            }

            // Detaching the previous bind's watcher keeps watchers from stacking, which would make
            // one space create several chips.
            textWatcher?.let { binding.textInputEditText.removeTextChangedListener(it) }
            val watcher = object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val c = s.toString()
                    // A trailing space commits the text before it, so typing "red " yields a chip
                    // "red". A lone space (length 1) is ignored.
                    if (c.length > 1 && c.endsWith(" ")) {

                        val chip = Chip(itemView.context)
                        chip.text = c.substring(0, c.length - 1)
                        chip.isCloseIconVisible = true
                        chip.setOnCloseIconClickListener {
                            binding.chipGroup.removeView(chip)
                            textArray.remove(chip.text.toString())
                        }
                        binding.chipGroup.addView(chip)

                        // Clearing the text runs afterTextChanged again with an empty string,
                        // which fails the length check and adds nothing.
                        s?.clear()
                        textArray.add(chip.text.toString())
                        itemChooseListener.onItemEdit(adapterPosition,selectedId,textArray)
                    }
                }

            }
            textWatcher = watcher
            binding.textInputEditText.addTextChangedListener(watcher)
        }
        var textArray = arrayListOf<String>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVariationBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = itemList[position]
        holder.bindData(obj)
    }

    interface ItemChooseListener{
        fun onItemChoose(position: Int, selectedId: Int, selectedName: String, textArray: ArrayList<String>)
        fun onItemEdit(position: Int, selectedId: Int, textArray: ArrayList<String>)
    }
    /**
     * Each position gets its own view type, so a holder is only recycled back into the same
     * position, and its textArray and selectedId stay tied to one row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
