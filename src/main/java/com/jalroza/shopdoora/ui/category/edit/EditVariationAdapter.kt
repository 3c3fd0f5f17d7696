/*
 * Shows a list of variation rows, each with a title, a remove button and an inline rename panel
 * that is toggled in place inside the row. The base adapter supplies the layout and diffs items
 * with VariationDiffUtil, while bind sets each row's visibility from the item name and from an app
 * name read from shared preferences. Opening the panel prefills it with the current name.
 * Accepting sends the id, trimmed text and row position to OnEditVariantion, and cancelling just
 * closes the panel. Remove taps go to IOnVariationAction.onRemove with the id and the current
 * position.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.VariantListByIdResponse
import com.jalroza.shopdoora.ui.base.BaseListAdapter
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter.VariationDiffUtil
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.VARIATION

import java.util.ArrayList

/**
 * Removal and renaming are reported through two different listeners: onVariationAction, which is
 * also passed to the base adapter, and the separate OnEditVariantion listener.
 */
class EditVariationAdapter(
    val appName: String?,
    private val onVariationAction: IOnVariationAction,
    private val listener: OnEditVariantion
) : BaseListAdapter<VariantListByIdResponse, IOnVariationAction>(
    onVariationAction,
    VariationDiffUtil()
) {
    private var variationList: ArrayList<VariantListByIdResponse> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.item_variation_list
    }

    override fun viewType(view: View): RecyclerView.ViewHolder {
        return VariationVH(view)
    }

    /**
     * The cast is safe only because viewType is the sole place holders are created, and it creates
     * only VariationVH.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val llHolder: VariationVH = holder as VariationVH
        llHolder.bind(this.getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Inner class, so the click handlers can reach the adapter's listener and onVariationAction.
     */
    inner class VariationVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var sharePref: AppSharedPreference
        val imgRemove: ImageButton = itemView.findViewById(R.id.imgBtn_item_removeVariation)
        val imgEdit: ImageButton = itemView.findViewById(R.id.imgBtn_editVariation)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_item_variationTitle)
        private val variationEdit: ConstraintLayout = itemView.findViewById(R.id.item_variationEdit)
        private val editVar: EditText = itemView.findViewById(R.id.et_variationName)
        private val imgEditAccept: ImageButton = itemView.findViewById(R.id.imgBtn_acceptVariation)
        private val imgEditCancel: ImageButton = itemView.findViewById(R.id.imgBtn_cancelVariation)

        /**
         * Each bind first closes the edit panel and shows the edit button, because a recycled
         * holder may still have its panel open from the item it showed before.
         */
        fun bind(item: VariantListByIdResponse) {
            sharePref = AppSharedPreference(itemView.context)
            variationEdit.visibility = View.GONE
            imgEdit.visibility = View.VISIBLE
            // In the KKAGold app, a name containing the gold type or gold weight type name locks
            // the row: its title is shown, and both remove and edit are hidden.
            if (sharePref.getValueString("app_name") == "KKAGold") {
                if (item.name.contains(VARIATION.GOLD_TYPE.typeName) || item.name.contains(
                        VARIATION.GOLD_WEIGHT.typeName
                    )
                ) {
                    imgRemove.visibility = View.GONE
                    imgEdit.visibility = View.GONE
                    tvTitle.text = item.name
                    tvTitle.visibility = View.VISIBLE
                } else {
                    imgRemove.visibility = View.VISIBLE
                    // A row named exactly "Default" hides its title and remove button, yet the
                    // edit button set visible above stays shown.
                    if (!item.name.equals("Default")) {
                        tvTitle.text = item.name
                        tvTitle.visibility = View.VISIBLE
                        imgRemove.visibility = View.VISIBLE
                    } else {
                        tvTitle.visibility = View.GONE
                        imgRemove.visibility = View.GONE
                    }
                }
            } else {
                // Outside KKAGold, only the "Default" rule applies, so gold-named rows remain
                // removable and editable.
                if (!item.name.equals("Default")) {
                    tvTitle.text = item.name
                    tvTitle.visibility = View.VISIBLE
                    imgRemove.visibility = View.VISIBLE
                } else {
                    tvTitle.visibility = View.GONE
                    imgRemove.visibility = View.GONE
                }
            }
            //edit

            imgEdit.setOnClickListener {
                // Switches the row into edit mode by hiding the normal controls and filling the
                // EditText with the bound item's name.
                variationEdit.visibility = View.VISIBLE
                tvTitle.visibility = View.GONE
                imgRemove.visibility = View.GONE
                imgEdit.visibility = View.GONE
                editVar.setText(item.name)
            }
            // The item itself is not renamed here. The restored title still reads item.name until
            // the list is resubmitted with the new name.
            imgEditAccept.setOnClickListener {
                listener.onEditVariant(
                    item.id,
                    editVar.text.toString().trim(),
                    bindingAdapterPosition
                )
                variationEdit.visibility = View.GONE
                // Reapplies the "Default" rule using the old name, so renaming a row away from
                // "Default" leaves its title hidden until rebound.
                imgRemove.visibility = if (item.name.equals("Default")) View.GONE else View.VISIBLE
                imgEdit.visibility = View.VISIBLE
                tvTitle.visibility = if (item.name.equals("Default")) View.GONE else View.VISIBLE
            }
            // Cancel discards the typed text without any callback; the next edit click refills the
            // field from item.name anyway.
            imgEditCancel.setOnClickListener {
                variationEdit.visibility = View.GONE
                imgRemove.visibility = if (item.name.equals("Default")) View.GONE else View.VISIBLE
                imgEdit.visibility = View.VISIBLE
                tvTitle.visibility = if (item.name.equals("Default")) View.GONE else View.VISIBLE
            }


            // bindingAdapterPosition is read at click time, so it reflects moves since binding,
            // and it is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            imgRemove.setOnClickListener {
                onVariationAction.onRemove(item.id, bindingAdapterPosition)
            }
        }

    }

    interface OnVariationRemove {
        fun onRemove(variationId: Int, position: Int)
    }

    interface OnEditVariantion {
        fun onEditVariant(id: Int, name: String, pos: Int)
    }
}
