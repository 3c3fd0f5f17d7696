/*
 * Pairs a message with a variant id; neither has a default, so both must be passed.
 */
package com.jalroza.shopdoora.model.response

data class VariantResponse(
    val message: String,
    val variantId: Int,
)
