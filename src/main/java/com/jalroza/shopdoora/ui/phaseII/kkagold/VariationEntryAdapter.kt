/*
 * Shows one editable row per Variation and reports what the user enters through ItemEventListener.
 * onBindViewHolder hands each item to ViewHolder.bindData, which picks the row's mode from the
 * variation's name. One fixed name gets a dropdown of 18K, 22K and 24K. A second gets free text
 * checked against a gram pattern. Any other name gets free text of up to 20 characters plus an
 * edit icon. Entered values become closable chips, and each holder keeps their texts in textArray,
 * sending the whole list via onItemEdit after chips are added or a dropdown entry is picked.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemVariationEntryNormalBinding
import com.jalroza.shopdoora.ui.phaseII.model.Variation

/**
 * The list is kept by reference and read directly by getItemCount and onBindViewHolder, so changes
 * to it appear only once the caller notifies the adapter.
 */
class VariationEntryAdapter(
    private var itemList: ArrayList<Variation>,
    private val type: Int,
    val listener: ItemEventListener
) :
    RecyclerView.Adapter<VariationEntryAdapter.ViewHolder>() {

    /**
     * Shared by every holder of this adapter and filled only when a row with the gold-style name
     * is bound, so dropdowns built for other rows show whatever it holds at that moment, possibly
     * nothing.
     */
    var goldStyleNameList = ArrayList<String>()

    inner class ViewHolder(val binding: ItemVariationEntryNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Starts at 0 and is passed as is to each onItemEdit call.
        var selectedId = 0
        // Texts currently shown as chips, or the single picked dropdown entry; this same list
        // instance is handed to the listener, so its later changes are visible to anyone who kept
        // it.
        var textArray = arrayListOf<String>()
        private var selectedName = ""

        private val goldRegex = "1[8]K|2[24]K".toRegex()
        // Accepts a digit, a dot and a digit, or an integer from 1 to 999 without a leading zero,
        // then one to four g's: "1.5g" and "250g" pass, while "0g" and "1000g" fail.
        private val gramRegex = "^(([0-9]\\.[0-9])|([1-9][0-9]?[0-9]?))g{1,4}$".toRegex()
        // Any 1 to 20 characters other than line breaks.
        private val allRegex = "^.{1,20}$".toRegex()

        init {
            // bindingAdapterPosition is read when the check changes, so the listener gets the
            // row's current position, or RecyclerView.NO_POSITION if the holder is no longer
            // bound.
            binding.rgViewType.setOnCheckedChangeListener { group, checkId ->
                when (checkId) {
                    binding.rdNormal.id -> listener.onItemChoose(bindingAdapterPosition, "NORMAL")
                    binding.rdGallery.id -> listener.onItemChoose(bindingAdapterPosition, "GALLERY")
                }
            }
        }


        fun bindData(item: Variation) {
            binding.tvName.text = item.name
            // The first branch below leaves this empty pattern in place, and only an empty string
            // matches it.
            var regex = Regex("")
            when (item.name) {
                "\u101b\u103d\u103e\u1031\u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038" -> {
                    // Cleared first so that binding again does not append the three entries a
                    // second time.
                    goldStyleNameList.clear()
                    goldStyleNameList.add("18K")
                    goldStyleNameList.add("22K")
                    goldStyleNameList.add("24K")

                    binding.ivEdit.visibility = View.GONE

                    val adapter: ArrayAdapter<String> =
                        ArrayAdapter<String>(
                            itemView.context,
                            R.layout.custom_dropdown_item,
                            goldStyleNameList
                        )

                    binding.spStyle.setAdapter(adapter)

                    binding.spStyle.dropDownVerticalOffset = 16
                    binding.spStyle.setDropDownBackgroundDrawable(
                        ContextCompat.getDrawable(
                            itemView.context, R.drawable.custom_popup_dialog
                        )
                    )

                    // In this mode the dropdown replaces the chip entry area.
                    binding.horizontalScrollView.visibility = View.GONE
                    binding.tilStyle.visibility = View.VISIBLE

                    binding.tvHelper.text = "18K, 22K, 24K"
                }
                "\u101b\u103d\u103e\u1031\u1021\u101c\u1031\u1038\u1001\u103b\u102d\u1014\u103a" -> {
                    binding.horizontalScrollView.visibility = View.VISIBLE
                    binding.tilStyle.visibility = View.GONE
                    regex = gramRegex
                    binding.ivEdit.visibility = View.GONE
                    binding.tvHelper.text = "eg. 1g, 2g, 10g"
                }
                else -> {
                    binding.horizontalScrollView.visibility = View.VISIBLE
                    binding.tilStyle.visibility = View.GONE
                    regex = allRegex
                    binding.ivEdit.visibility = View.VISIBLE
                    // INVISIBLE keeps the helper's space in the layout, unlike GONE.
                    binding.tvHelper.visibility = View.INVISIBLE
                }
            }

            // Restores saved option values as chips; texts already in textArray are skipped, so
            // binding again does not add a second chip.
            if(item.optionValue.isNotEmpty()){
                for(text in item.optionValue){
                    if (textArray.contains(text)) continue
                    val chip = Chip(itemView.context)
                    chip.text = text.substring(0,text.length)
                    chip.isCloseIconVisible = true

                    chip.setOnCloseIconClickListener {
                        binding.chipGroup.removeView(chip)
                        // Closing a chip drops its text from textArray but does not call
                        // onItemEdit.
                        textArray.remove(chip.text.toString())
                    }
                    // Set on each pass, so the dropdown shows the first saved value.
                    binding.spStyle.setText(item.optionValue[0])
                    binding.chipGroup.addView(chip)
                    textArray.add(chip.text.toString())
                    // Called once per restored chip, each time with the list as it has grown so
                    // far.
                    listener.onItemEdit(bindingAdapterPosition, selectedId, textArray)

                }
            }

            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(
                    itemView.context,
                    R.layout.custom_dropdown_item,
                    goldStyleNameList
                )

            binding.spStyle.setAdapter(adapter)

            binding.spStyle.dropDownVerticalOffset = 16
            binding.spStyle.setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    itemView.context, R.drawable.custom_popup_dialog
                )
            )

            // Picking an entry replaces textArray with that one value.
            binding.spStyle.setOnItemClickListener { adapterView, view, position, id ->
                textArray.clear()
                textArray.add(goldStyleNameList[position])
                listener.onItemEdit(bindingAdapterPosition, selectedId, textArray)
            }


            // Typed text ending in a comma becomes a candidate. If it matches the mode's pattern,
            // it is either flagged as a duplicate or added as a chip; otherwise it is rejected
            // with a toast.
            binding.textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val str = s.toString()
                    if (str.length > 1 && str.endsWith(" ") || str.endsWith(",")) {
                        // A trailing space or comma completes the entry;
                        // turn the text before it into a chip.
                        val text = str.substring(0, str.length - 1)

                        // In gram mode, typing "5g," leaves the text "5g", which matches and
                        // becomes a chip, while "abc," fails and the input is cleared.
                        if (text.matches(regex)) {
                            val chip = Chip(this@ViewHolder.itemView.context)
                            chip.text = text
                            chip.isCloseIconVisible = true

                            chip.setOnCloseIconClickListener {
                                binding.chipGroup.removeView(chip)
                                textArray.remove(chip.text.toString())
                            }
                            // Compares against texts already held, not against the chip views.
                            var isDuplicate = false
                            for (i in textArray) {
                                if (i == chip.text) {
                                    isDuplicate = true
                                    break
                                }
                            }
                            if (isDuplicate) {
                                binding.tvDuplicate.visibility = View.VISIBLE
                                // Clearing the input runs afterTextChanged again with an empty
                                // string, which ends with neither a space nor a comma, so nothing
                                // further happens.
                                binding.textInputEditText.setText("")

                            } else {
                                binding.tvDuplicate.visibility = View.GONE
                                binding.chipGroup.addView(chip)
                                s?.clear()
                                textArray.add(chip.text.toString())

                                // distinct keeps the first occurrence of each text in its original
                                // order.
                                val remDuplicateList = ArrayList<String>()
                                remDuplicateList.addAll(textArray.distinct().toList())
                                textArray.clear()
                                textArray.addAll(remDuplicateList)

                            }
                            // Sent on both the duplicate path and the added path.
                            listener.onItemEdit(bindingAdapterPosition, selectedId, textArray)
                        } else {
                            binding.textInputEditText.setText("")
                            Toast.makeText(itemView.context, "Invalid Value", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            })

            binding.ivEdit.setOnClickListener {
            // Passes the variation's id and name rather than selectedId.
            listener.onItemChooseForVar(bindingAdapterPosition, item.id,item.name)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVariationEntryNormalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindData(item)
    }

    /**
     * Each position gets its own view type, so a holder, together with its textArray, is only ever
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Callbacks take the adapter position first; onItemEdit receives the holder's live textArray
     * list.
     */
    interface ItemEventListener {
        fun onItemChoose(position: Int, selectedType: String)
        fun onItemChooseForVar(position: Int, selectedId: Int,name:String)
        fun onItemEdit(position: Int, selectedId: Int, textArray: ArrayList<String>)
    }
}
