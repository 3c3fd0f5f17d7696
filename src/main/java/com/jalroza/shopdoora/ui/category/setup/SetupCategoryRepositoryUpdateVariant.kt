/*
 * Reports a variant update to a LiveData scope: a loading state first, then the ecommerceAuth
 * response as success, or an error message on failure.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.util.Log

import androidx.lifecycle.LiveDataScope

import com.jalroza.shopdoora.model.UpdateVariant
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import retrofit2.HttpException

internal suspend fun SetupCategoryRepository.updateVariantBlock(
    scope: LiveDataScope<Resource<InfoResponse>>,
    variantBody: UpdateVariant
) {
    // Emitted before the suspending call so observers can show progress while it runs.
    scope.emit(Resource.loading(null))
    try {
        Log.i("TAGGGGGGG", "createVariant: $variantBody ")
        val response = ecommerceAuth.updateVariant(variantBody)
        scope.emit(Resource.success(response))
    } catch (e: HttpException) {
        val error = ErrorHandler().apiError(e.response()?.errorBody())
        scope.emit(Resource.error(error, null))
    } catch (e: Exception) {
        scope.emit(Resource.error(e.localizedMessage, null))
    }
}
