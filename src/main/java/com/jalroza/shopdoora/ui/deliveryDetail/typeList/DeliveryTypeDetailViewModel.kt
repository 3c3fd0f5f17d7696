/*
 * Loads the data for a delivery company's detail screen and passes the other calls straight
 * through to DeliveryTypeDetailRepo. getDeliveryAllInfo fetches the company info and the city list
 * at the same time and joins them into one DeliveryDetailInfo. It reports its progress through
 * allDeliveryInfo: first a loading state, then either success or an error. Screens observe that
 * LiveData instead of a return value.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.typeList

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jalroza.shopdoora.model.DeliveryDetailInfo
import com.jalroza.shopdoora.model.DeliveryServiceCompany
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import retrofit2.HttpException

class DeliveryTypeDetailViewModel(application: Application) : AndroidViewModel(application) {
    val repository = DeliveryTypeDetailRepo(application)
    /**
     * Filled only by getDeliveryAllInfo; postValue lets the update come from whichever thread the
     * coroutine resumes on.
     */
    val allDeliveryInfo = MutableLiveData<Resource<DeliveryDetailInfo?>>()

    fun getDeliveryCityList() = repository.getDeliveryCityList()

    fun deleteDeliveryService(id: Int) = repository.deleteDeliveryService(id)

    fun getDeliveryAllInfo(id: Int, appConfigId: Int) {
        viewModelScope.launch {
            allDeliveryInfo.postValue(Resource.loading(null))
            try {

                // coroutineScope makes a failure in either async request cancel the other and
                // rethrow here, so the catch blocks below receive it instead of viewModelScope.
                coroutineScope {
                    val deliveryAllInfoRes = async { repository.deliveryApi.getDeliveryCompanyInfo(id, appConfigId) }
                    val cityList = async { repository.deliveryApi.getDeliveryCityList() }
                    val deliveryInfo =
                        DeliveryDetailInfo(
                            info = deliveryAllInfoRes.await(),
                            cityList = cityList.await()
                        )

                    // Awaiting the completed Deferred again returns the same result without
                    // sending a new request.
                    Log.i("TAGGGGO", "getDeliveryAllInfo: ${deliveryAllInfoRes.await()}")
                    allDeliveryInfo.postValue(Resource.success(deliveryInfo))
                }
            } catch (httpException: HttpException) {
                // The HTTP error body is passed to ErrorHandler and may be null when the exception
                // carries no response.
                allDeliveryInfo.postValue(
                    Resource.error(
                        ErrorHandler().apiError(
                            httpException.response()?.errorBody()
                        )
                    )
                )
            } catch (exception: Exception) {
                // Any other failure posts its message, which can be null.
                allDeliveryInfo.postValue(Resource.error(exception.message))
            }
        }
    }

    fun getCites() = repository.getCity()

    fun getTownShips(id: Int) = repository.getTownship(id)

    fun updateCompanyInfo(deliveryServiceCompany: DeliveryServiceCompany) =
        repository.updateCompanyInfo(deliveryServiceCompany)
}
