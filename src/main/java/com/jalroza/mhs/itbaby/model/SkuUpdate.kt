/*
 * Holds product and SKU ids, variant options text and a message.
 */
package com.jalroza.mhs.itbaby.model

data class SkuUpdate(var productId: Int = 0,
var skuId: Int = 0,
var variantOptions: String = "",
var message: String = ""
)
