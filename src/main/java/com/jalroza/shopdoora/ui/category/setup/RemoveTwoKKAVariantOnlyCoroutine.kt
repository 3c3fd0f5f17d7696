/*
 * Deletes two variants at the same time and emits a single success Resource holding both
 * MessageResponse results. Each delete runs as its own async child of the caller's scope, and both
 * are awaited before anything is emitted.
 */
package com.jalroza.shopdoora.ui.category.setup

import androidx.lifecycle.LiveDataScope

import com.jalroza.shopdoora.model.response.RemoveKKAVariantOnlyResponse
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//////////////////////////////// Output Part /////////////////////////////
/////////////////////////////// Join two Coroutine ///////////////////////
class RemoveTwoKKAVariantOnlyCoroutine(
    private val liveDataScope: LiveDataScope<Resource<RemoveKKAVariantOnlyResponse>>,
    private val repository: SetupCategoryRepository,
     private var firstVariantId: Int,
    private var secondVariantId: Int
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Both deletes start before either is awaited, so the two requests overlap.
        val first = coroutineScope.async {
            RemoveTwoKKAVariantOnlyDelete1stCoroutine(repository, firstVariantId).invoke()
        }
        val second = coroutineScope.async {
            RemoveTwoKKAVariantOnlyDelete2ndCoroutine(repository, secondVariantId).invoke()
        }
        // No loading or error state is emitted here; if a delete throws, await rethrows it and
        // nothing reaches liveDataScope.
        val firstToResult = first.await()
        val secondToResult = second.await()
        val result = RemoveKKAVariantOnlyResponse(firstToResult, secondToResult)
        liveDataScope.emit(Resource.success(result))
    }
}
