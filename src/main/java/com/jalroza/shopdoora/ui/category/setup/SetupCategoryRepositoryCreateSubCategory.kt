/*
 * Emits loading, asks the authenticated API to create a sub-category from the given model, then
 * emits success with the response or an error resource.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.response.SubCategoryMessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import retrofit2.HttpException

internal suspend fun LiveDataScope<Resource<SubCategoryMessageResponse>>.createSubCategory(
    createSubCategory: SubCategoriesModel,
    repository: SetupCategoryRepository
) {
    emit(Resource.loading(null))
    try {
        Log.i("TAGAGAGAGAGAA", "createSubCategory: $createSubCategory")
        val response = repository.ecommerceAuth.createSubCategory(createSubCategory)
        emit(Resource.success(response))
    } catch (e: HttpException) {
        // HTTP failures are caught before the general case so the possibly null error body goes
        // through ErrorHandler.apiError for the message; any other exception falls back to its
        // localized message.
        emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
    } catch (e: Exception) {
        emit(Resource.error(e.localizedMessage, null))
    }
}
