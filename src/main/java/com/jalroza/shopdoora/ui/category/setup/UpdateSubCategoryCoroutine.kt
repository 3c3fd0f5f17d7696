/*
 * Sends updated sub-category data through the authenticated API and reports progress to a
 * LiveDataScope as Resource states: loading first, then either success with the MessageResponse or
 * error with a message. The update payload is fixed at construction.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.util.Log

import androidx.lifecycle.LiveDataScope

import com.jalroza.shopdoora.model.arguments.UpdateSubCategories
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import retrofit2.HttpException

class UpdateSubCategoryCoroutine(
    private val repository: SetupCategoryRepository,
    private val updateSubCategories: UpdateSubCategories
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<MessageResponse>>) {

        liveDataScope.emit(Resource.loading(null))
        try {
            Log.i("TAGAGAGAGAGAGA", "updateSubCategory: $updateSubCategories")
            val response = repository.ecommerceAuth.updateSubCategory(updateSubCategories)
            liveDataScope.emit(
                Resource.success(response)
            )
        } catch (throwable: HttpException) {
            // HTTP failures take their message from the error body through ErrorHandler.
            val error = ErrorHandler().apiError(throwable.response()?.errorBody())
            liveDataScope.emit(
                Resource.error(
                    error, null
                )
            )
        } catch (throwable: Exception) {
            // Other exceptions report their localized message, which may be null, with no data
            // attached.
            liveDataScope.emit(
                Resource.error(
                    throwable.localizedMessage, null
                )
            )
        }
    }
}
