/*
 * Declares the Retrofit endpoints for reading and writing gold rates and gold styles. Paths are
 * relative to the base URL given when the service is built, and each method returns an unexecuted
 * Call for the repository to run.
 */
package com.jalroza.shopdoora.ui.goldPrice.data

import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.ui.goldPrice.model.GoldStyle
import com.jalroza.shopdoora.ui.goldPrice.model.GoldType
import com.jalroza.shopdoora.ui.goldPrice.model.GoldTypeCreate
import com.jalroza.shopdoora.ui.goldPrice.model.GoldTypeHistory

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GoldPriceApi {

    @GET("Miscellaneous/GetGoldStateWithLatestPrice")
    fun getGoldTypeList(): Call<ArrayList<GoldType>>

    @GET("Miscellaneous/GetGoldRateHistory")
    fun getGoldTypeHistoryList(): Call<GoldTypeHistory>

    /**
     * A Call<Void> discards any response body, so callers learn only whether the request succeeded
     * or failed.
     */
    @POST("Miscellaneous/CreateGoldRate")
    fun createGoldType(@Body goldTypeCreate: GoldTypeCreate): Call<Void>

    @GET("Miscellaneous/GetGoldStyles")
    fun getGoldStyleList(): Call<ArrayList<GoldStyle>>

    @GET("Miscellaneous/GetGoldStyleById")
    fun getGoldStyleById(@Query("Id") id: Int): Call<GoldStyle>

    @POST("Miscellaneous/CreteGoldStyle")
    fun createGoldStyle(@Body goldStyle: GoldStyle): Call<Void>

    @POST("Miscellaneous/UpdateGoldStyle")
    fun updateGoldStyle(@Body goldStyle: GoldStyle): Call<Void>

    /**
     * Passes the id as a query parameter in a bodyless POST and reads back a MessageResponse.
     */
    @POST("Miscellaneous/DeleteGoldStyle")
    fun deleteGoldStyle(@Query("Id") id: Int): Call<MessageResponse>

    /**
     * Uses the same path and query parameter as getGoldStyleById.
     */
    @GET("Miscellaneous/GetGoldStyleById")
    fun getGoldStyleDetail(@Query("Id") id: Int): Call<GoldStyle>

}
