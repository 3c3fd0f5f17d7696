/*
 * Gives the welcome screen order, product and notification data by delegating to a repository
 * created on first use. Each getter returns a fresh LiveData from the repository.
 */
package com.jalroza.shopdoora.ui.welcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse
import com.jalroza.shopdoora.ui.main.productList.model.Product

class WelcomeViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: WelcomeRepository by lazy {
        WelcomeRepository(application)
    }

    fun getOrderList(): LiveData<Resource<ArrayList<OrderListBuyerResponse>>> {
        // The filters are empty strings and zeros, and the trailing 10 and 1 land in _count and
        // _page, so this requests the first page of ten orders.
        return repository.getOrderList("", 0, 0, "", "", 10, 1)
    }

    fun getProductList(sort: Int): LiveData<Resource<ArrayList<Product>?>> {
        return repository.getProductList(sort)
    }

    fun getNotifications():LiveData<Resource<List<NotificationResponse>>>{
        return repository.getNotificationList()
    }

}
