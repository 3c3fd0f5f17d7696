/*
 * Wraps RewardApi calls so that each one returns LiveData the caller observes for its Resource
 * result. The token, app config id and base URL are read from shared preferences once, when the
 * repository is built, and the service is created from them. Every method then passes a freshly
 * built Call to a new NetworkCall and returns its LiveData.
 */
package com.jalroza.shopdoora.ui.reward.data

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.reward.model.Reward

import java.util.ArrayList

class RewardRepository(application: Application) {
    private val sharedPref: AppSharedPreference = AppSharedPreference(application)
    /**
     * These preference values are captured at construction, so a later login or server change is
     * seen only by a repository created afterwards.
     */
    private val apiToken = sharedPref.getValueString("token")
    private val appConfigId = sharedPref.getValueInt("app_config_id")

    private val baseUrl = sharedPref.getValueString("base_url")
    /**
     * The !! throws NullPointerException during construction when no base_url has been stored, so
     * the repository can only be built after that value is saved.
     */
    private val baseApi: RewardApi =
        RequestBuilder.createService(RewardApi::class.java, baseUrl!!, apiToken)

    fun createReward(reward: Reward): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(baseApi.createReward(reward))
    }

    fun savedProductRewardV2(saveRewardProducts: SaveRewardProducts): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(baseApi.savedProductRewardV2(saveRewardProducts))
    }

    fun getProductRewardV2ById(productId: Int): MutableLiveData<Resource<SaveRewardProducts>> {
        return NetworkCall<SaveRewardProducts>().makeCall(baseApi.getProductRewardV2_ByID(productId))
    }


    fun updateReward(reward: Reward): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(baseApi.updateReward(reward))
    }

    fun deleteReward(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(baseApi.deleteReward(id))
    }

    fun getRewardList(
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<ArrayList<Reward>>> {
        return NetworkCall<ArrayList<Reward>>().makeCall(
            baseApi.getRewardList(
                pageNumber,
                pageSize
            )
        )
    }

    fun getRewardDetail(
        productRewardId: Int
    ): MutableLiveData<Resource<Reward>> {
        return NetworkCall<Reward>().makeCall(
            baseApi.getRewardDetail(
                productRewardId,
            )
        )
    }

    /**
     * The application config id comes from the value captured at construction rather than from a
     * parameter.
     */
    fun getRewardProduct(): MutableLiveData<Resource<ArrayList<Reward>>> {
        return NetworkCall<ArrayList<Reward>>().makeCall(
            baseApi.getRewardProduct(
                appConfigId
            )
        )
    }

    fun getValidProductList(
        searchText: String?,
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<ArrayList<Reward>>> {
        // Search text, page number and page size pass through unchanged, so their meaning is set
        // by the caller and the server.
        return NetworkCall<ArrayList<Reward>>().makeCall(
            baseApi.getValidProductList(
                searchText,
                pageNumber,
                pageSize
            )
        )
    }


}
