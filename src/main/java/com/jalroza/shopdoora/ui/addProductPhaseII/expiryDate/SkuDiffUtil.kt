/*
 * Lets list diffing match ProductExpireDateResponse.Sku rows by skuId, so a row keeps its identity
 * across updates. A matched row is redrawn only when equals reports that the old and new values
 * differ.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class SkuDiffUtil : BaseDiffUtil<ProductExpireDateResponse.Sku>() {
    override fun areItemsTheSame(oldItem: ProductExpireDateResponse.Sku, newItem: ProductExpireDateResponse.Sku): Boolean {
        return oldItem.skuId == newItem.skuId
    }

    override fun areContentsTheSame(oldItem: ProductExpireDateResponse.Sku, newItem: ProductExpireDateResponse.Sku): Boolean {
        return oldItem == newItem
    }
}
