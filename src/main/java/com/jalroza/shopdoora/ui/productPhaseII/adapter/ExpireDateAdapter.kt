/*
 * Shows one row per expiry record with formatted manufacture, best-before and expiry dates plus
 * quantity, and forwards edit and delete taps to the IExpireAction passed in. Full binds run
 * through ExpireVH.bind, which also attaches the click listeners. Payload binds run through
 * changedItems, which only refreshes the text. Both store the item in current, so a tap always
 * reports the most recently bound values. changesItems merges a new record into the stored list at
 * a given position.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemExpireDateBinding
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse.ProductExpiredDate
import com.jalroza.shopdoora.ui.base.BaseUtilityAdapter
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.showLog

class ExpireDateAdapter(private val iExpireAction: IExpireAction) :
    BaseUtilityAdapter<ProductExpiredDate, ExpireDateAdapter.ExpireVH>() {

    inner class ExpireVH(private val binding: ItemExpireDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val tvMFG = binding.tvItemMfgDate
        private val tvBBDate = binding.tvItemBbDate
        private val tvExpDate = binding.tvItemExpireDate
        private val imgBtnEdit = binding.imgBtnItemEdit
        private val imgBtnDelete = binding.imgBtnItemDelete

        private val tvQty = binding.tvItemQty

        /**
         * Set by bind and changedItems. The listeners read it when tapped, not when attached, so a
         * payload update also changes what a later tap reports.
         */
        private lateinit var current: ProductExpiredDate

        @SuppressLint("SetTextI18n")
        fun bind(item: ProductExpiredDate) {
            current = item

            tvMFG.formatDate(item.manufactureDate)
            tvExpDate.formatDate(item.expiredDate)
            tvBBDate.formatDate(item.bestBeforeDate)
            tvQty.text = "${item.qty}"


            showLog("hello $item")

            // bindingAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
            // if the holder has been detached from the adapter.
            imgBtnEdit.setOnClickListener {
                iExpireAction.onExpireDateEdit(
                    current.manufactureDate,
                    current.bestBeforeDate,
                    current.expiredDate,
                    bindingAdapterPosition,
                    current.id
                )
            }
            imgBtnDelete.setOnClickListener {
                iExpireAction.onExpireDateDelete(
                    current.manufactureDate,
                    current.bestBeforeDate,
                    current.expiredDate,
                    bindingAdapterPosition,
                    current.id
                )
            }
        }

        /**
         * Payload path: only the text views are refreshed. The click listeners set in bind are not
         * replaced here; they read the latest item stored in current.
         */
        @SuppressLint("SetTextI18n")
        fun changedItems(items: ProductExpiredDate) {
            current = items
            showLog("changed ${items.qty}")
            tvMFG.formatDate(items.manufactureDate)
            tvExpDate.formatDate(items.expiredDate)
            tvBBDate.formatDate(items.bestBeforeDate)
            tvQty.text = "${items.qty}"
        }


    }

    /**
     * Both callbacks get the raw date strings from the item, not the formatted text shown, plus
     * the row position and the record id.
     */
    interface IExpireAction {
        fun onExpireDateEdit(
            mfg: String,
            bb: String,
            exp: String,
            position: Int,
            id: Int
        )

        fun onExpireDateDelete(
            mfg: String,
            bb: String,
            exp: String,
            position: Int,
            id: Int
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.item_expire_date
    }

    override fun viewHolder(view: View): ExpireVH {
        return ExpireVH(ItemExpireDateBinding.bind(view))
    }

    /**
     * The cast holds for holders made by viewHolder.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExpireVH).bind(getItem(position))
    }

    override fun onBindPayloadViewHolder(
        holder: RecyclerView.ViewHolder,
        items: ProductExpiredDate
    ) {
        (holder as ExpireVH).changedItems(items)
    }

    // The manufacture date of the existing item is kept
    override fun changesItems(position: Int, newVo: ProductExpiredDate) {
        // Overwrites the element at position, which must be a valid index into arrayList. id,
        // productId and productSkuId come from newVo, so the record's identity can change.
        arrayList[position] = arrayList[position].copy(
            action = newVo.action,
            bestBeforeDate = newVo.bestBeforeDate,
            expiredDate = newVo.expiredDate,
            id = newVo.id,
            productId = newVo.productId,
            productSkuId = newVo.productSkuId,
            qty = newVo.qty
        )
    }


}
