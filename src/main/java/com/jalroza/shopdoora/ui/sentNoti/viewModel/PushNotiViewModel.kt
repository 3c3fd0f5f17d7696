/*
 * Connects the push-notification screen to PushNotiRepository and keeps its screen state. Text set
 * into query drives the SKU lookup. A lookup waits for 500 ms with no new input and skips a value
 * equal to the previous one. Any lookup still running is cancelled when a newer SKU arrives. List
 * pages are fetched with a fixed page size of 10 and an empty date.
 */
package com.jalroza.shopdoora.ui.sentNoti.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.jalroza.shopdoora.model.CreatePushNoti
import com.jalroza.shopdoora.model.ProductBySku
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.PushNotiList
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class PushNotiViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = PushNotiRepository(application)

    var selectPosition: Int = 0

    private val pageSize = 10

    var pushNotiList: ArrayList<PushNotiList> = ArrayList()
    val query = MutableLiveData<String>()

    fun createPushNotification(createPushNoti: CreatePushNoti): LiveData<Resource<InfoResponse>> {
        return repository.createPushNotification(createPushNoti)
    }

    fun getSkuName(): LiveData<Resource<ProductBySku>> {
        return query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .flatMapLatest {
                // Example: setting "A1" and then "A12" within 500 ms sends only one lookup, for
                // "A12", and only its states reach the observer.
                repository.getProductNameBySku(it).asFlow()
            }
            .asLiveData()
    }

    fun getPushNotiList(pageNumber: Int) =
        repository.getPushNotificationList(
            date = "",
            page = pageNumber,
            pageSize = pageSize
        )
}
