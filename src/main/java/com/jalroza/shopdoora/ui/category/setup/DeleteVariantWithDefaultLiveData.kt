/*
 * Works like createVariantWithoutDefaultLiveData but calls the WithDefault repository helpers: it
 * deletes id and creates variantBody at the same time, then emits both results as one success
 * Resource.
 */
package com.jalroza.shopdoora.ui.category.setup

import androidx.lifecycle.LiveDataScope

import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.VariantFinalResponse
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.deleteVariantWithDefaultLiveData(
    liveData: LiveDataScope<Resource<VariantFinalResponse>>,
    setupCategoryRepository: SetupCategoryRepository,
    id: Int, variantBody: VariantBody
) {

    // Both jobs are launched before either is awaited, so the delete and the create run at the
    // same time; awaiting the delete first only sets the order in which results are read.
    val deleteNotDefault = async { setupCategoryRepository.deleteVariantWithDefaultResponse(id) }
    val createDefaultVariant = async { setupCategoryRepository.createVariantWithDefaultResponse(variantBody) }
    val deleteVariant = deleteNotDefault.await()
    val createVariant = createDefaultVariant.await()

    val result = VariantFinalResponse(deleteVariant, createVariant)
    liveData.emit(Resource.success(result))

}
