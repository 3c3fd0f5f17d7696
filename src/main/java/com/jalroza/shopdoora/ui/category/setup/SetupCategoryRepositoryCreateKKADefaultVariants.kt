/*
 * Emits a loading state, then runs the gold default-variant setup inside a child coroutine scope
 * that the body function uses for its concurrent delete; any exception escaping that scope becomes
 * an error resource.
 */
package com.jalroza.shopdoora.ui.category.setup

import androidx.lifecycle.LiveDataScope
import com.jalroza.shopdoora.model.response.KKADefaultVariantResponse
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.coroutineScope

internal suspend fun LiveDataScope<Resource<KKADefaultVariantResponse>>.createKKADefaultVariants(
    subCategoryId: Int,
    repository: SetupCategoryRepository,
    defaultVariantId: Int
) {
    emit(Resource.loading(null))
    try {
        // coroutineScope waits for the async delete started inside it, and a failing child cancels
        // the rest and rethrows here.
        coroutineScope {
            repository.createKKADefaultVariantsBody(
                coroutineScope = this,
                liveData = this@createKKADefaultVariants,
                subCategoryId = subCategoryId,
                defaultVariantId = defaultVariantId
            )
        }

    } catch (e: Exception) {
        emit(Resource.error(e.localizedMessage, null))
    }

}
