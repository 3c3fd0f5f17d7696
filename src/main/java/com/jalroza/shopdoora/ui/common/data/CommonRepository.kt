/*
 * Fetches delivery city and township lists through Retrofit services built from values stored in
 * shared preferences. Each fetch wraps a Call in a NetworkCall, which returns LiveData carrying a
 * Resource. Both fetch methods use the delivery-url service.
 */
package com.jalroza.shopdoora.ui.common.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.common.model.CityTown

/**
 * Creating a repository throws a NullPointerException from the !! operators if either stored
 * base_url or delivery_url is null.
 */
class CommonRepository(application: Application) {

    /**
     * Preferences are read once here, so a token saved after construction is not used by this
     * instance.
     */
    private val sharedPref = AppSharedPreference(application)

    // token
    private val apiToken = sharedPref.getValueString("token")

    //app_config_id
    private val appConfigId = sharedPref.getValueInt("app_config_id")

    //base_url
    private val baseUrl = sharedPref.getValueString("base_url")

    //delivery_url
    private val deliveryUrl = sharedPref.getValueString("delivery_url")

    // api service
    private val baseApi = RequestBuilder.createService(
        CommonApi::class.java,
        baseUrl!!,
        apiToken
    )

    // api
    private val deliveryApi = RequestBuilder.createService(
        CommonApi::class.java,
        deliveryUrl!!,
        apiToken
    )


    /**
     * Each call builds a new NetworkCall and a new request.
     */
    fun getCityList(): MutableLiveData<Resource<ArrayList<CityTown>>> {
        return NetworkCall<ArrayList<CityTown>>().makeCall(deliveryApi.getCityList())
    }

    fun getTownList(cityId: Int): MutableLiveData<Resource<ArrayList<CityTown>>> {
        return NetworkCall<ArrayList<CityTown>>().makeCall(deliveryApi.getTownList(cityId))
    }

}
