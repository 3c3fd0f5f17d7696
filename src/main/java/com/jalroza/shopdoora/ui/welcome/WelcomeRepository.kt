/*
 * Builds one API service from the token and base URL held in shared preferences, then wraps each
 * of three remote calls in a LiveData that runs on the IO dispatcher. Each LiveData emits loading
 * first, then either success with the response or error with a message. HTTP failures take their
 * message from ErrorHandler reading the error body, and any other exception uses its own message.
 * Nothing is cached, so each method call yields a new LiveData that requests again when observed.
 */
package com.jalroza.shopdoora.ui.welcome

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.EcommerceApi
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse
import com.jalroza.shopdoora.ui.main.productList.model.Product
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class WelcomeRepository(application: Application) {

    private val sharedPref = AppSharedPreference(application)
    /**
     * The token and base URL are read once here, so later changes to the stored values reach only
     * repositories built afterwards.
     */
    private val apiToken = sharedPref.getValueString("token")
    private val baseUrl = sharedPref.getValueString("base_url")

    /**
     * The non-null assertion makes construction throw if "base_url" was never stored, so it must
     * be saved before this repository is created.
     */
    private val ecommerceAuth: EcommerceApi =
        RequestBuilder.createService(
            EcommerceApi::class.java,
            baseUrl!!,
            apiToken
        )

    fun getNotificationList(): LiveData<Resource<List<NotificationResponse>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val response = ecommerceAuth.getWelcomeNotification("", 1)
                emit(Resource.success(data = response))
            } catch (exception: HttpException) {
                val error = ErrorHandler().apiError(exception.response()?.errorBody())
                emit(Resource.error(data = null, message = error))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message))
            }
        }
    }

    fun getOrderList(
        _orderId: String,
        _paymentStatusID: Int,
        _orderStatusID: Int,
        _orderDate: String,
        _paymentDate: String,
        _count: Int,
        _page: Int
    ): LiveData<Resource<ArrayList<OrderListBuyerResponse>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {

                // The arguments are reordered to match the API method, not this method's own
                // parameter order: order status comes before the dates, payment status after them,
                // and page before count.
                val response = ecommerceAuth.getOrderList(
                    _orderId, _orderStatusID, _orderDate,
                    _paymentDate, _paymentStatusID, _page, _count
                )
                emit(Resource.success(data = response))
            } catch (exception: HttpException) {
                val error = ErrorHandler().apiError(exception.response()?.errorBody())
                emit(Resource.error(data = null, message = error))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message))
            }
        }
    }

    fun getProductList(sort: Int): LiveData<Resource<ArrayList<Product>?>> {

        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // Only sort varies here; the other arguments are fixed, so every call differs only
                // in ordering.
                val response = ecommerceAuth.getProductListOrderEditor(1,
                    sort,
                    "Published",
                    1,
                    10,
                    null,
                    null,
                    null,
                    null)
                emit(Resource.success(data = response))
            } catch (exception: HttpException) {
                val error = ErrorHandler().apiError(exception.response()?.errorBody())
                emit(Resource.error(data = null, message = error))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message))
            }

        }

    }
}
