/*
 * Gathers the order-detail screen's server calls in one place, each method passing the model it is
 * given to an API object reached through BaseRepository. Results come back in three shapes. One is
 * a MutableLiveData from NetworkCall or NetworkCallWithCoroutine. Another is a liveData builder on
 * Dispatchers.IO that emits loading and then success or error. The third, for getCheckedID only,
 * is the raw response of a suspend call. The class keeps no state of its own, so each method
 * returns a fresh result that the caller must observe or use.
 */
package com.jalroza.shopdoora.ui.orderDetail

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.DeletedProductOrder
import com.jalroza.shopdoora.model.DeliveryForOrder
import com.jalroza.shopdoora.model.DeliveryStatusUpdate
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.OrderDetailAddressReq
import com.jalroza.shopdoora.model.OrderReq
import com.jalroza.shopdoora.model.OrderStatusUpdate
import com.jalroza.shopdoora.model.PaymentStatusUpdate
import com.jalroza.shopdoora.model.UpdateOrderPrice
import com.jalroza.shopdoora.model.UpsertOrderItem
import com.jalroza.shopdoora.model.akkOther.CheckIDResponse
import com.jalroza.shopdoora.model.akkOther.CheckId
import com.jalroza.shopdoora.model.akkOther.TopUpBalance
import com.jalroza.shopdoora.model.akkOther.TopUpResponse
import com.jalroza.shopdoora.model.response.CertificateInfo
import com.jalroza.shopdoora.model.response.MarkInfo
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.OrderHistory
import com.jalroza.shopdoora.model.response.PostOrderResponse
import com.jalroza.shopdoora.model.response.Subject
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.NetworkCallWithCoroutine
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

/**
 * Takes the Application only to hand it to BaseRepository, where akkPaymentApi, ecommerceAuth and
 * deliveryApi are reached from, since none of them is declared here.
 */
class OrderDetailRepository(application: Application) : BaseRepository(application) {

    /**
     * Returns the parsed body directly, so any network or HTTP failure is thrown to the caller
     * instead of being wrapped in a Resource, and the call needs a coroutine.
     */
    suspend fun getCheckedID(checkId: CheckId): CheckIDResponse {
        return akkPaymentApi.checkedID(checkId)
    }

     /**
      * The topUpMLBB call object is built as soon as this method runs. How it is executed and
      * reported is left to NetworkCall.
      */
     fun getTopUpBalance(topUpBalance: TopUpBalance): MutableLiveData<Resource<TopUpResponse>> {
        return NetworkCall<TopUpResponse>().makeCall(
            akkPaymentApi.topUpMLBB(topUpBalance)
        )
    }

