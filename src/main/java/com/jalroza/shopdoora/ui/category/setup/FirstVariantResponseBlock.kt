/*
 * Creates a single variant from the given body and returns the server's reply straight to the
 * caller.
 */
package com.jalroza.shopdoora.ui.category.setup

import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.VariantResponse
import kotlinx.coroutines.CoroutineScope

internal class FirstVariantResponseBlock(
    private val repository: SetupCategoryRepository,
    private val firstVariantValue: VariantBody
) {
    suspend operator fun invoke(scope: CoroutineScope): VariantResponse {
        // Failures of the request are not caught here and reach the caller.
        return repository.ecommerceAuth.createVariant(firstVariantValue)
    }
}
