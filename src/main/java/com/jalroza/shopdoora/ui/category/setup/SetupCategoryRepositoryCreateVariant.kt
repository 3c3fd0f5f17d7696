/*
 * Emits loading, creates a variant through the authenticated API, and emits success with the
 * response or an error resource, so observers see loading first and then exactly one outcome.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.VariantResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import retrofit2.HttpException

internal suspend fun LiveDataScope<Resource<VariantResponse>>.createVariant(
    variantBody: VariantBody,
    repository: SetupCategoryRepository
) {
    emit(Resource.loading(null))
    try {
        Log.i("TAGGGGGGG", "createVariant: $variantBody ")
        val response = repository.ecommerceAuth.createVariant(variantBody)
        emit(Resource.success(response))
    } catch (e: HttpException) {
        // HttpException must precede the broader Exception catch, otherwise the server's error
        // body would never reach ErrorHandler.apiError.
        emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
    } catch (e: Exception) {
        emit(Resource.error(e.localizedMessage, null))
    }
}
