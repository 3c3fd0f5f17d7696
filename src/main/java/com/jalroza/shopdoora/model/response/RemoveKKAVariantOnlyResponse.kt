/*
 * Pairs two MessageResponse values, firstResponse and secondResponse, in one immutable result.
 */
package com.jalroza.shopdoora.model.response

data class RemoveKKAVariantOnlyResponse(
    val firstResponse: MessageResponse,
    val secondResponse: MessageResponse
)
