/*
 * Provides a customer screen with LiveData streams: a debounced search over `query` drives either
 * a filtered customer list or an all-customers list from `CustomerRepository`, and
 * `getCustomerCount` wraps one API call in loading, success and error states. Both search methods
 * read `levelId`, `selectMonth` and `selectDob` each time a query value passes through, so these
 * fields should be set before the query text changes. `configId` is read once when the view model
 * is built.
 */
package com.jalroza.shopdoora.ui.customers.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.model.response.ConfigLevelResponse
import com.jalroza.shopdoora.model.response.CustomerCount
import com.jalroza.shopdoora.model.response.CustomerListResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.customers.repo.CustomerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import retrofit2.HttpException

class CustomerListVM(application: Application) : AndroidViewModel(application) {

    var levelId = 0
    var selectId = 0
    private val repository = CustomerRepository(application)
    private val sharedPreference = AppSharedPreference(application)
    /**
     * Read only at construction, so a later change to the stored config id is not seen by this
     * instance.
     */
    private val configId = sharedPreference.getValueInt("app_config_id")

    /* get the customer levels for the config id */
    val getConfigLevel: LiveData<Resource<List<ConfigLevelResponse>>>
        get() = repository.getConfigLevel(configId)

    var levelIdList = arrayListOf<Int>()
    val query = MutableLiveData<String>()

    // search month
    var selectMonth: String = ""

    // select date of birth
    var selectDob: String = ""

    // Define a function to search customers based on the query parameter
    fun getCustomerList(
        filterType: String,
        joinFromDate: String,
        joinToDate: String,
        orderFromDate: String,
        orderToDate: String,
        pageNumber: Int,
        pageSize: Int,
        requestUserType: Int
    ): LiveData<Resource<List<CustomerListResponse>>> {

        // Each call builds a new flow from `query` that runs only while the returned LiveData is
        // observed. With the 500 ms debounce, typing "a" then "ab" within half a second sends only
        // "ab" to the repository.
        val listenerLiveData = query.asFlow()
            // Debounce the search query to avoid making too many API calls
            .debounce(500)
            // Only search if the query has changed
            .distinctUntilChanged()
            .transformLatest {
                // `transformLatest` cancels the previous repository stream when a newer query
                // arrives. `levelId` is read at that moment, while the filter, date and paging
                // arguments stay fixed at their values from the call.
                emitAll(
                    repository.getCustomersList(
                        levelId,
                        it,
                        filterType,
                        joinFromDate,
                        joinToDate,
                        orderFromDate,
                        orderToDate,
                        pageNumber,
                        pageSize, requestUserType, configId
                    )
                        .asFlow()
                )
            }

        return listenerLiveData.asLiveData()
    }

    // all customers
    fun getAllCustomerList(
        pageNumber: Int,
        pageSize: Int
    ): LiveData<Resource<ArrayList<AuthCustomerList>>> {

        // Works like `getCustomerList`, but `selectMonth` and `selectDob` are read again for each
        // query that gets through.
        val listenerLiveData = query.asFlow()
            // Debounce the search query to avoid making too many API calls
            .debounce(500)
            // Only search if the query has changed
            .distinctUntilChanged()
            .transformLatest {
                emitAll(
                    repository.getCustomersSellerList(
                        name = it,
                        selectMonth = selectMonth,
                        selectDob = selectDob,
                        pageNumber, pageSize,
                        configId
                    )
                        .asFlow()
                )
            }

        return listenerLiveData.asLiveData()
    }

    var allMember = ""
    var lastUse = ""
    var lastBuy = ""

    //  customer count request
    fun getCustomerCount(): LiveData<Resource<CustomerCount>> = liveData(Dispatchers.IO) {
        // Loading is emitted before the network call, so observers get a state straight away.
        emit(Resource.loading(data = null))
        try {
            val apiService = repository.apiAuth
            val response = apiService.getCustomerCount(configId)
            emit(Resource.success(data = response))
        } catch (exception: HttpException) {
            val errorHandler = ErrorHandler()
            emit(
                Resource.error(
                    data = null,
                    message = errorHandler.apiError(exception.response()?.errorBody())
                )
            )
        } catch (exception: Exception) {
            // Reached for any other failure; this catch must stay after the `HttpException` one,
            // or it would take HTTP errors as well. The message may be null.
            emit(
                Resource.error(
                    data = null,
                    message = exception.message
                )
            )
        }
    }

    var selectTitle = "All"

    //  post the current level id to the live data
    var levelIdLiveData = MutableLiveData<Int>()
    fun setLevelId() {
        // `postValue` can be called from any thread. If it is posted several times before the main
        // thread runs, observers get only the last value.
        levelIdLiveData.postValue(levelId)
    }

    // set default tab position
    val tabPosition = MutableLiveData<Int>().apply { value = 0 }
}
