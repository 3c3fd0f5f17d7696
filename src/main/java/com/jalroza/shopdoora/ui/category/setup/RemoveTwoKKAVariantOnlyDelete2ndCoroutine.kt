/*
 * Deletes the second variant by id through the authenticated API and returns the MessageResponse;
 * exceptions propagate to whoever awaits it.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.response.MessageResponse

//////////////////////////////// 2nd Delete value /////////////////////////////
class RemoveTwoKKAVariantOnlyDelete2ndCoroutine (
    private val repository: SetupCategoryRepository,
    private val secondVariantId: Int
) {
    suspend operator fun invoke(): MessageResponse {
        return repository.ecommerceAuth.deleteVariant(secondVariantId)
    }
}
