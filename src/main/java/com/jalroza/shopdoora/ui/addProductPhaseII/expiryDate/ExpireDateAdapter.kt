/*
 * Shows a product's expiry-date rows in a RecyclerView on top of BaseUtilityAdapter, which holds
 * the list and calls the full-bind and payload-bind hooks. Each row shows its dates and quantity.
 * The edit and delete buttons report the row position and an action string to an IExpireAction
 * listener, which FooterAddExpireAdapter also uses for adding. changesItems replaces a stored row
 * with an updated copy, and onBindPayloadViewHolder sends a row to changedItems for partial
 * redraws.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.ui.base.BaseUtilityAdapter
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.showLog

class ExpireDateAdapter(private val iExpireAction: IExpireAction): BaseUtilityAdapter<ProductExpireDateResponse.ProductExpiredDate, ExpireDateAdapter.ExpireVH>() {

    override fun getLayoutId(): Int {
        return R.layout.item_expire_date
    }

    override fun viewHolder(view: View): ExpireVH {
        return ExpireVH(view)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
       (holder as ExpireVH).bind(getItem(position))
    }

    override fun onBindPayloadViewHolder(holder: RecyclerView.ViewHolder, items: ProductExpireDateResponse.ProductExpiredDate) {
        (holder as ExpireVH).changedItems(items)
    }

    /**
     * Copies each listed field from newVo onto the stored row and keeps the old row's other
     * fields. arrayList must be non-null and position must be in range, or this throws.
     */
    override fun changesItems(position: Int, newVo: ProductExpireDateResponse.ProductExpiredDate) {
        arrayList!![position] = arrayList!![position].copy(
                action = newVo.action,
            bestBeforeDate = newVo.bestBeforeDate,
            expiredDate = newVo.expiredDate,
            id = newVo.id,
            productId = newVo.productId,
            productSkuId = newVo.productSkuId,
            qty = newVo.qty)
    }

    inner class ExpireVH(itemView:View): RecyclerView.ViewHolder(itemView){
        private val tvMFG = itemView.findViewById<TextView>(R.id.tv_item_mfgDate)
        private val tvBBDate = itemView.findViewById<TextView>(R.id.tv_item_bbDate)
        private val tvExpDate = itemView.findViewById<TextView>(R.id.tv_item_expireDate)
        private val imgBtnEdit = itemView.findViewById<ImageButton>(R.id.imgBtn_item_edit)
        private val imgBtnDelete = itemView.findViewById<ImageButton>(R.id.imgBtn_item_delete)
        private val tvQty = itemView.findViewById<TextView>(R.id.tv_item_qty)


        /**
         * The listeners are set once per holder. bindingAdapterPosition is read at click time, so
         * a recycled holder reports its current row; it is NO_POSITION (-1) if the row has just
         * been removed.
         */
        init {
            imgBtnEdit.setOnClickListener {
                iExpireAction.onExpireDateEdit(bindingAdapterPosition,"edit")
            }

            imgBtnDelete.setOnClickListener {
                iExpireAction.onExpireDateDelete(bindingAdapterPosition,"delete")
            }
        }
        fun bind(item:ProductExpireDateResponse.ProductExpiredDate){
            tvMFG.text = "API"
            // Both dates must be non-null here or bind throws, unlike changedItems.
            formatDate(tvExpDate,item.expiredDate!!)
            formatDate(tvBBDate,item.bestBeforeDate!!)
            tvQty.text = item.qty.toString()
            showLog(this,"hello $item")
        }

        /**
         * This is the payload path. Like bind, the dates are shown through formatDate when present.
         */
        fun changedItems(items: ProductExpireDateResponse.ProductExpiredDate){
            showLog(this,"changed ${items.qty}")
            tvMFG.text = "API"
            val expDate = items.expiredDate
            val bbDate = items.bestBeforeDate
            // A null or empty date skips formatDate and sets the text directly, which clears the
            // view.
            if (!expDate.isNullOrEmpty()) formatDate(tvExpDate, expDate) else tvExpDate.text = expDate
            if (!bbDate.isNullOrEmpty()) formatDate(tvBBDate, bbDate) else tvBBDate.text = bbDate
            tvQty.text = items.qty.toString()
        }
    }

    /**
     * Both adapters call this listener; row buttons pass "edit" or "delete" as the action.
     */
    interface IExpireAction{
        fun onFooterAdd(position: Int)
        fun onExpireDateEdit(position: Int,action: String)
        fun onExpireDateDelete(position: Int,action: String)
    }
}
