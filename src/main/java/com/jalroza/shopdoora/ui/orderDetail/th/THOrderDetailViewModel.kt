/*
 * Backs the order detail screen. It loads one order and sends cancel, payment-status, order-status
 * and delivery-service updates through a THRepository, and posts each result to its own LiveData
 * for the screen to observe. Every action runs as a coroutine in viewModelScope, so it is
 * cancelled when the ViewModel is cleared. The mutable fields hold screen state that the UI fills
 * in before calling the update methods.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jalroza.shopdoora.model.DeliveryService
import com.jalroza.shopdoora.model.DeliveryStatusUpdate
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.model.PaymentStatusUpdate
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.THOrderDetailResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productEntry.model.ImageData

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.HttpException

class THOrderDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: THRepository = THRepository(application)
    var photoList = arrayListOf<ImageData>()
    var encodedPhotos = ArrayList<String>()
    var deliveryService = ArrayList<DeliveryService>()
    /**
     * Sent as-is by updateDeliveryServiceStatus, so the UI must set it before that call, or 1 is
     * used.
     */
    var selectedDeliveryServiceId: Int = 1
    var deliveryInfo = OrderDetail.DeliveryInfo()

    val orderDetailList = MutableLiveData<Resource<THOrderDetailResponse>>()
    /**
     * Observers always see a loading state first, then exactly one success or error. postValue
     * lets these updates be queued from any thread.
     */
    fun getOrderDetail(orderId: Int) = viewModelScope.launch {
        orderDetailList.postValue(Resource.loading(null))
        try {
            val response =
                repository.ecommerceAuth.getOrderDetailTH(orderId)
            orderDetailList.postValue(Resource.success(response))
        } catch (e: HttpException) {
            // Only HTTP failures have an error body for ErrorHandler to read. Any other exception
            // falls back to its localized message, which may be null.
            orderDetailList.postValue(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            orderDetailList.postValue(Resource.error(e.localizedMessage, null))
        }
    }

    val cancelOrderStatus = MutableLiveData<Resource<MessageResponse>>()
    fun cancelOrder(orderId: Int) = viewModelScope.launch {
        val cancelOrder = OrderCancel(orderId)
        // Posts whatever the repository's returned LiveData holds when the call returns.
        cancelOrderStatus.postValue(repository.cancelOrder(cancelOrder).value)
    }

    val paymentStatus = MutableLiveData<Resource<MessageResponse>>()
    fun updatePaymentStatus(paymentInfoId: Int, remark: String, statusId: Int) =
        viewModelScope.launch {
            // The constructor takes statusId before remark, which is the reverse of this method's
            // parameter order.
            val cancelOrder = PaymentStatusUpdate(paymentInfoId, statusId, remark)
            paymentStatus.postValue(repository.updatePaymentStatus(cancelOrder).value)
        }

    val orderStatus = MutableLiveData<Resource<MessageResponse>>()
    fun updateOrderStatus(
        orderId: Int,
        statusId: Int,
        sellerMessage: String,
        imageList: ArrayList<ImageData>
    ) = viewModelScope.launch {
        val orderStatusUpdate = THOrderStatusUpdate(orderId, statusId, sellerMessage, imageList)
        orderStatus.postValue(repository.updateOrderStatus(orderStatusUpdate).value)
    }

    // Renamed on the JVM to avoid clashing with the deliveryService property getter
    @JvmName("getDeliveryService_2")
    fun getDeliveryService() = repository.getDeliveryService()

    val updatedDeliveryStatus = MutableLiveData<Resource<MessageResponse>>()
    fun updateDeliveryServiceStatus(orderId: Int) = viewModelScope.launch {
        // The remark field is always sent as an empty string.
        val deliveryStatusUpdate = DeliveryStatusUpdate(orderId,selectedDeliveryServiceId,"")
        updatedDeliveryStatus.postValue(repository.updateDeliveryServiceStatus(deliveryStatusUpdate).value)
    }

    /**
     * Carries the images as ImageData, not as the strings in encodedPhotos.
     */
    data class THOrderStatusUpdate(
        val orderId: Int,
        val orderStatusId: Int,
        val sellerMessage: String,
        val imageList: ArrayList<ImageData>
    )
}
