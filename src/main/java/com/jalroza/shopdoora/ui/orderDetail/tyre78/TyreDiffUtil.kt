/*
 * Tyre product rows are matched by skuId, so a product whose sku changes is treated as a different
 * row; a matched row counts as unchanged only when both products compare equal with ==.
 */
package com.jalroza.shopdoora.ui.orderDetail.tyre78

import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class TyreDiffUtil : BaseDiffUtil<Tyre78PreOrderDetail.ProductInfo>() {
    override fun areItemsTheSame(oldItem: Tyre78PreOrderDetail.ProductInfo, newItem: Tyre78PreOrderDetail.ProductInfo): Boolean {
        return oldItem.skuId == newItem.skuId
    }

    override fun areContentsTheSame(oldItem: Tyre78PreOrderDetail.ProductInfo, newItem: Tyre78PreOrderDetail.ProductInfo): Boolean {
        return oldItem == newItem
    }
}
