package com.jalroza.shopdoora.model.response

/**
 * A product's SKU values as stored in its sku JSON: one option value per variant, in variant
 * order.
 */
data class SkuProductResponse(
    val skuValue: List<SkuValue>? = null
) {
    data class SkuValue(
        val variantId: Int = 0
    )
}
