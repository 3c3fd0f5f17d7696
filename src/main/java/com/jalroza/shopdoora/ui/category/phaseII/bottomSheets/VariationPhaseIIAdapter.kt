/*
 * Lists variations as rows that switch between a display mode and an inline rename mode. setData
 * hands a copy of the list to the base adapter's submitList, which compares items with
 * VariationDiffUtil. Each row is bound through VariationViewHolder. Removing a row goes to
 * IOnVariationAction.onRemove with the item id and position. Accepting a rename goes to the
 * separate onEditVariantion listener with the id, the trimmed new name and the position.
 */
package com.jalroza.shopdoora.ui.category.phaseII.bottomSheets

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.VariantListByIdResponse
import com.jalroza.shopdoora.ui.base.BaseListAdapter
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter.VariationDiffUtil

class VariationPhaseIIAdapter(
    val appName: String?,
    private val onVariationAction: IOnVariationAction,
    private val listener: onEditVariantion
) : BaseListAdapter<VariantListByIdResponse, IOnVariationAction>(
    onVariationAction, VariationDiffUtil()
) {
    private var items = arrayListOf<VariantListByIdResponse>()
    override fun getLayoutId() = R.layout.item_variation_list

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VariationViewHolder).bind(getItem(position))
    }

    fun setData(items: ArrayList<VariantListByIdResponse>) {
        // A new list is built for submitList, so later changes to the caller's ArrayList do not
        // alter the submitted list; the caller's own reference is kept in items.
        this.items = items;submitList(items.toMutableList())
    }

    override fun viewType(view: View) = VariationViewHolder(view)

    /**
     * Single view type, keyed by the row layout id.
     */
    override fun getItemViewType(position: Int) = R.layout.item_variation_list

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    inner class VariationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle = itemView.findViewById<TextView>(R.id.tv_item_variationTitle)
        private val imgEdit = itemView.findViewById<ImageButton>(R.id.imgBtn_editVariation)
        private val imgRemove = itemView.findViewById<ImageButton>(R.id.imgBtn_item_removeVariation)
        private val variationEdit = itemView.findViewById<ConstraintLayout>(R.id.item_variationEdit)
        private val editVar = itemView.findViewById<EditText>(R.id.et_variationName)
        private val imgEditAccept = itemView.findViewById<ImageButton>(R.id.imgBtn_acceptVariation)
        private val  imgEditCancel = itemView.findViewById<ImageButton>(R.id.imgBtn_cancelVariation)
        fun bind(item: VariantListByIdResponse) {
            // Each bind resets the row to display mode.
            imgEdit.visibility = View.VISIBLE
            variationEdit.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            imgRemove.visibility = View.VISIBLE
            tvTitle.text = item.name
            imgRemove.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it reflects moves made since
                // binding; it is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                onVariationAction.onRemove(
                    item.id, bindingAdapterPosition
                )
            }
            imgEdit.setOnClickListener {
                variationEdit.visibility = View.VISIBLE
                tvTitle.visibility = View.GONE
                imgRemove.visibility = View.GONE
                imgEdit.visibility = View.GONE
                // The box is filled with the name of the item captured at bind time.
                editVar.setText(item.name)
            }
            imgEditAccept.setOnClickListener {
                // The name is trimmed but not checked for emptiness, and the click leaves the row
                // in rename mode.
                listener.onEditVariant(
                    item.id,
                    editVar.text.toString().trim(),
                    bindingAdapterPosition
                )
            }
            // Cancel restores display mode without clearing the field; the next edit click
            // overwrites it with the item name anyway.
            imgEditCancel.setOnClickListener{
                variationEdit.visibility = View.GONE
                imgRemove.visibility = View.VISIBLE
                imgEdit.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Callback for a confirmed rename, kept separate from IOnVariationAction.
     */
    interface onEditVariantion {
        fun onEditVariant(id: Int, name: String, pos: Int)
    }


}
