/*
 * Collects the state of an order being built or edited and turns it into an order request. Screens
 * write their choices into the public fields: basket items, customer, address, delivery and
 * payment selections, and fees. The fee setters store each value both in a plain field and in a
 * LiveData that observers can watch. Product, customer, delivery and payment lookups are passed on
 * to repositories, most of them created lazily on first use. postOrder reads everything gathered
 * so far, so the lists and positions it indexes must be filled before it is called.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.DeliveryService
import com.jalroza.shopdoora.model.OrderReq
import com.jalroza.shopdoora.model.VariantValueReq
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.model.response.AvaTownDeliveryService
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.PaymentService
import com.jalroza.shopdoora.model.response.PostOrderResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.customers.repo.CustomerRepository
import com.jalroza.shopdoora.ui.delivery.data.DeliveryRepository
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.Basket
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.OrderCustomer
import com.jalroza.shopdoora.ui.main.productList.ProductListRepository
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailRepository
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class OrderEditorViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPreference = AppSharedPreference(application)
    /**
     * Read once when the view model is built; the customer search later passes it to the
     * repository unchanged.
     */
    internal val configId = sharedPreference.getValueInt("app_config_id")
    /**
     * Lazy, so the repository is only constructed the first time a method here touches it.
     */
    private val order_repository: OrderDetailRepository by lazy {
        OrderDetailRepository(application)
    }

    private val delivery_repository: DeliveryRepository by lazy {
        DeliveryRepository(application)
    }

    private val customer_repository: CustomerRepository by lazy {
        CustomerRepository(application)
    }

    val loadPaymentApiComplete = MutableLiveData<Boolean>()
    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun loadComplete(isDone: Boolean) {
        loadPaymentApiComplete.value = isDone
    }

    var oDiscountFee = 0
    var oTaxFee = 0
    var oHandleFee = 0
    var skuID = 0
    var fromFullPriceDetail = false
    var selectDelivery: Boolean = false
    var fromBasketEdit: Boolean = false
    var townShipId = 0
    var cityId = 0
    var newDeliFee = 0.0
    /**
     * An index into deliveryServiceList, which postOrder reads when selectDelivery is true.
     */
    var selectDeliveryServicePos = 0
    /**
     * An index into paymentServiceList, which postOrder always reads.
     */
    var paymentServicePos = 0
    var paymentServiceList = ArrayList<PaymentService>()
    var updateProduct = Basket()
    fun getDeliveryService(): LiveData<Resource<out ArrayList<DeliveryService>>> {
        return order_repository.getDeliveryService()
    }

    fun getAvaTownDelivery(deliverServiceId: Int, cityId: Int, townShipId: Int): MutableLiveData<Resource<AvaTownDeliveryService>> {
        return delivery_repository.getAvailableTown(deliverServiceId, cityId, townShipId)
    }

    var selectedValueId = 0
    var selectedVariantId = 0
    var currentVariantId = 0
    var selectDay = "Any Day"
    var selectTime = "Any Time"
    var selectDeliveryDate = "2021-01-11T10:41:48.054"
    var deliveryServiceNameList = ArrayList<String>()
    var deliveryServiceList = ArrayList<DeliveryService>()
    var fromDay = 0
    var toDay = 0
    var tempPr = 0
    var townShip = ""
    var city = ""
    var addAddress = false
    var fullAddress = ""
    var landMark = ""
    var selectTypeAddress = "Home"
    var selectedSKU = P2ProductDetailResponse.SkuValue()
    var qty = 1
    var deliFee = 0.0
    var oPr = 0.0
    var totalPr = 0.00
    var subTotal = 0.00
    var selectPos: Int = 0
    var disCount = MutableLiveData<Double>()
    var handleFee = MutableLiveData<Double>()
    var takeCash = MutableLiveData<Double>()
    var disCountPercent: Double = 0.00
    var nDis: Double = 0.00
    /**
     * nDis is the copy postOrder sends, while disCount is only for observers; calling this keeps
     * the two in step.
     */
    fun setDiscount(dis: Double) {
        nDis = dis
        disCount.value = dis
    }

    var mutableDeliFee = MutableLiveData<Double>()
    /**
     * Publishes whatever deliFee holds right now, so assign deliFee before calling this.
     */
    fun setDeliFee() {
        mutableDeliFee.value = deliFee
    }

    var count = 0
    var tempTotalPr = 0.00
    var tax = MutableLiveData<Double>()
    var nTax: Double = 0.00
    /**
     * nTax goes into the order request, truncated to an Int; tax only feeds observers.
     */
    fun setTax(taxPr: Double) {
        nTax = taxPr
        tax.value = taxPr
    }

    var nHan: Double = 0.00
    fun setHandleFee(handling: Double) {
        nHan = handling
        handleFee.value = handling
    }

    fun setTakeCash(cash: Double) {
        takeCash.value = cash
    }

    var priceType = 0

    /**
     * Builds the request from the current selectedVariantId, selectedValueId and currentVariantId,
     * so set those before calling.
     */
    fun getVariantValue(productId: Int): MutableLiveData<Resource<ArrayList<P2ProductDetailResponse.VariantValue>>> {
        return repository.getVariantValue(VariantValueReq(productId, selectedVariantId, selectedValueId, currentVariantId))
    }

    //****************create order input***************************//
    var addBasket = ArrayList<Basket>()
    /**
     * Supplies the recipient name and phone number, and the same phone is reused for the payment
     * info.
     */
    var customerInfo = OrderCustomer()
    var productDetailData = P2ProductDetailResponse()

    internal val repository = ProductListRepository(application)

    fun getP2ProductDetail(productInfoId: Int): LiveData<Resource<P2ProductDetailResponse>> {
        return repository.getP2ProductDetail(productInfoId)
    }

    var productList = ArrayList<Product>()
    var pageSize: Int = 10
    var note = ""
    /**
     * Shared by both search functions, so one search text drives whichever list is being observed.
     */
    val query = MutableLiveData<String>()

    // Reloads for each distinct search text once typing pauses for 500 ms
    fun getProductList(filter: Int, orderFilter: Int, status: String, pageNumber: Int): LiveData<Resource<ArrayList<Product>>> {
        // Every call builds a new pipeline with filter, orderFilter, status, pageNumber and
        // pageSize fixed; only changes to query trigger a reload. transformLatest cancels the
        // previous repository collection when newer text arrives.
        return query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .transformLatest {
                Log.i("TAGAGAGAGA", "getProductList:")
                emitAll(repository.getProductListOrderEditor(filter, orderFilter, status, pageNumber, pageSize, it, null, null, null).asFlow())
            }.asLiveData()
    }

    /**
     * Passes empty strings for two filters and uses configId; the pageSize argument shadows the
     * field of the same name.
     */
    fun getAllCustomerList(pageNumber: Int, pageSize: Int): LiveData<Resource<ArrayList<AuthCustomerList>>> {
        return query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .transformLatest {
                emitAll(customer_repository.getCustomersSellerList(it, "", "", pageNumber, pageSize, configId).asFlow())
            }.asLiveData()
    }

    fun getPaymentService(): LiveData<Resource<out ArrayList<PaymentService>>> {
        return order_repository.getPaymentService()
    }

    fun postOrder(): LiveData<Resource<PostOrderResponse>> {
        val orderReq = OrderReq()
        orderReq.totalAmt = totalPr
        // Only the delivery fee is added here, for example totalPr 10000.0 and deliFee 1500.0 give
        // netAmt 11500.0.
        orderReq.netAmt = totalPr + deliFee
        orderReq.deliveryFee = deliFee
        orderReq.platform = 4
        // toInt truncates toward zero, so a handling fee of 12.7 is sent as 12; tax and discount
        // percent are truncated the same way.
        orderReq.handlingFee = nHan.toInt()
        orderReq.tax = nTax.toInt()
        orderReq.discountPrice = nDis
        orderReq.discountPercent = disCountPercent.toInt()

        // One ProductInfo per basket entry, so an empty basket sends an empty product list.
        orderReq.productInfo = addBasket.map {
            OrderReq.ProductInfo(
                price = it.price,
                productId = it.id,
                skuId = it.skuId,
                qty = it.qty
            )
        }
        orderReq.deliveryInfo.name = customerInfo.name
        orderReq.deliveryInfo.address = fullAddress
        orderReq.deliveryInfo.landMark = landMark
        orderReq.deliveryInfo.cityId = cityId
        orderReq.deliveryInfo.townshipId = townShipId
        orderReq.deliveryInfo.phoNo = customerInfo.phNumber
        // The day offsets are sent as strings here and as ints inside selectedDeliveryInfo.
        orderReq.deliveryInfo.fromTime = fromDay.toString()
        orderReq.deliveryInfo.toTime = toDay.toString()
        orderReq.deliveryInfo.remark = note
        // Appends a Z zone marker, so selectDeliveryDate must be a local date-time string with no
        // zone suffix.
        orderReq.deliveryInfo.deliveryDate = selectDeliveryDate + "Z"
        // The list is indexed at selectDeliveryServicePos, and the service id fills two argument
        // slots; a position outside the list throws IndexOutOfBoundsException.
        if (selectDelivery) {
            orderReq.deliveryInfo.selectedDeliveryInfo = OrderReq.SelectedDeliveryInfo(deliFee, null, deliveryServiceList[selectDeliveryServicePos].id, deliveryServiceList[selectDeliveryServicePos].name, null, fromDay, deliveryServiceList[selectDeliveryServicePos].id, false, deliveryServiceList[selectDeliveryServicePos].imgPath, toDay)
        }
        // Throws if paymentServiceList is empty or paymentServicePos is out of range, and the !!
        // throws if paymentInfo is null.
        orderReq.paymentInfo!!.paymentServiceId = paymentServiceList[paymentServicePos].paymentServiceId
        // No approval image is attached; the field is an empty string with a png extension.
        orderReq.paymentInfo!!.approvalImage.approvalImage = ""
        orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "png"
        orderReq.paymentInfo!!.phoNo = customerInfo.phNumber
        Log.i("PaymentApi", "postOrder:$orderReq ")
        // The caller observes the returned LiveData for the create-order result.
        return order_repository.createOrder(orderReq)
    }
}
