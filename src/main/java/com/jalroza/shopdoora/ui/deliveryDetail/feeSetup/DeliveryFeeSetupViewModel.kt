/*
 * Holds the delivery fee setup screen's selected delivery service, product and city ids, along
 * with maps of gate, city and township rates keyed by ints. getAllMainCityInfo fetches the
 * townships and the main-city delivery service for the current ids at the same time, then posts
 * loading followed by success or error into allMainCityInfo. The remaining methods pass straight
 * through to the repository and return its LiveData. The ids are read when each method is called,
 * so callers set them first.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jalroza.shopdoora.model.MainCityInfo
import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.model.response.CitiesResponse
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryDetailOtherCityResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.TownShipsResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.model.ProductType

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import retrofit2.HttpException

class DeliveryFeeSetupViewModel(application: Application) : AndroidViewModel(application) {
    var deliveryServiceId = 0
    var productId = 0
    var productIdList = arrayListOf<Int>()
    var cityName = ""
    var cityId = 0
    var cityIdList = arrayListOf<Int>()
    val reposotiry = DeliverySetupRepository(application)
    var gateUpsertHashList = hashMapOf<Int, MutableList<UpsertOtherCity.GateRate>>()
    var gateMainHashList = hashMapOf<Int, MutableList<DeliveryDetailOtherCityResponse.GateRate>>()
    /**
     * Each getAllMainCityInfo call posts loading and then exactly one success or error.
     */
    var allMainCityInfo = MutableLiveData<Resource<MainCityInfo>>()
    //ကျေးလက်တေအတွက်
    var cityUpsertHashList = hashMapOf<Int, HashMap<Int, MutableList<UpsertMainCity.UpsertCustomCityRate>>>()
    /**
     * Nested map keyed by two ints, with the same shape as cityUpsertHashList but holding response
     * rates instead of upsert rates.
     */
    var cityGateHashList = hashMapOf<Int, HashMap<Int, MutableList<DeliveryDetailMainCityListResponse.CustomCityRate>>>()
    var townShipList = hashMapOf<Int, List<DeliveryDetailMainCityListResponse.TownshipRate>>()
    var mainDeliveryID = 0
    /**
     * Each starts with a value (0 or ""), so observers get something on their first observe.
     */
    val dynamicProductId = MutableLiveData<Int>().apply { value = 0 }
    val dynamicCurrentCityName = MutableLiveData<String>().apply { value = "" }
    val dynamicCurrentCityId = MutableLiveData<Int>().apply { value = 0 }


    /**
     * The property allMainCityInfo already produces a no-argument JVM getter with this name, so
     * this function needs a different JVM name to avoid a clash.
     */
    @JvmName("getAllMainCityInfo_2")
    fun getAllMainCityInfo() {
        viewModelScope.launch {
            allMainCityInfo.postValue(Resource.loading(null))
            try {
                // A failure in either request cancels the other and is rethrown here, so the
                // catches below can turn it into an error Resource.
                coroutineScope {
                    // Both requests start before either await, so they run concurrently.
                    val townShipsRequest = async {
                        reposotiry.deliveryApi.getTownShips(cityId)
                    }
                    val deliveryServiceRequest = async {
                        reposotiry.deliveryApi.getMainCityDeliveryService(deliveryServiceId, productId, cityId)
                    }
                    val townShips = townShipsRequest.await()
                    val deliveryService = deliveryServiceRequest.await()
                    // Awaiting a Deferred that has already finished returns the same result
                    // without making another request.
                    Log.i("TAGGGGO","city ${deliveryServiceRequest.await()}")
                    allMainCityInfo.postValue(
                        Resource.success(
                            MainCityInfo(
                                townShipList = townShips,
                                mainCityInfo = deliveryService
                            )
                        )
                    )

                }
            } catch (e: HttpException) {
                // A non-2xx response has its error body parsed by ErrorHandler into the message.
                allMainCityInfo.postValue(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                // Any other failure reports the exception message, which may be null.
                allMainCityInfo.postValue(Resource.error(e.message, null))
            }
        }
    }

    fun getProductList(): LiveData<Resource<List<ProductType>>> = reposotiry.getProductTypeList()

    fun getCityList(): LiveData<Resource<List<CitiesResponse>>> = reposotiry.getCity()

    /**
     * Uses the cityId held when this is called.
     */
    fun getTownshipList(): LiveData<Resource<List<TownShipsResponse>>> = reposotiry.getTownShipList(cityId)

    //ၿမိဳ့တော်အတွက် အစားထိုးသုံးရန်
    fun upsertMainCity(upsertMainCity: UpsertMainCity): LiveData<Resource<MessageResponse>> = reposotiry.createMainService(upsertMainCity)

    /**
     * Uses the deliveryServiceId and productId held when this is called.
     */
    fun getOtherDeliveryService(): LiveData<Resource<DeliveryDetailOtherCityResponse>> = reposotiry.getOtherDeliveryService(deliveryServiceId, productId)
    fun upsertGates(upsertGate: UpsertOtherCity): LiveData<Resource<MessageResponse>> = reposotiry.createGateService(upsertGate)
}
