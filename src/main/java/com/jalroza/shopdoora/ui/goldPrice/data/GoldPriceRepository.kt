/*
 * Wraps GoldPriceApi so that each request comes back as LiveData. At construction it reads the
 * token and base URL from AppSharedPreference once and builds one Retrofit service from them.
 * Every method then builds its Call from that service and passes it to a new NetworkCall, whose
 * makeCall supplies the returned MutableLiveData of Resource. Because the token and URL are
 * captured once, an existing instance does not see later changes to them in preferences.
 */
package com.jalroza.shopdoora.ui.goldPrice.data

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.goldPrice.model.GoldStyle
import com.jalroza.shopdoora.ui.goldPrice.model.GoldType
import com.jalroza.shopdoora.ui.goldPrice.model.GoldTypeCreate
import com.jalroza.shopdoora.ui.goldPrice.model.GoldTypeHistory

import java.util.ArrayList

class GoldPriceRepository (application: Application){

    private val sharedPref = AppSharedPreference(application)
    private val apiToken = sharedPref.getValueString("token")
    private val appConfigId = sharedPref.getValueInt("app_config_id")
    private val baseUrl = sharedPref.getValueString("base_url")

    /**
     * baseUrl!! throws a NullPointerException during construction if no "base_url" is stored, so
     * that value must be saved before this class is instantiated.
     */
    private val baseApi = RequestBuilder.createService(
        GoldPriceApi::class.java,
        baseUrl!!,
        apiToken
    )

    fun getGoldTypeList(): MutableLiveData<Resource<ArrayList<GoldType>>> {
        // A fresh NetworkCall per request keeps calls from sharing that object, and every method
        // below follows the same three steps.
        val networkCall = NetworkCall<ArrayList<GoldType>>()
        val getGoldTypeList = baseApi.getGoldTypeList()

        return networkCall.makeCall(getGoldTypeList)
    }

    fun getGoldTypeHistoryList(): MutableLiveData<Resource<GoldTypeHistory>> {
        val networkCall = NetworkCall<GoldTypeHistory>()
        val getGoldTypeHistoryList = baseApi.getGoldTypeHistoryList()

        return networkCall.makeCall(getGoldTypeHistoryList)
    }

    /**
     * The result is typed as Void to match the API, so no response data is expected from a create.
     */
    fun createGoldType(goldTypeCreate: GoldTypeCreate): MutableLiveData<Resource<Void>> {
        val networkCall = NetworkCall<Void>()
        val createGoldType = baseApi.createGoldType(goldTypeCreate)

        return networkCall.makeCall(createGoldType)
    }

    fun getGoldStyleList(): MutableLiveData<Resource<ArrayList<GoldStyle>>> {
        val networkCall = NetworkCall<ArrayList<GoldStyle>>()
        val getGoldStyleList = baseApi.getGoldStyleList()

        return networkCall.makeCall(getGoldStyleList)
    }

    fun getGoldStyleWithId(id: Int): MutableLiveData<Resource<GoldStyle>> {
        val networkCall = NetworkCall<GoldStyle>()
        val getGoldStyleById = baseApi.getGoldStyleById(id)

        return networkCall.makeCall(getGoldStyleById)
    }

    fun createGoldStyle(goldStyle: GoldStyle): MutableLiveData<Resource<Void>> {
        val networkCall = NetworkCall<Void>()
        val createGoldStyle = baseApi.createGoldStyle(goldStyle)

        return networkCall.makeCall(createGoldStyle)
    }

    fun updateGoldStyle(goldStyle: GoldStyle): MutableLiveData<Resource<Void>> {
        val networkCall = NetworkCall<Void>()
        val updateGoldStyle = baseApi.updateGoldStyle(goldStyle)

        return networkCall.makeCall(updateGoldStyle)
    }

    /**
     * The id travels as the Id query parameter, and the response type is MessageResponse rather
     * than Void.
     */
    fun deleteGoldStyle(id: Int): MutableLiveData<Resource<MessageResponse>> {
        val networkCall = NetworkCall<MessageResponse>()
        val deleteGoldStyle = baseApi.deleteGoldStyle(id)

        return networkCall.makeCall(deleteGoldStyle)
    }

    /**
     * Sends the same request as getGoldStyleWithId through a separate API method.
     */
    fun getGoldStyleDetail(id: Int): MutableLiveData<Resource<GoldStyle>> {
        val networkCall = NetworkCall<GoldStyle>()
        val getGoldStyleDetail = baseApi.getGoldStyleDetail(id)

        return networkCall.makeCall(getGoldStyleDetail)
    }
}
