/*
 * Replaces a sub-category's default variant with a gold type and a gold weight variant, then emits
 * one success resource holding all three results. The delete runs as an async child of the scope
 * passed in, while the two creations run one after the other on the default dispatcher.
 */
package com.jalroza.shopdoora.ui.category.setup

import androidx.lifecycle.LiveDataScope
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.KKADefaultVariantResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.VARIATION
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun SetupCategoryRepository.createKKADefaultVariantsBody(
    coroutineScope: CoroutineScope,
    liveData: LiveDataScope<Resource<KKADefaultVariantResponse>>,
    subCategoryId: Int,
    defaultVariantId: Int
) {
    val goldTypeBody = VariantBody(subCategoryId, VARIATION.GOLD_TYPE.typeName)
    val goldWeightBody = VariantBody(subCategoryId, VARIATION.GOLD_WEIGHT.typeName)

    // The default variant is deleted concurrently while the gold variants are created
    val defaultVariantDeleteDeferred = coroutineScope.async {
        deleteVariantResponse(id = defaultVariantId)
    }

    val firstVariantResponse = withContext(Dispatchers.Default) {
        createFirstDefaultVariant(goldTypeBody)
    }

    // Each withContext suspends until its block returns, so this create starts only after the
    // first one finishes.
    val secondVariantResponse = withContext(Dispatchers.Default) {
        createSecondDefaultVariant(goldWeightBody)
    }

    // If the delete failed, await rethrows, so no success is emitted and the caller's catch
    // reports the error.
    val deleteVariantResponse = defaultVariantDeleteDeferred.await()
    liveData.emit(
        Resource.success(
            data = KKADefaultVariantResponse(
                deleteVariantInfo = deleteVariantResponse,
                firstResponse = firstVariantResponse,
                secondResponse = secondVariantResponse
            )
        )
    )
}
