/*
 * Holds the currency screens' shared selection state and forwards each network request to
 * CurrencyRepository, which hands back LiveData of Resource. Search text written to query runs
 * through a debounced flow that fetches the filtered list. The selection fields are plain mutable
 * values for the UI to read and write; nothing in this class reads them. setRefresh only signals
 * through reloadData, and observers decide what to reload.
 */
package com.jalroza.shopdoora.ui.currency.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.CurrencyUpdateTime
import com.jalroza.shopdoora.model.ListCreateCurrency
import com.jalroza.shopdoora.model.ListUpdateCurrency
import com.jalroza.shopdoora.model.UpdatedCurrency
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.currency.repo.CurrencyRepository
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class CurrencyViewModel(application: Application) : AndroidViewModel(application) {

    internal val currencyRepository: CurrencyRepository
    /**
     * This is a var, so assigning a new MutableLiveData would leave existing observers watching
     * the old instance.
     */
    var selectCount = MutableLiveData<Int>()
    var selectData: ArrayList<CurrencyDetail> = arrayListOf()
    var currencyId: Int = 0
    var amt: Double = 0.0
    var updateCurrencyList: ArrayList<UpdatedCurrency> = arrayListOf()
    var historyList: ArrayList<CurrencyUpdateTime.CurrencyRateHistory> = arrayListOf()
    val query = MutableLiveData<String>()
    val reloadData = MutableLiveData<Boolean>()

    init {
        currencyRepository = CurrencyRepository(application)
    }

    /**
     * Despite its name, this sets the count rather than returning it. It uses setValue, so it must
     * run on the main thread.
     */
    fun getSelectedCount(count: Int) {
        selectCount.value = count
    }

    fun setRefresh() {
        reloadData.value = true
    }

    fun getCurrencyList(
        isActive: Int,
        name: String
    ): LiveData<Resource<List<CurrencyDetail>>> =
        currencyRepository.getCurrencyList(
            isActive = isActive,
            name = name
        )

    // Debounced search: only the latest query's result is delivered
    fun getCurrencyFilterList(): LiveData<Resource<List<CurrencyDetail>>> {
        // Each call builds a new pipeline, so the caller should observe one returned LiveData and
        // keep it. Only text that stays unchanged for 500 ms passes the debounce.
        // distinctUntilChanged then drops a query equal to the last one passed: typing "us", then
        // "usd", then deleting back to "us" within 500 ms sends no new request.
        return query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .flatMapLatest {
                // The repository's LiveData is turned back into a flow. flatMapLatest cancels
                // collection of the previous one when a newer query arrives.
                currencyRepository.getCurrencyFilterList(it).asFlow()
            }
            .asLiveData()
    }

    fun getCurrencyHistoryRate(
        filterType: Int,
        customDate: String
    ): LiveData<Resource<CurrencyUpdateTime>> =
        currencyRepository.getCurrencyHistory(
            filterType = filterType,
            customDate = customDate
        )

    fun updateCurrencyWithApi(s: ArrayList<Int>): LiveData<Resource<InfoResponse>> =
        currencyRepository.updateCurrencyWithApi(s)

    fun createCurrencyRate(currencyLst: ListCreateCurrency): LiveData<Resource<InfoResponse>> =
        currencyRepository.createCurrencyRate(currencyLst)

    fun updateCurrencyStatus(currencyLst: ListUpdateCurrency): LiveData<Resource<InfoResponse>> =
        currencyRepository.updateCurrencyStatus(currencyLst)
}
