/*
 * Holds the state and server calls for one order's detail screen. Every order request reads the
 * orderId field, so callers set it before calling them. Fetching the detail and updating order,
 * delivery, payment or cancel status run in viewModelScope and post each outcome into a LiveData
 * field the screen observes. Item edits, price changes, deletions and activity history return the
 * repository's own LiveData instead. Four repositories are built lazily from the application, and
 * the change flag is mirrored into changePrice so observers see each toggle.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.DeletedProductOrder
import com.jalroza.shopdoora.model.DeliveryStatusUpdate
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.model.OrderStatusUpdate
import com.jalroza.shopdoora.model.PaymentStatusUpdate
import com.jalroza.shopdoora.model.UpdateOrderPrice
import com.jalroza.shopdoora.model.UpsertOrderItem
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.OrderHistory
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileRepository
import com.jalroza.shopdoora.ui.delivery.data.DeliveryRepository
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

class PhaseIIOrderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each repository is created on first access, so one whose methods are never called is never
     * built.
     */
    private val repository by lazy {
        OrderDetailRepository(application)
    }

    private val memberRepo by lazy {
        CustomerProfileRepository(application)
    }

    private val sharedPreference  by lazy {
        AppSharedPreference(application)
    }


    private val delivery_repository by lazy {
        DeliveryRepository(application)
    }

    /**
     * Screen state that the view writes and reads back; among the request methods here, only
     * orderId and selectedDeliveryServiceId are read.
     */
    var selectPos = 0
    var orderId = 0
    var qty = 1
    var productId = 0
    var oldSkuId = 0
    var deliFee = 0
    var handleFee = 0
    var price = 0.0
    var discountPr = 0
    var discountPercent = 0
    var subTotal = 0
    var tax = 0
    var selectedDeliveryServiceId = 0
    var selectVariantName = ""

    var productList = arrayListOf<Product>()

    val cancelOrderStatus = MutableLiveData<Resource<MessageResponse>>()

    var url = ""
    var productName = ""

    var changePrice = MutableLiveData<Boolean>()

    var isEdit = false

    var totalPrice = 0

    var orderItem = OrderDetail.OrderItem()

    val orderDetailList = MutableLiveData<Resource<OrderDetail>>()


    /**
     * The setter also writes changePrice.value, which uses setValue rather than postValue, so
     * assigning change must happen on the main thread.
     */
    var change = false
        set(isChange) {
        field = isChange
        changePrice.value = isChange
    }

    var itemTotalqty = MutableLiveData<Int>()
    fun setCount(qty: Int) {
        itemTotalqty.value = qty
    }


    /**
     * Posts loading first, then success with the fetched detail. An HttpException becomes a
     * message built by ErrorHandler from its error body, and any other failure posts the
     * exception's localized message. The returned Job lets a caller cancel the fetch.
     */
    fun getOrderDetail() = viewModelScope.launch {
        orderDetailList.postValue(Resource.loading(null))
        try {
            val orderDetail = repository.ecommerceAuth.getOrderDetailAsync(orderId)
            orderDetailList.postValue(Resource.success(orderDetail))
        } catch (e: HttpException) {
            orderDetailList.postValue(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            orderDetailList.postValue(Resource.error(e.localizedMessage, null))
        }
    }


    /**
     * Sends the current orderId and hands back the repository's LiveData unchanged.
     */
    fun getOrderActivity():MutableLiveData<Resource<List<OrderHistory>>>{
       return repository.getOrderActivity(orderId)
    }

    fun updateOrderedProduct(upsertOrderItem: UpsertOrderItem) : MutableLiveData<Resource<MessageResponse>>{
        return repository.updatedOrderProduct(upsertOrderItem)
    }

    fun addOrderProduct(upsertOrderItem: UpsertOrderItem) : MutableLiveData<Resource<MessageResponse>>{
        return repository.addOrderProduct(upsertOrderItem)
    }

    fun cancelOrder(msg: String) = viewModelScope.launch {
        val orderCancel = OrderCancel(orderId,msg)
        val res = repository.cancelOrder(orderCancel)
        // Forwards whatever value the repository's LiveData holds at this point into
        // cancelOrderStatus.
        cancelOrderStatus.postValue(res.value)
    }

    val updatedDeliveryStatus = MutableLiveData<Resource<MessageResponse>>()

    fun updateDeliveryServiceStatus(deliverMsg: String) = viewModelScope.launch {
        // An id of 0 is replaced by 1 and the replacement is stored in the field, so later calls
        // also send 1 unless the field is reassigned.
        if (selectedDeliveryServiceId == 0) selectedDeliveryServiceId = 1
        val deliveryStatusUpdate = DeliveryStatusUpdate(orderId, selectedDeliveryServiceId,deliverMsg)
        val res = repository.updateDeliveryServiceStatus(deliveryStatusUpdate)
        updatedDeliveryStatus.postValue(res.value)
    }

    val orderStatus = MutableLiveData<Resource<MessageResponse>>()
    fun updateOrderStatus(statusId: Int, msg: String) = viewModelScope.launch {
        // For status 2 the message goes into the third constructor argument and the fourth is
        // empty; any other status does the reverse. For example, updateOrderStatus(3, "x") builds
        // OrderStatusUpdate(orderId, 3, "", "x").
        val orderStatusUpdate = if(statusId == 2) OrderStatusUpdate(orderId, statusId, msg, "")
        else OrderStatusUpdate(orderId, statusId, "", msg)
        val res = repository.updateOrderStatus(orderStatusUpdate)
        orderStatus.postValue(res.value)
    }

    val paymentStatus = MutableLiveData<Resource<MessageResponse>>()
    fun updatePaymentStatus(
        paymentInfoId: Int,
        remark: String,
        statusId: Int,
        memberPointStatus: Int
    ) = viewModelScope.launch {
        // The model takes statusId before remark, which is the reverse of this method's parameter
        // order.
        val paymentStatusUpdate = PaymentStatusUpdate(
            paymentInfoId,
            statusId,
            remark,
            memberPointStatus
        )
        val res = repository.updatePaymentStatus(paymentStatusUpdate)
        paymentStatus.postValue(res.value)
    }

    fun updatePriceOrder(updateOrderPrice: UpdateOrderPrice):MutableLiveData<Resource<MessageResponse>>{
        return repository.updateOrder(updateOrderPrice)
    }

    fun deleteProductOrder(deletedProductOrder: DeletedProductOrder) : MutableLiveData<Resource<MessageResponse>>{
        return repository.deletedProductOrder(deletedProductOrder)
    }

    /**
     * The liveData builder runs this block on the IO dispatcher while it is observed, emitting
     * loading and then the result. The stored app_config_id preference is sent along with the user
     * id. Non-HTTP failures report message rather than localizedMessage.
     */
    fun getProfile(userId :Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val moshiService = repository.apiAuth
            val app_id: Int = sharedPreference.getValueInt("app_config_id")
            val res = moshiService.getProfile(userId, app_id)
            emit(Resource.success(res))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            emit(Resource.error(ex.message, null))
        }
    }

}
