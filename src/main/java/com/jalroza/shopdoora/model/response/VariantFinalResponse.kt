/*
 * Combines a MessageResponse with a VariantResponse in one immutable value.
 */
package com.jalroza.shopdoora.model.response

data class VariantFinalResponse(
    val msgResponse: MessageResponse,
    val varResponse: VariantResponse
)
