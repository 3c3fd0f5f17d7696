/*
 * Wraps the delivery endpoints of a remote API so that each request returns a MutableLiveData of
 * Resource. Server addresses and the token are read from shared preferences once, when the
 * repository is built. Every public method then creates a new NetworkCall and passes it the
 * matching DeliveryApi call. Callers observe the returned LiveData and do not get the data as a
 * direct return value.
 */
package com.jalroza.shopdoora.ui.delivery.data

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.AvaTownDeliveryService
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.DeliveryApi
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.model.DeliveryType
import com.jalroza.shopdoora.ui.delivery.model.ProductType
import com.jalroza.shopdoora.ui.member.data.MemberApi

class DeliveryRepository(application: Application) {

    private val sharedPref = AppSharedPreference(application)
    /**
     * The token is read only here, so a token saved later reaches requests only through a newly
     * built repository.
     */
    private val apiToken = sharedPref.getValueString("token")
    private val appConfigId = sharedPref.getValueInt("app_config_id")
    private val baseUrl = sharedPref.getValueString("base_url")
    private val deliveryUrl = sharedPref.getValueString("delivery_url")

    /**
     * The !! makes construction throw a NullPointerException when base_url is missing from
     * preferences, and the next line does the same for delivery_url. Both services are built with
     * the same token.
     */
    private val baseApi = RequestBuilder.createService(MemberApi::class.java, baseUrl!!, apiToken)
    private val deliveryApi = RequestBuilder.createService(DeliveryApi::class.java, deliveryUrl!!, apiToken)

    /**
     * Each call gets its own NetworkCall and LiveData, so calling a method twice gives two
     * separate results to observe.
     */
    fun getProductTypeList(): MutableLiveData<Resource<ArrayList<ProductType>>> {
        return NetworkCall<ArrayList<ProductType>>().makeCall(deliveryApi.getProductTypeList())
    }

    fun getDeliveryTypeList(appConfigId: Int): MutableLiveData<Resource<ArrayList<DeliveryType>>> {
        return NetworkCall<ArrayList<DeliveryType>>().makeCall(deliveryApi.getDeliveryTypeList(appConfigId))
    }

    fun createProductType(name: String): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(deliveryApi.createProductType(name))
    }

    fun updateProductType(id: Int, name: String): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(deliveryApi.updateProductType(id, name))
    }

    fun deleteProductType(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(deliveryApi.deleteProductType(id))
    }

    /**
     * Of the write methods, only creation returns a MessageResponse body. Update and delete use
     * Void, so their Resource carries no payload.
     */
    fun createDeliveryType(deliveryType: DeliveryType): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(deliveryApi.createDeliveryType(deliveryType))
    }

    fun updateDeliveryType(deliveryType: DeliveryType): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(deliveryApi.updateDeliveryType(deliveryType))
    }

    /**
     * The appConfigId here comes from the caller, not from the value this class reads from
     * preferences.
     */
    fun deleteDeliveryType(id: Int, appConfigId: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(deliveryApi.deleteDeliveryType(id, appConfigId))
    }

    fun getDeliveryDetail(id: Int, appConfigId: Int): MutableLiveData<Resource<DeliveryType>> {
        return NetworkCall<DeliveryType>().makeCall(deliveryApi.getDeliveryDetail(id, appConfigId))
    }

    /**
     * The three ids are passed on unchanged, in the order service, city, township.
     */
    fun getAvailableTown(
        deliveryServiceId: Int,
        cityId: Int,
        townshipId: Int
    ): MutableLiveData<Resource<AvaTownDeliveryService>> {
        return NetworkCall<AvaTownDeliveryService>().makeCall(
            deliveryApi.getDeliveryAvailableTown(deliveryServiceId, cityId, townshipId)
        )
    }
}
