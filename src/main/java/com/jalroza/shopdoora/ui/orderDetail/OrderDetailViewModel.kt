/*
 * Drives an order detail screen that lets the user page through several orders, load one order's
 * details and send status, payment, delivery, address and cancel requests for it. Update methods
 * launch a coroutine in viewModelScope, build a request from parameters or from mutable fields the
 * screen fills in first (packMsg, finalStatusMsg, deliverMsg, selectedDeliveryServiceId,
 * orderDetail), and post the repository result's value to a MutableLiveData the screen observes.
 * Which order is acted on comes either from orderList at the dynamicCurrentOrder index or from
 * dynamicOrderId. Those must be set before the calls that read them with !!, or the call throws.
 */
package com.jalroza.shopdoora.ui.orderDetail

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.model.DeliveryService
import com.jalroza.shopdoora.model.DeliveryStatusUpdate
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.model.OrderDetailAddressReq
import com.jalroza.shopdoora.model.OrderStatusUpdate
import com.jalroza.shopdoora.model.PaymentStatusUpdate
import com.jalroza.shopdoora.model.akkOther.TopUpBalance
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileRepository
import com.jalroza.shopdoora.ui.delivery.data.DeliveryRepository
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

class OrderDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = OrderDetailRepository(application)
    private val memberRepo = CustomerProfileRepository(application)
    private val sharedPreference = AppSharedPreference(application)
    /**
     * Built lazily, so the delivery repository is only created on the first getAvaTownDelivery
     * call.
     */
    private val delivery_repository by lazy { DeliveryRepository(application) }

    //for network
    fun topUpBalanceMLBB(topUpBalance: TopUpBalance) = repository.getTopUpBalance(topUpBalance)

    fun getAvaTownDelivery(deliverServiceId: Int, cityId: Int, townShipId: Int) =
        delivery_repository.getAvailableTown(deliverServiceId, cityId, townShipId)

    fun getStudent(userId: Int) = memberRepo.getProfile(userId)
    fun updateBlogAccess(blogAccess: BlogAccess) = memberRepo.updateBlogAccess(blogAccess)
    var orderId: Int = 0
    /**
     * Id passed to getCertificateId and getMarkId; it stays 0 until the screen sets it.
     */
    var grade10DetailId: Int = 0
    var isPickUp = false
    var classOrder = false
    var scroeOrder = false
    var certificateOrder = false

    /**
     * Status 2 sends packMsg with an empty final message, and any other status sends an empty pack
     * message with finalStatusMsg. For example, with orderList [15, 22] and index 1, statusId 2
     * gives OrderStatusUpdate(22, 2, packMsg, ""). An empty orderList makes the index lookup throw
     * inside the coroutine.
     */
    fun updateOrderStatus(statusId: Int): Job {
        return viewModelScope.launch {
            val orderStatusUpdate = if (statusId == 2) {
                OrderStatusUpdate(
                    orderList[dynamicCurrentOrder.value!!],
                    statusId,
                    packMsg, ""
                )
            } else
                OrderStatusUpdate(
                    orderList[dynamicCurrentOrder.value!!],
                    statusId,
                    "",
                    finalStatusMsg
                )
            orderStatus.postValue(
                repository.updateOrderStatus(orderStatusUpdate).value
            )
        }
    }

    fun updatePaymentStatus(
        paymentInfoId: Int,
        remark: String,
        statusId: Int,
        memberPointStatus: Int,
        isAutoTopUp: Boolean
    ): Job {
        return viewModelScope.launch {
            val paymentStatusUpdate =
                PaymentStatusUpdate(paymentInfoId, statusId, remark, memberPointStatus,isAutoTopUp)
            paymentStatus.postValue(
                repository.updatePaymentStatus(paymentStatusUpdate).value
            )
        }
    }

    fun updateDeliveryServiceStatus(): Job {
        return viewModelScope.launch {
            val appName = sharedPreference.getValueString("app_name")
            // Falls back to service 1 when none is chosen, except for the "MyPet" app, which may
            // send 0. The fallback also overwrites the field for later calls.
            if (selectedDeliveryServiceId == 0 && appName != "MyPet") {
                selectedDeliveryServiceId = 1
            }
            val deliveryStatusUpdate =
                DeliveryStatusUpdate(
                    dynamicOrderId.value!!, selectedDeliveryServiceId, deliverMsg
                )
            Log.i("TAGAGAGAGAAGA", "updateDeliveryServiceStatus: $deliveryStatusUpdate ")
            updatedDeliveryStatus.postValue(
                repository.updateDeliveryServiceStatus(deliveryStatusUpdate).value
            )
        }
    }

    /**
     * Index into orderList for the order being shown; it starts at 0.
     */
    val dynamicCurrentOrder = MutableLiveData<Int>().apply { value = 0 }
    fun increaseCurrentOrder() {
        // Never moves past the last index. With three orders it stops at 2, and with an empty list
        // size - 1 is -1, so nothing changes. Setting value directly means this must run on the
        // main thread.
        if (dynamicCurrentOrder.value != null && dynamicCurrentOrder.value!! < (orderList.size - 1))
            dynamicCurrentOrder.value = dynamicCurrentOrder.value!! + 1
    }

    fun decreaseCurrentOrder() {
        // Stops at 0, so the index never goes negative.
        if (dynamicCurrentOrder.value != null && dynamicCurrentOrder.value!! > 0)
            dynamicCurrentOrder.value = dynamicCurrentOrder.value!! - 1
    }


    /**
     * False when the index is null, true only on the first order.
     */
    val isMinCount: Boolean
        get() =
            dynamicCurrentOrder.value != null && dynamicCurrentOrder.value!! == 0

    /**
     * True while a later order exists. With three orders, index 1 gives true and index 2 gives
     * false.
     */
    val isMaxCount: Boolean
        get() =
            dynamicCurrentOrder.value!! < orderList.size - 1

    /**
     * The rename avoids a JVM signature clash with the generated getter of the orderDetail
     * property.
     */
    @JvmName("getOrderDetail_2")
    fun getOrderDetail(): Job {
        return viewModelScope.launch {
            // Observers first see loading, then exactly one success or error for this call. A
            // missing dynamicOrderId requests order 0.
            orderDetailList.postValue(Resource.loading(null))
            try {
                val dynamicOrderId = this@OrderDetailViewModel.dynamicOrderId.value ?: 0
                val orderDetail =
                    repository.ecommerceAuth.getOrderDetailAsync(dynamicOrderId)
                orderDetailList.postValue(Resource.success(orderDetail))

            } catch (e: HttpException) {
                // This catch must stay before the general Exception catch, because HttpException
                // is a subclass. HTTP failures report the parsed error body, and anything else
                // reports its localized message.
                orderDetailList.postValue(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                orderDetailList.postValue(Resource.error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Renamed to avoid clashing with the getter of the deliveryService property.
     */
    @JvmName("getDeliveryService_2")
    fun getDeliveryService() = repository.getDeliveryService()

    /**
     * Uses dynamicOrderId rather than the orderList index, so it throws if dynamicOrderId was
     * never set.
     */
    fun cancelOrder(msg: String): Job {
        return viewModelScope.launch {
            cancelOrderStatus.postValue(
                repository.cancelOrder(
                    OrderCancel(
                        dynamicOrderId.value!!,
                        msg
                    )
                ).value
            )
        }
    }

    val orderDetailList = MutableLiveData<Resource<OrderDetail>>()
    val orderStatus = MutableLiveData<Resource<MessageResponse>>()
    val paymentStatus = MutableLiveData<Resource<MessageResponse>>()
    val updatedDeliveryStatus = MutableLiveData<Resource<MessageResponse>>()
    val cancelOrderStatus = MutableLiveData<Resource<MessageResponse>>()
    /**
     * Has no initial value. cancelOrder, updateDeliveryServiceStatus and updateDeliveryAddress
     * throw until it is set.
     */
    val dynamicOrderId = MutableLiveData<Int>()

    /**
     * Starts as an empty object. updateDeliveryAddress and getDeliveryDetail read their city,
     * township, address and user from it, so it must hold the loaded order first.
     */
    var orderDetail: OrderDetail = OrderDetail()
    var orderItems = ArrayList<OrderDetail.OrderItem>()
    var deliveryInfo = OrderDetail.DeliveryInfo()
    var paymentInfo = ArrayList<OrderDetail.PaymentInfo>()
    var deliveryService = ArrayList<DeliveryService>()
    /**
     * Delivery service sent with delivery updates and detail lookups. A value of 0 is replaced
     * with 1 except for the "MyPet" app.
     */
    var selectedDeliveryServiceId = 1
    var finalStatusMsg = ""
    var packMsg = ""
    var deliverMsg = ""
    var buyerMessage = ""
    var scroeInfo = OrderDetail.OrderMarkInfo()
    var ceritificateInfo = OrderDetail.OrderCertificateInfo()
    var classInfo = OrderDetail.OrderClassInfo()

    var currentOrderStatus = 1
    /**
     * Ids of the orders the screen can page through with the current-order index.
     */
    var orderList = ArrayList<Int>()

    /**
     * Null city or township becomes 0 and null address or remark becomes "". The repository's
     * LiveData is returned as is instead of being posted to a field.
     */
    fun updateDeliveryAddress(): LiveData<Resource<MessageResponse>> {
        val req = OrderDetailAddressReq().apply {
            this.orderId = dynamicOrderId.value!!
            this.userId = orderDetail.userId
            this.cityId = orderDetail.deliveryInfo.cityId ?: 0
            this.townshipId = orderDetail.deliveryInfo.townshipId ?: 0
            this.address = orderDetail.deliveryInfo.address ?: ""
            this.remark = orderDetail.deliveryInfo.remark ?: ""
        }
        return repository.updateDeliveryAddress(req)
    }

    fun getCity() = repository.getCity()

    fun getTown(id: Int) = repository.getTown(id)
    /**
     * City and township default to 0 when null, and the app configuration id comes from shared
     * preferences.
     */
    fun getDeliveryDetail() = repository.getDeliveryDetail(
        orderDetail.deliveryInfo.cityId ?: 0,
        orderDetail.deliveryInfo.townshipId ?: 0,
        selectedDeliveryServiceId,
        sharedPreference.getValueInt("app_config_id")
    )

    fun getCertificateId() = repository.getCertificateById(grade10DetailId)
    fun getMarkId() = repository.getMarkById(grade10DetailId)
    fun getSubjectId(id: Int) = repository.getSubjectId(id)
    /**
     * The liveData builder runs this block on the IO dispatcher once the result is observed. It
     * emits loading and then a single success or error.
     */
    fun getProfile(userId: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    data = repository.apiAuth.getProfile(
                        userId,
                        sharedPreference.getValueInt("app_config_id")
                    )
                )
            )
        } catch (exception: HttpException) {
            // Same error split as getOrderDetail: HTTP failures use the parsed error body.
            val errorMsg = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(
                Resource.error(
                    data = null,
                    message = errorMsg
                )
            )
        } catch (exception: Exception) {
            // Non-HTTP failures use exception.message here, whereas getOrderDetail uses
            // localizedMessage.
            emit(Resource.error(data = null, message = exception.message))
        }
    }

    data class CityData(val cityId: Int)
}
