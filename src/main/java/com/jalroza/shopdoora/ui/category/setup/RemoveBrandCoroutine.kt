/*
 * Removes a brand from a category through the authenticated e-commerce API and reports each stage
 * to a LiveDataScope as a Resource: loading first, then either success carrying the InfoResponse
 * or error carrying a message. The payload is fixed at construction, so each invoke sends the same
 * request.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.util.Log

import androidx.lifecycle.LiveDataScope

import com.jalroza.shopdoora.model.RemoveBrandCate
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import retrofit2.HttpException

//////////////////////// Remove Brand from Category /////////////////////////////////
class RemoveBrandCoroutine (
    private val repository: SetupCategoryRepository,
    private val removeBrandCate: RemoveBrandCate
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<InfoResponse>>) {

        liveDataScope.emit(Resource.loading(null))
        try {
            Log.i("TAGAGAGAGA", "addLinkBrandCate: $removeBrandCate")
            val response = repository.ecommerceAuth.removeBrandCate(removeBrandCate)
            liveDataScope.emit(
                Resource.success(response)
            )
        } catch (throwable: HttpException) {
            // HTTP failures take their message from the error body through ErrorHandler; a missing
            // response passes a null body on.
            val error = ErrorHandler().apiError(throwable.response()?.errorBody())
            liveDataScope.emit(
                Resource.error(
                    error, null
                )
            )
        } catch (throwable: Exception) {
            // Any other failure, such as a network error, is reported with its localized message,
            // which may be null.
            liveDataScope.emit(
                Resource.error(
                    throwable.localizedMessage, null
                )
            )
        }
    }
}
