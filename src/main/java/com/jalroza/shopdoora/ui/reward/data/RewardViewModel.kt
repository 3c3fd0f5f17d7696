/*
 * Keeps the state of the reward forms and turns it into repository requests. Screens write fields
 * such as rewardProductId, rewardPoint, percent, amount, fromDate and toDate, then call
 * createReward or updateReward. Those methods first normalise toDate with adjustDate and then
 * build a Reward from the fields. rewardId selects the record for update, delete and detail.
 */
package com.jalroza.shopdoora.ui.reward.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.util.fullDateTimeFormat

import java.util.ArrayList

class RewardViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPref: AppSharedPreference = AppSharedPreference(application)
    private val appConfigId = sharedPref.getValueInt("app_config_id")
    private val repository: RewardRepository = RewardRepository(application)


    /**
     * Fixed page size passed by getValidProductList, whose caller supplies only the page number.
     */
    val pageSize = 10

    var productList = ArrayList<Product>()
    var rewardProductId: Int = 0
    var rewardPoint: Int = 0
    var rewardId: Int = 0
    var percent: Int = 0

    var fromDate: String? = null
    var toDate: String? = null
    var amount: Double = 0.0
    var searchText: String? = null
    var rewardList = ArrayList<Reward>()

    var mode = "ADD"

    var currentPosition = 0

    var startDay: Int? = null
    var startMonth: Int? = null
    var startYear: Int? = null
    var endDay: Int? = null
    var endMonth: Int? = null
    var endYear: Int? = null


    fun savedProductRewards(saveRewardProducts: SaveRewardProducts): LiveData<Resource<InfoResponse>> {
        adjustDate()
        // Only productId, point and the two flags are copied from the argument. Its expiry date is
        // replaced by this view model's adjusted toDate, so toDate must be set before calling.
        val reward = SaveRewardProducts().also {
            it.productId = saveRewardProducts.productId
            it.point = saveRewardProducts.point
            it.expiredDate = toDate!!
            it.isForSale = saveRewardProducts.isForSale
            it.isFreeDelivery = saveRewardProducts.isFreeDelivery
        }

        return repository.savedProductRewardV2(reward)
    }

    fun getProductRewardsById(id: Int): MutableLiveData<Resource<SaveRewardProducts>> {
        return repository.getProductRewardV2ById(id)
    }

    fun createReward(): LiveData<Resource<Void>> {
        adjustDate()
        val reward = Reward().also {
            it.productId = rewardProductId
            it.point = rewardPoint
            it.rewardPercent = percent
            it.fixedAmount = amount
            it.startDate = fromDate
            it.endDate = toDate
        }

        return repository.createReward(reward)
    }

    fun updateReward(): LiveData<Resource<Void>> {
        // adjustDate runs first so that the end date sent is the last moment of the chosen day.
        adjustDate()
        val reward = Reward().also {
            it.id = rewardId
            it.productId = rewardProductId
            it.point = rewardPoint
            it.rewardPercent = percent
            it.fixedAmount = amount
            it.startDate = fromDate
            it.endDate = toDate
        }

        return repository.updateReward(reward)
    }

    // Sets toDate to the end of its day (yyyy-MM-ddT23:59:59.455Z)
    fun adjustDate() {
        // toDate must be non-null here, or !! throws. A value longer than 12 characters is taken
        // as already carrying a time, so only its first ten characters, the yyyy-MM-dd part, are
        // kept. A shorter value is first passed through fullDateTimeFormat. Because the result is
        // 24 characters long, calling this again on the same value keeps the same day.
        if (toDate!!.length > 12) {
            toDate = "${toDate!!.slice(0..9)}" + "T23:59:59.455Z"
        } else {
            toDate = fullDateTimeFormat(toDate)
            toDate = "${toDate!!.slice(0..9)}" + "T23:59:59.455Z"
        }
    }


    fun deleteReward(): MutableLiveData<Resource<Void>> {
        return repository.deleteReward(rewardId)
    }

    fun getValidProductList(pageNumber: Int): MutableLiveData<Resource<ArrayList<Reward>>> {
        return repository.getValidProductList(searchText, pageNumber, pageSize)
    }

    fun getRewardDetail(): MutableLiveData<Resource<Reward>> {
        return repository.getRewardDetail(rewardId)
    }
}
