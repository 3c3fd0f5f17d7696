/*
 * Wraps three remote lookups (configuration levels, customer lists and seller customer lists) as
 * LiveData streams of Resource values. Each function uses the liveData builder on Dispatchers.IO,
 * so the network call runs off the main thread once the LiveData gains an observer. Every stream
 * emits loading first, then exactly one success or error. HTTP failures are turned into a message
 * through ErrorHandler, and any other exception falls back to its localized message.
 */
package com.jalroza.shopdoora.ui.customers.repo

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.model.response.ConfigLevelResponse
import com.jalroza.shopdoora.model.response.CustomerListResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class CustomerRepository(application: Application): BaseRepository(application) {

    /**
     * Fetches the levels for one configuration through memberPointAuth, which is not declared in
     * this class.
     */
    fun getConfigLevel(configId: Int): LiveData<Resource<List<ConfigLevelResponse>>> = liveData(
        context = Dispatchers.IO
    ){
        // Observers receive this empty loading state before the request starts, so the UI can show
        // progress.
        emit(Resource.loading(data = null))
        try {
            val response = memberPointAuth.getConfigLevel(configId = configId)
            emit(Resource.success(data = response))
        } catch (exception : HttpException) {
            // The HttpException catch sits before the general Exception catch so server errors get
            // a message parsed from the error body; the body may be null when there is no
            // response.
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception : Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun getCustomersList(
        levelId: Int,
        name : String,
        filterType : String,
        joinFromDate : String,
        joinToDate: String,
        orderFromDate : String,
        orderToDate : String,
        pageNumber : Int,
        pageSize : Int,
        requestUserType : Int,
        appConfigId: Int
    ): LiveData<Resource<List<CustomerListResponse>>> = liveData(
        context = Dispatchers.IO
    ){
        emit(Resource.loading(data = null))
        try {
            // Arguments are passed by position, so their order has to match the parameter order of
            // memberPointAuth.getCustomerList.
            val response = memberPointAuth.getCustomerList(
                levelId, name, filterType, joinFromDate, joinToDate, orderFromDate, orderToDate, pageNumber, pageSize, requestUserType, appConfigId
            )
            Log.i("TAGGGGGGGO","getCustomersList: ${response.size}")
            emit(Resource.success(data = response))
        } catch (exception : HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception : Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun getCustomersSellerList(
        name : String,
        selectMonth : String,
        selectDob : String,
        pageNumber : Int,
        pageSize : Int,
        appConfigId: Int
    ): LiveData<Resource<ArrayList<AuthCustomerList>>> = liveData(
        context = Dispatchers.IO
    ){
        emit(Resource.loading(data = null))
        try {
            // Unlike the two calls above, this list comes from the apiAuth client.
            val response = apiAuth.getCustomerList(
                name, selectMonth, selectDob, pageNumber, pageSize, appConfigId
            )
            emit(Resource.success(data = response))
        } catch (exception : HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception : Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

}
