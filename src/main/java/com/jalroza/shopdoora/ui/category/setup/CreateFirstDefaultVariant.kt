/*
 * Forwards a variant request body to ecommerceAuth.createVariant and returns its response, with no
 * handling of errors.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.VariantResponse

suspend fun SetupCategoryRepository.createFirstDefaultVariant(firstVariantValue: VariantBody): VariantResponse {
    return ecommerceAuth.createVariant(firstVariantValue)
}
