/*
 * Holds the state of a seller screen for tyre pre-orders: it steps through a list of order ids,
 * loads one order's detail, cancels it, and sends a final-price approval. Callers set
 * dynamicOrderId before getOrderDetail, cancelOrder or approveFinalPrice. The last two read it
 * with !!, so they throw if it is unset. dynamicCurrentOrder is an index into orderIdList, kept in
 * range by the increase and decrease methods. approveFinalPrice builds its request from
 * orderDetail, deliveryInfo, selectDelivery, productInfo and sellerRemark, so the screen must fill
 * those fields before calling it.
 */
package com.jalroza.shopdoora.ui.orderDetail.tyre78

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalroza.shopdoora.model.DeliveryService
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.Tyre78ApproveFinalPrice
import com.jalroza.shopdoora.model.Tyre78ApproveFinalPrice.FinalApprovedDeliveryInfo
import com.jalroza.shopdoora.model.Tyre78ApproveFinalPrice.FinalApprovedDeliveryInfo.SelectedDeliveryInfo
import com.jalroza.shopdoora.model.Tyre78ApproveFinalPrice.OrderDetailList
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail.DeliveryInfo
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail.DeliveryServicePreOrder
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail.NewPaymentService
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail.ProductInfo
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.launch
import retrofit2.HttpException

