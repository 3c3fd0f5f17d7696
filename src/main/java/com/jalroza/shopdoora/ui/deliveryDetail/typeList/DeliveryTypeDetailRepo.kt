/*
 * Each method wraps one delivery API call in its own LiveData stream of Resource values, built
 * with the liveData builder on Dispatchers.IO. The block runs once the returned LiveData gains an
 * active observer. It first emits loading, then emits either success with the API result or an
 * error. HTTP failures get their message from ErrorHandler parsing the error body, and any other
 * exception passes its own message. Nothing is cached between calls: every call returns a new
 * LiveData and starts a new request.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.typeList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.DeliveryServiceCompany
import com.jalroza.shopdoora.model.response.CitiesResponse
import com.jalroza.shopdoora.model.response.DeliveryCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryCompanyInfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.TownShipsResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

/**
 * The application is handed straight to BaseRepository, and this class keeps no state of its own;
 * deliveryApi is used here without being declared in this class.
 */
class DeliveryTypeDetailRepo(application: Application) :
    BaseRepository(application) {
    /**
     * Fetches one company's info by id, always sending the fixed second argument 15 along with the
     * id.
     */
    fun getDeliveryInfo(
        id: Int
    ): LiveData<Resource<DeliveryCompanyInfoResponse>> =
        liveData(context = Dispatchers.IO) {
            // Loading is emitted before the suspend call, so observers see a progress state while
            // the request is in flight.
            emit(Resource.loading(data = null))
            // Success is emitted only if the API call returns without throwing, so an observer
            // never sees both success and error from one run.
            try {
                emit(
                    Resource.success(
                        data = deliveryApi.getDeliveryCompanyInfo(id, 15)
                    )
                )

            } catch (exception: HttpException) {
                // HttpException must be caught before the general Exception below, or this branch
                // would never be reached. response() can be null, and the safe call then passes a
                // null body on to ErrorHandler.
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                // This catches non-HTTP failures such as network errors. exception.message may be
                // null, so an error Resource can carry a null message.
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }
    /**
     * This builds the same loading, success or error stream as getDeliveryInfo, but for the delete
     * request; the MessageResponse from the server is passed through unchanged.
     */
    fun deleteDeliveryService(
        id: Int
    ): LiveData<Resource<MessageResponse>> =
        liveData(context = Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = deliveryApi.deleteDeliveryService(id)
                    )
                )

            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }
    /**
     * Takes no arguments and returns the whole delivery city list from a single request, using the
     * same error handling as above.
     */
    fun getDeliveryCityList(
    ): LiveData<Resource<List<DeliveryCityListResponse>>> =
        liveData(context = Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = deliveryApi.getDeliveryCityList()
                    )
                )

            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * Loads all cities, with no filter applied on this side.
     */
    fun getCity(
    ): LiveData<Resource<List<CitiesResponse>>> =
        liveData(context = Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = deliveryApi.getCities()
                    )
                )

            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }
    /**
     * The id is sent to getTownShips as is, so the townships come back for whichever id the caller
     * passes, with no check done here.
     */
    fun getTownship(
        id: Int
    ): LiveData<Resource<List<TownShipsResponse>>> =
        liveData(context = Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = deliveryApi.getTownShips(id)
                    )
                )

            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * The deliveryServiceCompany object is sent whole as the request payload, with nothing
     * validated or changed here first.
     */
    fun updateCompanyInfo(
        deliveryServiceCompany: DeliveryServiceCompany

    ): LiveData<Resource<MessageResponse>> =
        liveData(context = Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        data = deliveryApi.updateCompanyInfo(deliveryServiceCompany)
                    )
                )

            } catch (exception: HttpException) {
                // The updated company data is not emitted here; on success the observer receives
                // only the server's MessageResponse.
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }
}
