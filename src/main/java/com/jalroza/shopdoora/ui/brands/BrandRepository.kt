/*
 * Loads, creates, updates and deletes brands through ecommerceAuth from BaseRepository, and
 * reports each request as LiveData of Resource states. Loading the list and deleting go through
 * NetworkCall.makeCall. Create and update share one liveData block on the IO dispatcher. That
 * block emits loading first, then either success or an error message.
 */
package com.jalroza.shopdoora.ui.brands

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CreateBrand
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class BrandRepository(application: Application) : BaseRepository(application) {


    fun getBrandList(): MutableLiveData<Resource<ArrayList<Brand>>> =
        NetworkCall<ArrayList<Brand>>().makeCall(
            call = ecommerceAuth.getBrandList()
        )

    /**
     * isUpdate chooses between updateBrand and createBrand, and both take the same CreateBrand
     * body. Either response can be emitted because the result type is declared with out
     * InfoResponse.
     */
    fun upsertBrand(brand: CreateBrand, isUpdate: Boolean): LiveData<Resource<out InfoResponse>> = liveData(Dispatchers.IO) {
        // Emitting loading before the request lets observers show progress right away.
        emit(Resource.loading(null))
        try {
            val response = if (isUpdate) {
                ecommerceAuth.updateBrand(
                    brand
                )
            } else {
                ecommerceAuth.createBrand(brand)

            }

            emit(Resource.success(data = response))
        } catch (exception: HttpException) {
            // For an HTTP error, ErrorHandler builds the message from the server's error body. Any
            // other failure falls through to the general catch and uses its localized message.
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }

    }

    fun deleteBrand(id: Int): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(
            call = ecommerceAuth.deleteBrand(
                id
            )
        )


}
