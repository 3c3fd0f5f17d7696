/*
 * Replaces two existing variants with a new one: both ids are deleted and the body is created in
 * concurrent coroutines, and the three server replies are then published together as one success
 * value.
 */
package com.jalroza.shopdoora.ui.category.setup

import androidx.lifecycle.LiveDataScope
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.CreateKKADefaultResponse
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CreateKkaDefaultsBlock(
    private val liveData: LiveDataScope<Resource<CreateKKADefaultResponse>>,
    private val repository: SetupCategoryRepository,
    private val firstVariantId: Int,
    private val secondVariantId: Int,
    private val variantBody: VariantBody
) {
    /**
     * The async children run in the caller's scope, so if any request throws, the exception is
     * rethrown at await, no resource is emitted, and the caller's scope handles it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The two deletions and the creation run concurrently
        val deleteFirst = scope.async {
            repository.ecommerceAuth.deleteVariant(firstVariantId)
        }
        val deleteSecond = scope.async {
            repository.ecommerceAuth.deleteVariant(secondVariantId)

        }
        val createVariant = scope.async {
            repository.ecommerceAuth.createVariant(variantBody)
        }

        // The awaits run in a fixed order, but the server may still receive or finish the
        // deletions and the creation in any order.
        val deletedFirst = deleteFirst.await()
        val deletedSecond = deleteSecond.await()
        val createdVariant = createVariant.await()
        liveData.emit(
            Resource.success(
                CreateKKADefaultResponse(
                    deletedFirst,
                    deletedSecond,
                    createdVariant
                )
            )
        )
    }
}
