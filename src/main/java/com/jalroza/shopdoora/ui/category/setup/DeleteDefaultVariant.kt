/*
 * Deletes a variant by id through ecommerceAuth and returns its message response.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.response.MessageResponse

suspend fun SetupCategoryRepository.deleteDefaultVariant(defaultVariantId: Int): MessageResponse {
    return ecommerceAuth.deleteVariant(defaultVariantId)
}
