/*
 * Supplies LiveData streams for an address-change screen: fetching city and township lists from
 * the remote service, reading the lists stored in the local Room database, and submitting an
 * address change. Each method starts a liveData block on the IO dispatcher that emits a loading
 * Resource, then a success with the result or an error with a message. Remote calls use
 * ecommerceAuth or apiAuth inherited from BaseRepository. The city and township fetches write
 * their lists into the same local DAO that getLocalCity and getTownShipList query.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.data.local.room.LocalDatabase
import com.jalroza.shopdoora.model.ChangeAddressData
import com.jalroza.shopdoora.model.response.City
import com.jalroza.shopdoora.model.response.CityListResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.Town
import com.jalroza.shopdoora.model.response.TownListResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class ChangeAddressRepository(
    application: Application,
    private val localDatabase: LocalDatabase

) : BaseRepository(application) {

    fun getCity(): LiveData<Resource<CityListResponse>>
            = liveData(context = Dispatchers.IO) {
        // Each call returns a new LiveData, so observers get loading first and can show progress
        // before the request finishes.
        emit(Resource.loading(null))

        try {
            val response = ecommerceAuth.getCity()
            // The list is stored before success is emitted, so if the insert throws, observers get
            // only an error even though the network call succeeded.
            localDatabase.localDao().insertCity(response.cityList)
            emit(Resource.success(response))
        } catch (http: HttpException) {
            // For HTTP failures, ErrorHandler turns the response's error body into the message;
            // the body may be null.
            emit(Resource.error(ErrorHandler().apiError(http.response()?.errorBody()), null))
        } catch (e: Exception) {
            // Any other failure reports the exception's own message, which may be null.
            emit(Resource.error(e.message, null))
        }
    }

    fun getTownship(cityId: Int): LiveData<Resource<TownListResponse>>
            = liveData(context = Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.getTown(cityId)
            emit(Resource.success(response))
            // Unlike getCity, success is emitted before the insert, so an insert failure emits an
            // error after the success.
            localDatabase.localDao().insertTown(response.townList)
        } catch (http: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(http.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.message, null))
        }
    }

    fun changeAddress(changeAddressData: ChangeAddressData): LiveData<Resource<MessageResponse>>
            = liveData(context = Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = apiAuth.changeAddress(changeAddressData)
            emit(Resource.success(response))
        } catch (http: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(http.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.message, null))
        }
    }

    fun getLocalCity(): LiveData<Resource<List<City>>>
            = liveData(context = Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val cityList = localDatabase.localDao().getCityList()
            emit(Resource.success(cityList))
        } catch (e: Exception) {
            emit(Resource.error(e.message, null))
        }
    }

    fun getTownShipList(cityId: Int): LiveData<Resource<List<Town>>>
            = liveData(context = Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val townShipList = localDatabase.localDao().getTownShipList(cityId)
            emit(Resource.success(townShipList))
        } catch (e: Exception) {
            emit(Resource.error(e.message, null))
        }
    }



}
