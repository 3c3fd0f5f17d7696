/*
 * Fetches one page of order products filtered by a product name and reports the outcome as
 * LiveData of Resource states. Each call emits loading first, then either success carrying the
 * response or error carrying a message, with the request run on the IO dispatcher inside a
 * liveData builder.
 */
package com.jalroza.shopdoora.ui.main.orderList.product

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.ProductListResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class OrderListProductRepository(application: Application) :
    BaseRepository(application) {

    /**
     * pageSize and pageNumber are handed to getOrderProductList in the order name, page number,
     * page size, the reverse of this method's own parameter order.
     */
    fun getOrderList(
        productName: String,
        pageSize: Int,
        pageNumber: Int
    ): LiveData<Resource<ArrayList<ProductListResponse>>>{

        return  liveData(Dispatchers.IO){
            emit(Resource.loading(data = null))

            try {
                val response = ecommerceAuth.getOrderProductList(productName, pageNumber,pageSize)
                emit(Resource.success(data = response))
            } catch (exception: HttpException) {
                val error = exception.response()
                Log.i("TAGAGAGAGAG", "getOrderList: ${error?.errorBody()} ")
                emit(Resource.error(data = null, message = ErrorHandler().apiError(error?.errorBody())))
            } catch (ex: Exception) {
                Log.i("TAGAGAGAGAG", "getOrderList: ${ex!!.message} ")
                emit(Resource.error(data = null, message = ex!!.message))
            }
        }
    }
}
