/*
 * Loads a customer's point history and authenticated order list one page at a time. Each result is
 * LiveData that first emits loading and then one success or error. The requests run on the IO
 * dispatcher inside the liveData builder, using the memberPointAuth, ecommerceAuth and configId
 * that BaseRepository supplies. HTTP failures are turned into a message parsed from the error
 * body, and any other exception uses its localized message.
 */
package com.jalroza.shopdoora.ui.customerProfle

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.CustomerHistoryResponse
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class CustomerHistoryRepository(application: Application) : BaseRepository(application) {
    private val sharedPreference = AppSharedPreference(application)

    /**
     * Each call returns a new LiveData whose block starts when it is observed. Once the block
     * completes it is not rerun, so every page needs a fresh call.
     */
    fun getList(
        userId: Int,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<Resource<List<CustomerHistoryResponse>>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted before the request so observers can show progress while it is in
            // flight.
            emit(Resource.loading(null))
            try {
                val auth = memberPointAuth
                val configID = configId
                val response =
                    auth.getPointList(userId, pageNumber, pageSize, configID)
                emit(Resource.success(response))
            } catch (exception: HttpException) {
                // response() can be null, in which case a null error body is passed to apiError.
                emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()),null)
                )
            } catch (exception: Exception) {
                emit(Resource.error(exception.localizedMessage,null))
            }
        }
    fun getAuthOrderList(
        userId: Int,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<Resource<ArrayList<OrderListBuyerResponse>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {


                // also() emits the response list unchanged as the success value.
                ecommerceAuth.getAuthOrderList(userId,pageNumber,pageSize).also {
                    emit(Resource.success(it))
                }
            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        ErrorHandler().apiError(exception.response()?.errorBody()),
                        null
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(exception.localizedMessage, null)
                )
            }
        }
}
