/*
 * Wraps the delivery-fee setup calls as LiveData streams of Resource values. Each method returns a
 * fresh liveData block on Dispatchers.IO that first emits a loading state and then a success or
 * error state. For an HTTP failure, ErrorHandler builds the message from the response's error
 * body; for any other exception, only the exception's own message is used. The request starts when
 * the returned LiveData gains an active observer, so callers must observe it, and every call makes
 * a new request.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.model.UpsertReceiverCity
import com.jalroza.shopdoora.model.UpsertReceiverGate
import com.jalroza.shopdoora.model.response.CitiesResponse
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryDetailOtherCityResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.TownShipsResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.model.ProductType
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

/**
 * Keeps no state of its own. The application is only passed on to BaseRepository, and every method
 * works through the inherited deliveryApi.
 */
class DeliverySetupRepository(application: Application) : BaseRepository(application) {


    fun upsertReceiverCity(upsertReceiverCity: UpsertReceiverCity): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        // Loading is emitted before the request so observers can show progress. Its data is null,
        // as is the data in every error state below.
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.upsertReceiverCity(upsertReceiverCity)
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            // HttpException must be caught before the general Exception clause, because it is
            // itself an Exception and would otherwise lose its parsed body. response() can be
            // null, and then apiError receives a null body.
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            // Covers network and parsing failures. The message can be null, so the error Resource
            // may carry no text.
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Sends the gate setup for a receiver, using the same loading, success and error sequence as
     * upsertReceiverCity.
     */
    fun upsertReceiverGates(upsertReceiverGate: UpsertReceiverGate): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.upsertReceiverGate(upsertReceiverGate)
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Takes no parameters, and the list is passed through unchanged, even when it is empty.
     */
    fun getProductTypeList(): LiveData<Resource<List<ProductType>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.getSuspendProductTypeList()
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * cityId is forwarded without any check here, so any validation shows up only in the server's
     * response or error.
     */
    fun getTownShipList(cityId: Int): LiveData<Resource<List<TownShipsResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.getTownShips(cityId)
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * All three ids are forwarded in the same order to getMainCityDeliveryService.
     */
    fun getMainDeliveryService(deliveryServiceId: Int, productTypeId: Int, cityId: Int): LiveData<Resource<DeliveryDetailMainCityListResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.getMainCityDeliveryService(deliveryServiceId, productTypeId, cityId)
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Unlike getMainDeliveryService, no cityId is sent; only the service and product type ids go
     * to the server.
     */
    fun getOtherDeliveryService(deliveryServiceId: Int, productTypeId: Int): LiveData<Resource<DeliveryDetailOtherCityResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.getOtherCityDeliveryService(deliveryServiceId, productTypeId)
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Requests the city list with no filter or parameters.
     */
    fun getCity(): LiveData<Resource<List<CitiesResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.getCities()
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Sends upsertMainCity to createMainCityRate and reports the server's MessageResponse.
     */
    fun createMainService(upsertMainCity: UpsertMainCity): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.createMainCityRate(upsertMainCity)
            // The payload is logged only after createMainCityRate returns without throwing, so a
            // failed request leaves no log entry.
            Log.i("JOBBBBBU", "createMainService: $upsertMainCity")
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Sends an UpsertOtherCity through createGateService. Apart from the logging, the flow matches
     * createMainService.
     */
    fun createGateService(upsertGate: UpsertOtherCity): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = deliveryApi.createGateService(upsertGate)
            emit(Resource.success(result))
        } catch (exception: HttpException) {
            val error = ErrorHandler().apiError(exception.response()?.errorBody())
            emit(Resource.error(error, null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }


}
