/*
 * Pairs two VariantResponse results, kept apart as first and second.
 */
package com.jalroza.shopdoora.model.response

data class CreateKKADefaultOnlyResponse(
    val firstResponse: VariantResponse,
    val secondResponse: VariantResponse
)
