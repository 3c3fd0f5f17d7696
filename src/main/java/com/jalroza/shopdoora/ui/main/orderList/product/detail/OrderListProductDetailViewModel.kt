/*
 * Passes a product id from the screen to the repository and hands back the repository's LiveData
 * unchanged.
 */
package com.jalroza.shopdoora.ui.main.orderList.product.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.jalroza.shopdoora.model.response.OrderListProductDetailResponse
import com.jalroza.shopdoora.network.Resource

class OrderListProductDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository is created per ViewModel, from the application.
     */
    private val repository = OrderListProductDetailRepository(application)

    /**
     * Nothing is cached here, so every call starts a new fetch.
     */
    fun getOrderListByProductId(_productId : Int): LiveData<Resource<out OrderListProductDetailResponse>> {
        return repository.getOrderListByProduct(_productId)
    }
}
