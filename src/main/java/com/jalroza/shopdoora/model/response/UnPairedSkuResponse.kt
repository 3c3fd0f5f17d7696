/*
 * Holds a product's unpaired variant options as one string, plus a message.
 */
package com.jalroza.shopdoora.model.response

data class UnPairedSkuResponse(
    var productId: Int = 0,
    var unpairedVariantOptions: String = "",
    var message: String = ""
)
