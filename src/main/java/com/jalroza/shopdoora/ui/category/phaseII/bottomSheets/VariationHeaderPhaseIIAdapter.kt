/*
 * Shows a single header row with a name field whose accept button adds a variation through
 * IOnVariationAction.onHeaderAdd. On accept, the trimmed text is checked: an empty name marks the
 * field with an error. Otherwise the keyboard is hidden and the listener receives the holder
 * position, the name and the field itself. The field is cleared after every accept click.
 */
package com.jalroza.shopdoora.ui.category.phaseII.bottomSheets

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.VariationEditBoxBinding
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.util.KeyboardUtil

class VariationHeaderPhaseIIAdapter(private val onVariationAction: IOnVariationAction) :
    RecyclerView.Adapter<VariationHeaderPhaseIIAdapter.VariantHeaderHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantHeaderHolder {
        val binding = VariationEditBoxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VariantHeaderHolder(binding)
    }

    override fun onBindViewHolder(holder: VariantHeaderHolder, position: Int) {
        holder.bind()
    }

    /**
     * Fixed at one row; the header holds no data of its own.
     */
    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = R.layout.variation_edit_box

    inner class VariantHeaderHolder(private val binding: VariationEditBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            Log.i("TAGGGGGO", "bind: ")
            // Setting the listener on each bind replaces the previous one on a recycled holder, so
            // one click triggers a single add.
            binding.imgBtnHeaderAcceptVariation.setOnClickListener {
                this.checkValidation(binding.etHeaderVariationName.text.toString().trim())
                binding.etHeaderVariationName.text!!.clear()
            }
        }

        private fun checkValidation(variation: String) {
            if (variation.isEmpty()) {
                binding.etHeaderVariationName.error = "Empty"
            } else {
                // The keyboard is hidden before the listener runs, while the field still has
                // focus.
                KeyboardUtil.hideSoftKeyboardWithSpecificView(
                    binding.etHeaderVariationName,
                    itemView.context
                )
                onVariationAction.onHeaderAdd(
                    bindingAdapterPosition, variation, binding.etHeaderVariationName
                )
            }
        }
    }
}
