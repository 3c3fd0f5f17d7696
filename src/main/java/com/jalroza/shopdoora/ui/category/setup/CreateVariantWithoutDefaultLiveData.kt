/*
 * Starts a variant delete and a variant create at the same time, then emits both results to a
 * LiveData builder as one success Resource.
 */
package com.jalroza.shopdoora.ui.category.setup

import androidx.lifecycle.LiveDataScope

import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.VariantFinalResponse
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.createVariantWithoutDefaultLiveData(
    liveData: LiveDataScope<Resource<VariantFinalResponse>>,
    setupCategoryRepository: SetupCategoryRepository,
    id: Int, variantBody: VariantBody
) {

    // Both requests start before either await, so their order on the server is not fixed.
    val deleteNotDefault = async { setupCategoryRepository.deleteVariantResponse(id) }
    val createDefaultVariant = async { setupCategoryRepository.createVariantResponse(variantBody) }
    val deleteVariant = deleteNotDefault.await()
    val createVariant = createDefaultVariant.await()

    val result = VariantFinalResponse(deleteVariant, createVariant)
    // This emit runs only after both awaits have returned.
    liveData.emit(Resource.success(result))

}
