/*
 * Lists the variation rows through BaseListAdapter, with VariationDiffUtil comparing items and
 * VariationVH binding each row. A row shows the variation name and a remove button whose click
 * calls onRemove with the row's position. When appName is "KKAGold", the remove button is shown or
 * hidden per item. For any other app, bind leaves its visibility as the layout or an earlier bind
 * set it. Clicks go to the IOnVariationAction passed in, not to the nested OnVariationAction
 * interface.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.VariationModel
import com.jalroza.shopdoora.ui.base.BaseListAdapter
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.VARIATION
import com.jalroza.shopdoora.util.showLog

class VariationAdapter(
    val appName: String?,
    private val onVariationAction: IOnVariationAction,
) : BaseListAdapter<VariationModel, IOnVariationAction>(
    clickInterface = onVariationAction,
    baseDiffUtil = VariationDiffUtil()
)
{

    interface OnVariationAction{
        fun onHeaderAdd(position: Int,name: String)
        fun onRemove(position: Int)
        fun onFooterAdd(
            position: Int,
            name: String,
            etFooterVariationname: EditText,
            btnAddvariation: MaterialButton,
            itemVariationfooteredit: ConstraintLayout
        )
    }

    /**
     * The cast holds because viewType creates every holder as a VariationVH.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VariationVH).bind(getItem(position))
    }

    override fun viewType(view: View): RecyclerView.ViewHolder = VariationVH(view)

    inner class VariationVH (itemView: View): RecyclerView.ViewHolder(itemView)  {
        private val txtTitle = itemView.findViewById<TextView>(R.id.tv_item_variationTitle)
        // Read once, when the holder is built and before any bind, so it keeps the layout's text;
        // reading it in bind after reuse would return the previous item's name.
        private val layoutTitle: CharSequence? = txtTitle.text
        private val imgRemove = itemView.findViewById<ImageButton>(R.id.imgBtn_item_removeVariation)

        fun bind(item: VariationModel) {
            val context = itemView.context
            if (appName == "KKAGold"){
                showLog(this,"appName $appName  ${item.name}")
                // Gold type and gold weight variations cannot be removed
                if (item.name != VARIATION.GOLD_TYPE.typeName && item.name != VARIATION.GOLD_WEIGHT.typeName){
                    imgRemove.visibility = View.VISIBLE
                }else{
                    imgRemove.visibility = View.GONE
                }
            }
            // For "Default", the title shows the text the layout gave the view.
            txtTitle.text = if (item.name != "Default") item.name else layoutTitle

            imgRemove.setOnClickListener {
                // The position is read when the click happens, so it follows later moves, and it
                // is RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                onVariationAction.onRemove(0, bindingAdapterPosition)
            }
        }
    }

    /**
     * Every row uses the same layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_variation_list
    }

    override fun getLayoutId(): Int {
        return R.layout.item_variation_list
    }
}
