/*
 * Shows a list of SKU names, highlights one as selected and reports selections to the ISkuAction
 * callback. The selection is kept in columnIndex, an adapter position where -1 means none, along
 * with the firstTime flag. Each bind recolours its row by comparing its position with columnIndex.
 * Each click either clears the selection or moves it to the clicked row, then redraws the whole
 * list.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.ui.base.BaseListAdapter

class SkuAdapter(private val iSkuAction: ISkuAction) :
    BaseListAdapter<ProductExpireDateResponse.Sku, SkuAdapter.ISkuAction>(iSkuAction, SkuDiffUtil()) {

    /**
     * Holds the adapter position of the highlighted SKU. At -1 no row matches in bind, so every
     * row is drawn unselected.
     */
    private var columnIndex = -1
    // The first item bound is selected automatically
    private var firstTime:Boolean = true

    interface ISkuAction {
        fun onSkuSelected(position: Int, name: String)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_sku_list
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SkuVH).bind(getItem(position))
    }

    override fun viewType(view: View): RecyclerView.ViewHolder {
        return SkuVH(view)
    }

    inner class SkuVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemSku = itemView.findViewById<TextView>(R.id.tv_item_sku)

        fun bind(item: ProductExpireDateResponse.Sku?) {
            itemSku.text = item?.name

            val context  = itemView.context
            // bgWhite is the text colour of unselected rows and bgBlue the text colour of the
            // selected row. They pair with the gray and blue backgrounds below.
            val bgWhite = ContextCompat.getColor(context, R.color.txtTitleColor)
            val bgBlue = ContextCompat.getColor(context, R.color.colorWhite)
            val blueDrawable = ContextCompat.getDrawable(context, R.drawable.bg_solid_blue_rounded)
            val whiteDrawable = ContextCompat.getDrawable(context, R.drawable.bg_solid_gray_rounded)
            // Records whether this row was drawn as selected. The click listener captures it to
            // decide between deselecting and selecting.
            var flag:Boolean = false
            // firstTime is cleared inside this branch, so only the very first bind takes it, for
            // whatever position that is. It both highlights the row and reports it to the
            // listener.
            if(firstTime){

                flag = true
                columnIndex = bindingAdapterPosition
                itemSku.background = blueDrawable
                itemSku.setTextColor(bgBlue)
                iSkuAction.onSkuSelected(bindingAdapterPosition, itemSku.text.toString())
                firstTime = false
            }else{
                if(columnIndex == bindingAdapterPosition){
                    flag = true
                    itemSku.background = blueDrawable
                    itemSku.setTextColor(bgBlue)
                }else{
                    flag = false
                    itemSku.background = whiteDrawable
                    itemSku.setTextColor(bgWhite)
                }
            }

            itemSku.setOnClickListener{
                if(flag){
                    // Clicking the selected row clears the selection without calling
                    // onSkuSelected.
                    columnIndex = -1

                }
                else{
                    // The position is read when the click happens, so it is the row's current
                    // position.
                    columnIndex = bindingAdapterPosition
                    iSkuAction.onSkuSelected(bindingAdapterPosition, itemSku.text.toString())
                }
                // A full refresh rebinds every row so the old highlight goes and the new one
                // appears. For example, with row 2 selected, clicking row 0 sets columnIndex to 0,
                // and after the redraw only row 0 is blue.
                notifyDataSetChanged()
            }

        }

    }
}
