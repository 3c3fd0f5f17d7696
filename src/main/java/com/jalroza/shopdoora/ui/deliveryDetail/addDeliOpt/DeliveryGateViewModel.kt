/*
 * Holds state for a delivery gate screen: it loads the city list from the repository's delivery
 * API and forwards gate upserts to the same repository. City results reach observers through
 * allCityInfo as a loading, success or error Resource.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.addDeliOpt

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.DeliverySetupRepository
import com.jalroza.shopdoora.ui.deliveryDetail.model.CityInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class DeliveryGateViewModel(application : Application): AndroidViewModel(application) {
    private val reposotiry = DeliverySetupRepository(application)
    /**
     * Form values for the gate, starting as empty strings and zeros.
     */
    var gateName: String = ""
    var deliverFee =0
    var remark = ""
    var fromDay = 0
    var toDay = 0

    val allCityInfo = MutableLiveData<Resource<CityInfo>>()

    // Separate JVM name so it does not clash with the allCityInfo getter
    @JvmName("getAllCityInfo_2")
    fun getAllCityInfo() {
        viewModelScope.launch {
            // Loading is posted before the request so observers can show progress first.
            allCityInfo.postValue(Resource.loading(null))

            try{
                // A failure in the async call is rethrown here, inside the try, so the catch
                // blocks below handle it.
                coroutineScope {
                    val city =  async { reposotiry.deliveryApi.getCities() }
                    val cities = city.await()
                    Log.i("TAGGGGO","city ${city.await()}")
                    val response = CityInfo(cities)
                    allCityInfo.postValue(Resource.success(response))
                }
            }catch (e: HttpException){
                // response() may be null, so a null error body is passed to ErrorHandler.
                val responseError = e.response()
                allCityInfo.postValue(Resource.error(ErrorHandler().apiError(responseError?.errorBody()),null))
            }catch (ex : Exception){
                allCityInfo.postValue(Resource.error(ex.message, null))
            }
        }
    }

    /**
     * Returns the repository call's result directly, without posting to any LiveData.
     */
    fun upsertGates(upsertGate: UpsertOtherCity) = reposotiry.createGateService(upsertGate)


}
