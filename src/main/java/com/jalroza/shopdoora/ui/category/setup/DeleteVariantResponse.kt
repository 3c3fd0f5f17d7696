/*
 * Deletes the variant with the given id through ecommerceAuth.deleteVariant and returns its
 * MessageResponse.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.response.MessageResponse

suspend fun SetupCategoryRepository.deleteVariantResponse(id: Int): MessageResponse {
    return ecommerceAuth.deleteVariant(id)
}
