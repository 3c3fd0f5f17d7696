/*
 * Shows a single footer row under a variation list that switches between an add button and an
 * inline name box. The owner reports the list size through noSetItem, and FooterHolder.bind reads
 * that count to decide which controls are visible. The add button opens the box and focuses the
 * name field. Accept passes a non-empty trimmed name, the holder position and the footer's views
 * to IOnVariationAction.onFooterAdd. Cancel notifies the listener and then restores the button.
 */
package com.jalroza.shopdoora.ui.category.phaseII.bottomSheets

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemVariationFooterBinding
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.util.KeyboardUtil

class VariationFooterPhaseIIAdapter(
    private val onVariationAction: IOnVariationAction
) :
    RecyclerView.Adapter<VariationFooterPhaseIIAdapter.FooterHolder>() {

    private var isAKK: Boolean = false
    /**
     * Count reported by the owner; it only drives footer visibility in bind and is separate from
     * getItemCount, which stays 1.
     */
    private var itemCount: Int = 0

    fun noSetItem(itemCount: Int, isAKK: Boolean = false) {
        this.itemCount = itemCount
        this.isAKK = isAKK
        Log.i("TAGGGO", "Sixe " + itemCount)
        // The footer is redrawn only when the count is exactly 1; for any other value the stored
        // count takes effect the next time the row is bound. Any exception from
        // notifyDataSetChanged is swallowed, leaving the row as it was.
        if (itemCount == 1) {
            try {
                notifyDataSetChanged()
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterHolder {
        val binding = ItemVariationFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FooterHolder(binding)
    }

    override fun onBindViewHolder(holder: FooterHolder, position: Int) {
        holder.bind()
    }

    /**
     * Always one row: the footer is present however many variations there are.
     */
    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = R.layout.item_variation_footer

    inner class FooterHolder(private val binding: ItemVariationFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            Log.i("TAGGGO", "Size " + itemCount)
            // Example: a count of 0 or 1 shows the add button with the box closed; a count of 2 or
            // more hides both, so no new variation can be started from the footer.
            if (itemCount < 2) {
                binding.itemVariationFooterEdit.visibility = View.GONE
                binding.btnAddVariation.visibility = View.VISIBLE
            } else {
                binding.btnAddVariation.visibility = View.GONE
                binding.itemVariationFooterEdit.visibility = View.GONE
            }
            binding.btnAddVariation.setOnClickListener {
                this.getVariationBox()
            }
            binding.imgBtnFooterAcceptVariation.setOnClickListener {
                // The field is cleared after the listener call returns, whether or not the name
                // was accepted, so an empty entry keeps its error mark but the text is still
                // wiped.
                this.checkVariation(binding.etFooterVariationName.text.toString().trim())
                binding.etFooterVariationName.text!!.clear()
            }
            binding.imgBtnFooterCancelVariation.setOnClickListener {
                // The listener is told first, then the footer goes back to showing the add button
                // with an empty field and the keyboard hidden.
                onVariationAction.onDismissVariation()
                this.dismissVariationBox()
            }
        }

        private fun checkVariation(variation: String) {
            if (variation.isEmpty()) {
                binding.etFooterVariationName.error = "Empty"
            } else {
                // The footer's text field, add button and edit box are passed along so the
                // listener can change their state after handling the name.
                onVariationAction.onFooterAdd(
                    bindingAdapterPosition, variation,binding.etFooterVariationName,binding.btnAddVariation,binding.itemVariationFooterEdit
                )
            }
        }

        private fun dismissVariationBox() {
            binding.btnAddVariation.visibility = View.VISIBLE
            binding.itemVariationFooterEdit.visibility = View.GONE
            binding.etFooterVariationName.text!!.clear()
            KeyboardUtil.hideSoftKeyboardWithSpecificView(
                binding.etFooterVariationName,
                binding.root.context
            )
        }

        private fun getVariationBox() {
            binding.btnAddVariation.visibility = View.GONE
            binding.itemVariationFooterEdit.visibility = View.VISIBLE
            binding.etFooterVariationName.requestFocus()
        }

    }

}
