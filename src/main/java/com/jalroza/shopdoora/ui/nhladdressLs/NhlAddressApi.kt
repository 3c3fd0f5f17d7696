/*
 * Declares the Retrofit endpoints for the address screen. Two GETs read the state list and one
 * state's addresses, and two POSTs send a create or update body and return a MessageResponse.
 */
package com.jalroza.shopdoora.ui.nhladdressLs

import com.jalroza.shopdoora.model.GetNhlAddress
import com.jalroza.shopdoora.model.NhlAddress
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.ui.CreateNhlAddress
import com.jalroza.shopdoora.ui.UpdateNhlAddress
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NhlAddressApi {

    @GET("Miscellaneous/GetNHLState")
    fun getStateList(
    ): Call<ArrayList<NhlAddress>>


    /**
     * The id is sent as a query parameter, so for example id 2 adds StateId=2 to the URL.
     */
    @GET("Miscellaneous/GetNHLAddressByStateId")
    fun getAddressList(
        @Query("StateId") id: Int,
    ): Call<ArrayList<GetNhlAddress>>

    @POST("Miscellaneous/CreateNHLAddress")
    fun createAddress(@Body create: CreateNhlAddress): Call<MessageResponse>

    @POST("Miscellaneous/UpdateNHLAddress")
    fun updateAddress(@Body update: UpdateNhlAddress): Call<MessageResponse>
}