    /**
     * The builder body runs only once the LiveData gains an active observer. Each call to this
     * method creates a new LiveData, so calling it again starts a fresh request rather than
     * sharing the previous one.
     */
    fun getDeliveryService() = liveData(Dispatchers.IO) {
        // Emitting loading first lets the observer show progress before the suspending request
        // returns.
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.getDeliveryServiceAsync()
            emit(Resource.success(response))
        } catch (ex: HttpException) {
            // HttpException has to be caught before the general Exception because it is a
            // subclass; swapping the two catch blocks would send server errors to the message-only
            // branch. When ex.response() is null, the safe call hands null to ErrorHandler.
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            // Any other failure, such as a dropped connection, reports only the exception message,
            // which may itself be null.
            emit(Resource.error(ex.message, null))
        }
    }

    /**
     * Follows the same loading, success and error sequence as getDeliveryService, but for payment
     * services.
     */
    fun getPaymentService() = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.getPaymentService()
            emit(Resource.success(response))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            emit(Resource.error(ex.message, null))
        }
    }

     fun createOrder(orderReq: OrderReq): MutableLiveData<Resource<PostOrderResponse>> {
        return NetworkCall<PostOrderResponse>().makeCall(
            ecommerceAuth.createOrder(orderReq)
        )
    }

    /**
     * Marked suspend, so unlike the NetworkCall-based methods it can only be called from a
     * coroutine. The same holds for the three status and cancel methods below.
     */
    suspend fun updateOrderStatus(updateOrderStatus: OrderStatusUpdate): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.updateOrderStatusAsync(updateOrderStatus)
        )
    }

    suspend fun updatePaymentStatus(paymentStatusUpdate: PaymentStatusUpdate): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.updatePaymentStatusAsync(paymentStatusUpdate)
        )
    }

    suspend fun updateDeliveryServiceStatus(deliveryStatusUpdate: DeliveryStatusUpdate): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.updateDeliveryServiceStatusAsync(deliveryStatusUpdate)
        )
    }

    suspend fun cancelOrder(orderCancel: OrderCancel): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCallWithCoroutine<MessageResponse>().makeCall(
            ecommerceAuth.cancelOrderAsync(orderCancel)
        )
    }

     fun updateDeliveryAddress(orderDetailAddressReq: OrderDetailAddressReq): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.updateDeliveryAddress(orderDetailAddressReq)
        )
    }

    /**
     * Uses the same emit pattern as getDeliveryService, for the city list.
     */
    fun getCity() = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.getCity()
            emit(Resource.success(response))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            emit(Resource.error(ex.message, null))
        }
    }

    fun getSubjectId(id : Int): MutableLiveData<Resource<Subject>> {
        return NetworkCall<Subject>().makeCall(
            ecommerceAuth.getSubjectById(id)
        )
    }
    fun getCertificateById(id : Int): MutableLiveData<Resource<CertificateInfo>> {
        return NetworkCall<CertificateInfo>().makeCall(
            ecommerceAuth.getCertificateById(id)
        )
    }
    fun getMarkById(id : Int): MutableLiveData<Resource<MarkInfo>> {
        return NetworkCall<MarkInfo>().makeCall(
            ecommerceAuth.getMarkById(id)
        )
    }

    /**
     * Goes to deliveryApi rather than ecommerceAuth, passing the city, township, delivery service
     * and app config ids through in the order given.
     */
    fun getDeliveryDetail(cityId: Int,townShipId:Int,deliverServiceId:Int,appConfigId:Int): MutableLiveData<Resource<DeliveryForOrder>> {
        return NetworkCall<DeliveryForOrder>().makeCall(
            deliveryApi.getDeliveryDetailByCTId(cityId,townShipId,deliverServiceId,appConfigId)
        )
    }

    /**
     * cityId is captured by the builder, so each call gets its own LiveData. A screen that
     * switches city must observe the newly returned one to see the matching towns.
     */
    fun getTown(cityId: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.getTown(cityId)
            emit(Resource.success(response))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            emit(Resource.error(ex.message, null))
        }
    }

     /**
      * NetworkCall is typed with the whole List<OrderHistory>, so the activity history arrives as
      * one Resource and not one per entry.
      */
     fun getOrderActivity(orderId: Int): MutableLiveData<Resource<List<OrderHistory>>> {
        return NetworkCall<List<OrderHistory>>().makeCall(
            ecommerceAuth.getOrderActivity(orderId)
        )
    }

    /**
     * Takes the same UpsertOrderItem as addOrderProduct; which method is called decides whether
     * the item is edited or added on the server.
     */
    fun updatedOrderProduct(upsertOrderItem: UpsertOrderItem) : MutableLiveData<Resource<MessageResponse>>{
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.updateOrderProduct(upsertOrderItem)
        )
    }
    
    fun addOrderProduct(upsertOrderItem: UpsertOrderItem) : MutableLiveData<Resource<MessageResponse>>{
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.addOrderProduct(upsertOrderItem)
        )
    }

    fun updateOrder(updateOrderPrice : UpdateOrderPrice) : MutableLiveData<Resource<MessageResponse>>{
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.updatedOrder(updateOrderPrice)
        )
    }

    fun deletedProductOrder(deletedProductOrder: DeletedProductOrder): MutableLiveData<Resource<MessageResponse>>{
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.deletedOrder(deletedProductOrder)
        )
    }

}
