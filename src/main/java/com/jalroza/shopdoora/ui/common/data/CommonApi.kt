/*
 * Retrofit endpoints for delivery cities and for the townships of one city, whose id goes in the
 * CityId query parameter.
 */
package com.jalroza.shopdoora.ui.common.data

import com.jalroza.shopdoora.ui.common.model.CityTown
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CommonApi {

    @GET("Delivery/GetCity")
    fun getCityList(): Call<ArrayList<CityTown>>

    @GET("Delivery/GetTownship")
    fun getTownList(@Query("CityId") cityId: Int): Call<ArrayList<CityTown>>

}
