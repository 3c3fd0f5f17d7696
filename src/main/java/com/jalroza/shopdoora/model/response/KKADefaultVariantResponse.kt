/*
 * Bundles a delete message with two variant responses; all three must be supplied.
 */
package com.jalroza.shopdoora.model.response

data class KKADefaultVariantResponse(
    val deleteVariantInfo: MessageResponse,
    val firstResponse: VariantResponse,
    val secondResponse: VariantResponse,
)
