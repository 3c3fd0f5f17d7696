/*
 * Creates a variant through ecommerceAuth.createVariant, which is the same call
 * createVariantResponse makes; deleteVariantWithDefaultLiveData uses it.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.VariantResponse

suspend fun SetupCategoryRepository.createVariantWithDefaultResponse(variantBody: VariantBody): VariantResponse {
    return ecommerceAuth.createVariant(variantBody)
}
