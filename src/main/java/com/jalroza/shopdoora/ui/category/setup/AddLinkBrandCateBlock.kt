/*
 * Creates one brand-category link and reports progress into a LiveData scope: a loading state
 * first, then a success carrying the server's reply or an error carrying a message, so observers
 * see every outcome as a Resource rather than an exception.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.jalroza.shopdoora.model.LinkBrandCate
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import retrofit2.HttpException

internal class AddLinkBrandCateBlock(
    private val linkBrandCate: LinkBrandCate,
    private val repository: SetupCategoryRepository
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<InfoResponse>>) {
        scope.emit(Resource.loading(null))
        try {
            Log.i("TAGAGAGAGA", "addLinkBrandCate: $linkBrandCate")
            val response = repository.ecommerceAuth.createLinkBrandCate(linkBrandCate)
            scope.emit(Resource.success(response))
        } catch (exception: HttpException) {
            // Server rejections arrive as HttpException; their error body is parsed by
            // ErrorHandler, and a null body is passed when the response is absent.
            scope.emit(
                Resource.error(
                    ErrorHandler().apiError(
                        exception.response()?.errorBody()
                    ),
                    null
                )
            )
        } catch (exception: Exception) {
            // Any other failure is reported with its localized message, which may be null.
            scope.emit(Resource.error(exception.localizedMessage, null))
        }
    }
}
