/*
 * Exposes the tyre order detail network calls as LiveData of Resource. The two liveData builders
 * run on the IO dispatcher, emit loading first, then either success with the response or an error
 * with a message. Delivery detail and order cancel instead hand the API call to the NetworkCall
 * and NetworkCallWithCoroutine helpers.
 */
package com.jalroza.shopdoora.ui.orderDetail.tyre78

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.DeliveryService
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.Tyre78ApproveFinalPrice
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.NetworkCallWithCoroutine
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.model.DeliveryType
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class Tyre78Repository(application: Application) : BaseRepository(application) {

    /**
     * The liveData block starts when the result gains an active observer, so the request is not
     * sent by calling this method alone.
     */
    fun getDeliveryService(): LiveData<Resource<out ArrayList<DeliveryService>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val result = ecommerceAuth.getDeliveryServiceAsync()
                emit(Resource.success(result))
            } catch (exception: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
            } catch (exception: Exception) {
                emit(Resource.error(exception.message, null))
            }
        }

    fun getDeliveryDetail(
        id: Int, appConfigId: Int
    ): MutableLiveData<Resource<DeliveryType>> =
        NetworkCall<DeliveryType>().makeCall(deliveryApi.getDeliveryDetail(id, appConfigId))

    suspend fun cancelOrder(orderCancel: OrderCancel): MutableLiveData<Resource<MessageResponse>> =
        NetworkCallWithCoroutine<MessageResponse>().makeCall(ecommerceAuth.cancelOrderAsync(orderCancel))

    /**
     * Follows the same loading, success, error sequence as getDeliveryService, sending the final
     * price model to the approve endpoint.
     */
    fun approveFinalPrice(finalPriceModel: Tyre78ApproveFinalPrice): LiveData<Resource<out MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val result = ecommerceAuth.approveFinalPrice(finalPriceModel)
                emit(Resource.success(result))
            } catch (exception: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
            } catch (exception: Exception) {
                emit(Resource.error(exception.message, null))
            }
        }

}
