/*
 * Shows one row per VariationUpdate with a label, a chip group and a text field whose input is
 * checked against a per-row regex before it becomes a chip. The row whose name is tested before
 * the goldK chip is built gets one fixed goldK chip, its input is hidden, and it is reported at
 * once. In other rows, a value ending in a space or comma is validated and turned into a removable
 * chip, and the input stays hidden until that chip is removed. Adds and removals go to
 * ItemChooseListener. The weight row also stores its value in goldWeight, which variant joins with
 * goldType.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.databinding.ItemVariationEditBinding
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdate

class VariationListEditAdapter(private var itemList: ArrayList<VariationUpdate>,
                               val itemChooseListener: ItemChooseListener,
                               private val goldK:String
                               ):
                               RecyclerView.Adapter<VariationListEditAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemVariationEditBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindData(variation: VariationUpdate) {

            binding.lbVariation.text = variation.variantName

            // This row is rebuilt on every bind: old chips and textArray are cleared, and one chip
            // with no close icon shows goldK.
            if (variation.variantName == "ရွှေအမျိုးအစား"){
                binding.chipGroup.removeAllViews()
                textArray.clear()
                val chip = Chip(itemView.context)
                chip.text = goldK
                binding.chipGroup.addView(chip)
                textArray.add(chip.text.toString())
                binding.textInputEditText.visibility = View.GONE
                itemChooseListener.onItemEdit(bindingAdapterPosition,goldK,textArray)
            }

            val pattern: Regex
            when(variation.variantName){
                "ရွှေအလေးချိန်" -> {
                    binding.tvHelper.visibility = View.VISIBLE
                    binding.tvHelper.text = "eg. 1g, 2g, 10g"
                    // Accepts 1 to 999, or digit-dot-digit with up to two more digits, followed by
                    // one to four g's. For example, "5g", "10g" and "1.55g" match, while "0g" and
                    // "5" do not.
                    pattern = "^(([0-9]\\.[0-9])|[1-9])[0-9]?[0-9]?g{1,4}".toRegex()
                }
                "ရွှေအမျိုးအစား" -> {
                    binding.tvHelper.visibility = View.VISIBLE
                    binding.tvHelper.text = goldK
                    binding.tvHelper.visibility = View.GONE
                    // goldK itself is used as the pattern, so only input that matches it as a
                    // regex is accepted.
                    pattern = goldK.toRegex()
                }
                else -> {
                    binding.tvHelper.visibility = View.GONE
                    // Other rows accept any value containing an ASCII letter, for example "red"
                    // but not "42".
                    pattern = ".*[a-zA-Z].*".toRegex()
                }
            }
            watcher?.let { binding.textInputEditText.removeTextChangedListener(it) }
            val w = object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val c = s.toString()
                    // A space ends a value only when something comes before it, while a comma
                    // always triggers the check. The last character is dropped before matching.
                    if (c.length > 1 && c.endsWith(" ") || c.endsWith(",")) {
                        val v = c.substring(0, c.length - 1)
                        // Text that does not match stays in the field. For example, "abc " in the
                        // weight row is left as typed.
                        if (pattern.matches(v)){
                            val chip = Chip(itemView.context)
                            chip.text = v
                            chip.isCloseIconVisible = true
                            // Removing the chip shows the input again, clears goldWeight in the
                            // weight row and reports the removed text through onItemDelete.
                            chip.setOnCloseIconClickListener {
                                binding.chipGroup.removeView(chip)
                                binding.textInputEditText.visibility = View.VISIBLE
                                textArray.remove(chip.text.toString())
                                if (variation.variantName == "ရွှေအလေးချိန်") goldWeight = ""
                                itemChooseListener.onItemDelete(bindingAdapterPosition,chip.text.toString())
                            }
                            binding.chipGroup.addView(chip)
                            // This is an adapter-level field holding the value committed in the
                            // weight row.
                            if (variation.variantName == "ရွှေအလေးချိန်") goldWeight = chip.text.toString()
                            s?.clear()
                            // Hiding the input and helper means a row holds one typed chip until
                            // that chip is removed.
                            binding.textInputEditText.visibility = View.GONE
                            binding.tvHelper.visibility = View.GONE
                            textArray.add(chip.text.toString())

                            // Only the new value v is sent as text. textArray goes by reference.
                            itemChooseListener.onItemEdit(bindingAdapterPosition,v,textArray)
                        }

                    }
                }
            }
            watcher = w
            binding.textInputEditText.addTextChangedListener(w)
        }

        var textArray = arrayListOf<String>()
        private var watcher: TextWatcher? = null
    }

    var goldWeight = ""
    var goldType = ""
    /**
     * Joins the two fields with a comma. For example, goldWeight "2g" and an empty goldType give
     * "2g,".
     */
    val variant: String get() = "$goldWeight,$goldType"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVariationEditBinding.inflate(LayoutInflater.from(parent.context),parent,false)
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
        fun onItemEdit(position: Int, text: String, textArray: ArrayList<String>)
        fun onItemDelete(position: Int, text: String)
    }
    /**
     * One view type per position keeps each holder's watcher and textArray with a single row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
