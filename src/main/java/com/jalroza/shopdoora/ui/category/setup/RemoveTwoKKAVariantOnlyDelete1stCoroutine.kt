/*
 * Deletes the first variant by id through the authenticated API and returns the server's
 * MessageResponse, with no error handling of its own.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.response.MessageResponse

//////////////////////////////// 1st Delete value /////////////////////////////
class RemoveTwoKKAVariantOnlyDelete1stCoroutine(
    private val repository: SetupCategoryRepository,
    private val firstVariantId: Int
    ) {
    suspend operator fun invoke(): MessageResponse {
        return repository.ecommerceAuth.deleteVariant(firstVariantId)
    }
}
