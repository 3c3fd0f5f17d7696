/*
 * Shows, read-only, the values chosen for each variation. Rows follow variatList, and each row
 * looks up its chip texts in itemList by the variation's name. Chips can be checked but have no
 * close icon, so nothing can be removed from a row.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.UnPairVariationLayoutBinding
import com.jalroza.shopdoora.ui.phaseII.model.Variation

class UnPairVariationListAdapter(
    private val variatList : ArrayList<Variation>,
    private val itemList: HashMap<String, ArrayList<String>>,
    private val listener: ItemDeleteListener
) : RecyclerView.Adapter<UnPairVariationListAdapter.UnpairedNameHolder>() {

    interface ItemDeleteListener{
        fun onDeleteClipNew(id: Int, s: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnpairedNameHolder {
        val binding = UnPairVariationLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnpairedNameHolder(binding)
    }

    override fun onBindViewHolder(holder: UnpairedNameHolder, position: Int) {
        val variation = variatList[position]
        holder.bind(variation)
    }

    /**
     * The row count follows variatList, not the map, so map keys with no matching variation are
     * never shown.
     */
    override fun getItemCount() = variatList.size

    inner class UnpairedNameHolder(private val binding: UnPairVariationLayoutBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(variation: Variation) {

            binding.txtUnPairVariation.text = variation.name
            // The map must hold an entry for every variation name; a missing key makes the !!
            // below throw NullPointerException during binding.
            val chipList = itemList[variation.name]
            // Recycled rows keep their old chips, so those are cleared first; an empty list for a
            // name leaves the row with only its title.
            binding.cgUnSku.removeAllViews()
            for(a in chipList!!){
                val chip = Chip(itemView.context)
                chip.chipBackgroundColor = ContextCompat.getColorStateList(itemView.context, R.color.bg_chip_state_list)
                chip.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.text_toggle_button))
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.text = a
                chip.isCloseIconVisible = false

                binding.cgUnSku.addView(chip)
            }
        }
    }
}