class Tyre78ViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: Tyre78Repository = Tyre78Repository(application)
    var currentOrderStatus = 1
    var orderDetail = Tyre78PreOrderDetail()
    var deliveryInfo = DeliveryInfo()

    var selectDelivery = DeliveryServicePreOrder()
    /**
     * When true, approveFinalPrice takes the fee and days from orderDetail and deliveryInfo and
     * ignores the ids, name and fee in selectDelivery.
     */
    var noCustomDelivery = false
    private val setPriceList = arrayListOf<Boolean>()
    /**
     * Returns the backing list itself, not a copy, so a caller's changes show up here too.
     */
    fun isSetPriceList() = setPriceList
    var productCount = 0

    var productInfo = arrayListOf<ProductInfo>()
    var totalPerProductPriceList = arrayListOf<Double>()
    var totalPerDiscount = arrayListOf<Int>()
    var productQtyList = arrayListOf<Int>()
    var paymentInfo = arrayListOf<NewPaymentService>()

    var orderIdList = arrayListOf<Int>()
    val dynamicCurrentOrder = MutableLiveData(0) // to tell which is current array id to check
    var sellerRemark = ""


    //region Change Order Num Process
    // increase current order index, max is orderIdList last index
    fun increaseCurrentOrder() {
        // A null index leaves it unchanged. With three ids, repeated calls go 0, 1, 2 and then
        // stay at 2.
        dynamicCurrentOrder.value?.let { current ->
            if (current < orderIdList.size - 1) {
                dynamicCurrentOrder.value = current + 1
            }
        }
    }

    // decrease current order index, min is orderIdList 0 index
    fun decreaseCurrentOrder() {
        dynamicCurrentOrder.value?.let { current ->
            if (current > 0) {
                dynamicCurrentOrder.value = current - 1
            }
        }
    }

    /**
     * Gives true only when the index is exactly 0; a null index gives false.
     */
    fun isMinCount(): Boolean {
        dynamicCurrentOrder.value?.let { current ->
            if (current == 0) {
                return true
            }
        }
        return false
    }

    fun isMaxCount(): Boolean {
        // True while a later order remains. With three ids, index 1 gives true and index 2 gives
        // false. With an empty list, 0 < -1 gives false. A null index throws.
        return dynamicCurrentOrder.value!! < orderIdList.size - 1
    }
    //endregion

    //region Call APIs
    val dynamicOrderId = MutableLiveData<Int>()
    /**
     * Each load emits loading first, then either success with the detail or error with a message.
     */
    val orderDetailList = MutableLiveData<Resource<Tyre78PreOrderDetail>>()

    // fetch the pre-order detail of the current order id
    @JvmName("getOrderDetail_2")
    fun getOrderDetail() = viewModelScope.launch {
        // postValue is used throughout, so these updates reach observers asynchronously on the
        // main thread.
        orderDetailList.postValue(Resource.loading(null))
        try {
            val apiService = repository.ecommerceAuth
            // If no id has been set, the request is sent for id 0.
            val orderId = dynamicOrderId.value ?: 0
            val data = apiService.getTyre78PreOrderAsync(orderId)
            orderDetailList.postValue(Resource.success(data))
        } catch (e: HttpException) {
            // For HTTP failures, the message comes from the error body via ErrorHandler. Any other
            // exception falls through to its localized message.
            orderDetailList.postValue(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            orderDetailList.postValue(Resource.error(e.localizedMessage, null))
        }
    }


    /**
     * Passes the repository's LiveData straight through, so each call asks the repository again.
     */
    fun getDeliveryService(): LiveData<Resource<out ArrayList<DeliveryService>>> = repository.getDeliveryService()
    fun cancelOrder() = viewModelScope.launch {
        val cancelParam = OrderCancel(dynamicOrderId.value!!)
        // Reads the repository LiveData's value at once and posts whatever it holds at that moment
        // into cancelOrderStatus.
        cancelOrderStatus.postValue(repository.cancelOrder(cancelParam).value)
    }

    fun approveFinalPrice() : LiveData<Resource<out MessageResponse>> {
        // A day of 0 in selectDelivery counts as unset and falls back to deliveryInfo. For
        // example, selectDelivery.toEstDeliveryDay 0 with deliveryInfo.toEstDeliveryDay 5 gives
        // "5".
        val finalToDay = if (selectDelivery.toEstDeliveryDay != 0) selectDelivery.toEstDeliveryDay.toString() else deliveryInfo.toEstDeliveryDay.toString()
        val finalFromDay = if (selectDelivery.fromEstDeliveryDay != 0) selectDelivery.fromEstDeliveryDay.toString() else deliveryInfo.fromEstDeliveryDay.toString()

        val deliveryInFoClass = FinalApprovedDeliveryInfo()

        deliveryInFoClass.address = deliveryInfo.address ?: ""
        deliveryInFoClass.cityId = deliveryInfo.cityId ?: 0
        deliveryInFoClass.townshipId = deliveryInfo.townshipId ?: 0
        deliveryInFoClass.landMark = deliveryInfo.landmark ?: ""
        deliveryInFoClass.remark = deliveryInfo.remark ?: ""
        deliveryInFoClass.fromTime = finalFromDay
        deliveryInFoClass.toTime = finalToDay
        deliveryInFoClass.phoNo = deliveryInfo.phNo.toString()
        deliveryInFoClass.name = deliveryInfo.name.toString()

        // A chosen delivery service sends its own id, name, contact and fee. Otherwise, ids are 0,
        // the fee comes from orderDetail, and the days come from deliveryInfo.
        if (!noCustomDelivery) {
            deliveryInFoClass.selectedDeliveryInfo = SelectedDeliveryInfo(
                selectDelivery.id ?: 0,
                true,
                selectDelivery.deliveryServiceId,
                selectDelivery.deliveryServiceName,
                null,
                selectDelivery.contactPh,
                selectDelivery.imgPath,
                selectDelivery.deliveryFee ?: 0,
                selectDelivery.fromEstDeliveryDay ?: 0,
                selectDelivery.toEstDeliveryDay ?: 0
            )
        } else {
            deliveryInFoClass.selectedDeliveryInfo = SelectedDeliveryInfo(
                0,
                true,
                0,
                null,
                null,
                null,
                null,
                orderDetail.deliveryFee ?: 0,
                deliveryInfo.fromEstDeliveryDay,
                deliveryInfo.toEstDeliveryDay
            )
        }

        val finalApproveClass = Tyre78ApproveFinalPrice()
        finalApproveClass.orderId = dynamicOrderId.value!!
        finalApproveClass.sellerOrderConfirmRemark = sellerRemark
        // Uses the same choice as selectedDeliveryInfo, so the top-level fee matches the fee
        // inside the delivery info.
        finalApproveClass.deliveryFee = if (noCustomDelivery) orderDetail.deliveryFee ?: 0 else selectDelivery.deliveryFee ?: 0
        finalApproveClass.deliveryInfo = deliveryInFoClass
        productInfo.forEach {
            // Any product with a null price throws here. toInt drops the fraction, so 1999.9 is
            // sent as 1999.
            val orderDetailEntry = OrderDetailList(it.price!!.toInt(), it.productId, it.qty, it.skuId)
            finalApproveClass.orderDetailList.add(orderDetailEntry)
        }
        Log.i("TAGSDSFDFA", "approveFinalPrice: $finalApproveClass")
        // Nothing is sent until this point. The caller observes the returned LiveData for the
        // result.
        return repository.approveFinalPrice(finalApproveClass)
    }


    private var liveData = MutableLiveData<MessageResponse>()
    /**
     * Fed only by cancelOrder; the screen observes it to react to a cancellation.
     */
    val cancelOrderStatus = MutableLiveData<Resource<MessageResponse>>()

    fun getDeliveryServiceSeller() {
        repository.getDeliveryService()
    }


}
