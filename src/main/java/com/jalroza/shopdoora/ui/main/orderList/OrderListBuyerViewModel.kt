/*
 * Builds LiveData streams of a buyer's product orders and course orders driven by the search text
 * in query. Each method turns query into a flow, waits 500 ms after the last change, skips text
 * equal to the previous one, and starts a new repository request for each new text, dropping the
 * earlier one through flatMapLatest. The filter fields are plain state kept across configuration
 * changes and are not read in this class.
 */
package com.jalroza.shopdoora.ui.main.orderList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.jalroza.shopdoora.model.response.CourseOrderListBuyerResponse
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

@FlowPreview
@ExperimentalCoroutinesApi
class OrderListBuyerViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Nothing is fetched until query gets a value, because both streams start from it.
     */
    val query = MutableLiveData<String>()
    private val repository = OrderListBuyerRepository(application)
    var filterPaymentStatusId = 0
    var filterOrderStatusId = 0
    var filterPayDate = ""
    var filterShowPayDate = ""
    var filterOrderDate = ""
    var filterShowOrderDate = ""
    var filterOrderId = ""
    var filter = false


    @ExperimentalCoroutinesApi
    fun orderList(
        _paymentStatusID: Int,
        _orderStatusID: Int,
        _orderDate: String,
        _paymentDate: String,
        _count: Int,
        _page: Int
    ): LiveData<Resource<ArrayList<OrderListBuyerResponse>?>> {
        // The filter arguments are fixed when the stream is built, so new filters need a new call.
        // For example, typing "ab" and then "abc" within 500 ms sends only "abc".
        val flow = query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .flatMapLatest {
                repository.getOrderList(
                    it,
                    _paymentStatusID,
                    _orderStatusID,
                    _orderDate,
                    _paymentDate,
                    _count,
                    _page
                ).asFlow()
            }

        // The flow runs only while the LiveData has an active observer.
        return flow.asLiveData()
    }

    @ExperimentalCoroutinesApi
    fun courseOrderList(
        _paymentStatusID: Int,
        _orderStatusID: Int,
        _orderDate: String,
        _paymentDate: String,
        _count: Int,
        _page: Int
    ): LiveData<Resource<ArrayList<CourseOrderListBuyerResponse>?>> {
        // Both methods read the same query, so one change to the text refreshes every active
        // stream.
        val flow = query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .flatMapLatest {
                repository.getCourseOrderList(
                    it,
                    _paymentStatusID,
                    _orderStatusID,
                    _orderDate,
                    _paymentDate,
                    _count,
                    _page
                ).asFlow()
            }

        return flow.asLiveData()
    }

}
