/*
 * Wraps the authenticated ecommerce API calls behind the TH order detail screen, reading the
 * ecommerceAuth client from BaseRepository. The two reads, order detail and delivery services,
 * build a LiveData on the IO dispatcher that emits loading first and then one success or error.
 * The four updates are suspend functions: each calls an Async client method and passes the result
 * to a new NetworkCallWithCoroutine, returning the MutableLiveData its makeCall gives back.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.DeliveryService
import com.jalroza.shopdoora.model.DeliveryStatusUpdate
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.PaymentStatusUpdate
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.THOrderDetailResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCallWithCoroutine
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

/**
 * Holds no state of its own, so every call builds its own request and its own LiveData.
 */
class THRepository(application: Application) : BaseRepository(application) {

    /**
     * OrderDetailTH API call
     * get order detail
     */
    fun getOrderDetail(orderId: Int): LiveData<Resource<out THOrderDetailResponse>> = liveData(Dispatchers.IO) {
        // The loading state goes out first so observers can show progress; the liveData block
        // starts only once the result gains an active observer.
        emit(Resource.loading(null))
        try {
            val data = ecommerceAuth.getOrderDetailTH(orderId)
            emit(Resource.success(data))
        } catch (exception: HttpException) {
            // For HTTP failures, ErrorHandler turns the error body into the message; if response()
            // is null, a null body is passed on.
            emit(
                Resource.error(
                    ErrorHandler().apiError(exception.response()?.errorBody()),
                    null
                )
            )
        } catch (exception: Exception) {
            // Any other failure, such as a lost connection, reports the exception's own message,
            // which can be null.
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * UpdatePaymentStatus API call
     * update payment status
     */
    suspend fun updatePaymentStatus(paymentStatusUpdate: PaymentStatusUpdate): MutableLiveData<Resource<MessageResponse>> =
        NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.updatePaymentStatusAsync(paymentStatusUpdate)
        )

    /**
     * CancelOrder API call
     * cancel order
     */
    suspend fun cancelOrder(orderCancel: OrderCancel): MutableLiveData<Resource<MessageResponse>> =
        NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.cancelOrderAsync(orderCancel)
        )

    /**
     * The request body here is a type nested in THOrderDetailViewModel, unlike the other updates,
     * which take model classes.
     */
    suspend fun updateOrderStatus(updateOrderStatus: THOrderDetailViewModel.THOrderStatusUpdate): MutableLiveData<Resource<MessageResponse>> =
        NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.updateTHOrderStatusAsync(updateOrderStatus)
        )

    /**
     * DeliveryService API call
     * get Delivery Service
     */
    fun getDeliveryService(): LiveData<Resource<out ArrayList<DeliveryService>>> = liveData(Dispatchers.IO) {
        // Follows the same loading, success or error sequence as getOrderDetail, and each call
        // returns a new LiveData that makes a new request.
        emit(Resource.loading(null))
        try {
            val data = ecommerceAuth.getDeliveryServiceAsync()
            emit(Resource.success(data))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    ErrorHandler().apiError(exception.response()?.errorBody()),
                    null
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Update Delivery Service Status API call
     * update Delivery Service status
     */
    suspend fun updateDeliveryServiceStatus(deliveryStatusUpdate: DeliveryStatusUpdate): MutableLiveData<Resource<MessageResponse>> =
        NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.updateDeliveryServiceStatusAsync(deliveryStatusUpdate)
        )

}
