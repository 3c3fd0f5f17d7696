/*
 * Declares a Retrofit service for a payment backend that checks a balance, validates a player ID
 * and requests a top-up, each posting a request body object. The first two suspend and return the
 * parsed response. The top-up returns a Call that the caller must execute or enqueue itself.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.akkOther.BalanceResponse
import com.jalroza.shopdoora.model.akkOther.CheckBalance
import com.jalroza.shopdoora.model.akkOther.CheckIDResponse
import com.jalroza.shopdoora.model.akkOther.CheckId
import com.jalroza.shopdoora.model.akkOther.TopUpBalance
import com.jalroza.shopdoora.model.akkOther.TopUpResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AkkPaymentApi {
    @POST("v1/balance")//user balance api
    suspend fun checkedMLBBBalance(@Body checkBalance: CheckBalance): BalanceResponse

    @POST("mlbb/validate")
    suspend fun checkedID(@Body checkId: CheckId): CheckIDResponse

    @POST("mlbb/topup")
    fun topUpMLBB(@Body topUpBalance: TopUpBalance): Call<TopUpResponse>
}
