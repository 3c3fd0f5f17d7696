/*
 * Exposes the customer profile's point history and order list by passing userId and the paging
 * values straight through to CustomerHistoryRepository.
 */
package com.jalroza.shopdoora.ui.customerProfle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.jalroza.shopdoora.model.response.CustomerHistoryResponse
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.Resource

class CustomerHistoryVM(application: Application) : AndroidViewModel(application) {

    private val repository: CustomerHistoryRepository = CustomerHistoryRepository(application)

    /**
     * The repository returns a new LiveData for every call, so each page or retry needs its own
     * call and observer.
     */
    fun getList(
        userId: Int,
        pageNumber: Int,
        pageSize: Int,
    ): LiveData<Resource<List<CustomerHistoryResponse>>> = repository.getList(userId,pageNumber,pageSize)
    fun getAuthOrderList(

        userId: Int,
        pageNumber: Int,
        pageSize: Int,

        ): LiveData<Resource<ArrayList<OrderListBuyerResponse>>> =
        repository.getAuthOrderList(
            userId,
            pageNumber,
            pageSize,
        )
    fun resetPassword(reset: String, phoneNumber: String) {

    }
}
