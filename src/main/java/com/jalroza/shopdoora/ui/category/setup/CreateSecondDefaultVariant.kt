/*
 * Forwards the second default variant's request body to ecommerceAuth.createVariant and returns
 * the server response unchanged.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.VariantResponse

suspend fun SetupCategoryRepository.createSecondDefaultVariant(secondVariantValue: VariantBody): VariantResponse {
    return ecommerceAuth.createVariant(secondVariantValue)
}
