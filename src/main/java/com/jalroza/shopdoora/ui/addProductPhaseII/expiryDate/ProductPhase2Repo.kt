/*
 * Fetches and updates a product's expiry-date data through ecommercePhaseIIAUth, wrapping each
 * call in a LiveData that runs on the IO dispatcher. Each returned LiveData first emits a loading
 * state, then a single success with the server response or a single error. HTTP failures become a
 * message built from the error body by ErrorHandler, and any other exception yields its own
 * message.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class ProductPhase2Repo(application: Application) : BaseRepository(application) {




    fun getExpiryDate(productId: Int): LiveData<Resource<ProductExpireDateResponse>> = liveData(Dispatchers.IO) {
        // Observers get loading before the network call finishes, so the screen can show progress.
        emit(Resource.loading(null))
        try {
            val response = ecommercePhaseIIAUth.getExpiryDate(productId)
            emit(Resource.success(response))
        } catch (e: HttpException) {
            // HttpException is caught before the general Exception so that a non-2xx reply is
            // reported from its error body. If e.response() is null, null is passed to apiError.
            emit(
                Resource.error(
                    ErrorHandler().apiError(e.response()?.errorBody()), data = null
                )
            )
        } catch (e: Exception) {
            // Any other failure, such as an I/O error, reports only the exception message, which
            // may be null.
            emit(Resource.error(e.message, data = null))
        }
    }

    fun updateExpireDate(productExpireDateResponse: ProductExpireDateResponse): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO){
        emit(Resource.loading(null))
        try{
            val response = ecommercePhaseIIAUth.updateExpiryData(productExpireDateResponse)
            emit(Resource.success(response))
        }catch (e:HttpException){
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), data = null))
        }catch (e:Exception){
            emit(Resource.error(e.message, data = null))
        }

    }
}
