/*
 * Declares the Retrofit suspend endpoints for the currency screens. Read calls pass their filters
 * as query parameters and return parsed models, while write calls send a request body and return
 * an InfoResponse.
 */
package com.jalroza.shopdoora.ui.currency.repo

import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.CurrencyUpdateTime
import com.jalroza.shopdoora.model.ListCreateCurrency
import com.jalroza.shopdoora.model.ListUpdateCurrency
import com.jalroza.shopdoora.model.response.InfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CurrencyApi {
    @GET("Miscellaneous/GetCurrencyList")
    suspend fun getCurrencyList(
        @Query("ActiveStatus") isActive: Int,
        @Query("Name") name: String

    ): List<CurrencyDetail>

    /**
     * Uses the same path as getCurrencyList but declares no ActiveStatus parameter, so the request
     * filters by name only.
     */
    @GET("Miscellaneous/GetCurrencyList")
    suspend fun getCurrencyListFilter(
        @Query("Name") name: String

    ): List<CurrencyDetail>

    @GET("Miscellaneous/GetCurrencyRateHistory")
    suspend fun getCurrencyHistory(
        @Query("FilterType") filterType: Int,
        @Query("CustomDate") customDate: String

    ): CurrencyUpdateTime

    /**
     * The body is a bare list of integers rather than a wrapper object such as the ones the other
     * two POST calls send.
     */
    @POST("Miscellaneous/UpdateCurrencyWithApi")
    suspend fun updateCurrencyWithApi(
        @Body updateCurrency: ArrayList<Int>
    ): InfoResponse

    @POST("Miscellaneous/CreateCurrencyRate")
    suspend fun createCurrencyRate(
        @Body currencyRates: ListCreateCurrency
    ): InfoResponse

    @POST("Miscellaneous/UpdateCurrencyStatus")
    suspend fun updateCurrencyStatus(
        @Body currencylist: ListUpdateCurrency
    ): InfoResponse
}
