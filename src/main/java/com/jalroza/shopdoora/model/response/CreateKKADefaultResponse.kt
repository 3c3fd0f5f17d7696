/*
 * Groups two MessageResponse results and one VariantResponse held as the default.
 */
package com.jalroza.shopdoora.model.response

data class CreateKKADefaultResponse(
    val firstResponse: MessageResponse,
    val secondResponse: MessageResponse,
    val defaultVarResponse: VariantResponse
)
