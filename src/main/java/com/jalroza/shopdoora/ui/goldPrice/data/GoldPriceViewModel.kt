/*
 * Holds form state for gold rates and styles and turns it into repository calls. Callers set the
 * public fields first: ids, lists, and price or name text. createGoldType, createGoldStyle,
 * updateGoldStyle and deleteGoldStyle then read those fields instead of taking parameters, build
 * request objects and return the repository's LiveData. The getters pass straight through.
 */
package com.jalroza.shopdoora.ui.goldPrice.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.goldPrice.model.GoldStyle
import com.jalroza.shopdoora.ui.goldPrice.model.GoldType
import com.jalroza.shopdoora.ui.goldPrice.model.GoldTypeCreate
import com.jalroza.shopdoora.ui.goldPrice.model.GoldTypeHistory

import java.util.ArrayList

class GoldPriceViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPref = AppSharedPreference(application)
    private val repository = GoldPriceRepository(application)

    /**
     * goldTypeId is sent as a style's goldStateId, and goldStyleId picks the style to update or
     * delete, so both must be set before those calls.
     */
    var goldTypeId = 0
    var goldStyleId = 0
    var goldTypeList = ArrayList<GoldType>()
    var goldStyleList = ArrayList<GoldStyle>()
    var goldTypeHistoryList = ArrayList<GoldTypeHistory.GoldRateHistory>()

    var goldLowPrice = ""
    var goldMidPrice = ""
    var goldHighPrice = ""

    var goldStyleName = ""
    var goldStylePrice = ""

    fun getGoldTypeList(): MutableLiveData<Resource<ArrayList<GoldType>>> {
        return repository.getGoldTypeList()
    }

    fun getGoldTypeHistoryList(): MutableLiveData<Resource<GoldTypeHistory>> {
        return repository.getGoldTypeHistoryList()
    }

    fun createGoldType(): LiveData<Resource<Void>> {

        // Pairs the first three gold types by position with the low, mid and high prices, so
        // goldTypeList needs at least three entries in that order or indexing throws. For example,
        // goldMidPrice "5310.5" becomes GoldRate(goldTypeList[1].id, 5310.5).
        val goldRates = arrayListOf(
            GoldTypeCreate.GoldRate(goldTypeList[0].id, goldLowPrice.toDouble()),
            GoldTypeCreate.GoldRate(goldTypeList[1].id, goldMidPrice.toDouble()),
            GoldTypeCreate.GoldRate(goldTypeList[2].id, goldHighPrice.toDouble())
        )

        val goldType = GoldTypeCreate(goldRates)
        return repository.createGoldType(goldType)
    }

    fun getGoldStyleList(): MutableLiveData<Resource<ArrayList<GoldStyle>>> {
        return repository.getGoldStyleList()
    }

    fun getGoldStyleWithId(id: Int): MutableLiveData<Resource<GoldStyle>> {
        return repository.getGoldStyleWithId(id)
    }

    fun createGoldStyle(): MutableLiveData<Resource<Void>> {
        // Unlike updateGoldStyle, no id is set here, so the new style keeps GoldStyle's default
        // id.
        val goldStyle = GoldStyle().also {
            it.styleName = goldStyleName
            it.goldStateId = goldTypeId
            it.price = goldStylePrice.toDouble()
        }
        return repository.createGoldStyle(goldStyle)
    }

    fun updateGoldStyle(): MutableLiveData<Resource<Void>> {
        val goldStyle = GoldStyle().also {
            it.id = goldStyleId
            it.styleName = goldStyleName
            it.goldStateId = goldTypeId
            it.price = goldStylePrice.toDouble()
        }
        return repository.updateGoldStyle(goldStyle)
    }

    fun deleteGoldStyle(): MutableLiveData<Resource<MessageResponse>> {
        return repository.deleteGoldStyle(goldStyleId)
    }
}
