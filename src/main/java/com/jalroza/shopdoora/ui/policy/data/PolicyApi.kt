/*
 * Retrofit endpoints for listing, creating, updating and deleting policies. Create and update post
 * a Policy as the JSON body, while delete sends only the id as the Id query parameter. Only the
 * list call returns a body.
 */
package com.jalroza.shopdoora.ui.policy.data

import com.jalroza.shopdoora.ui.policy.model.Policy
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PolicyApi {

    @GET("Miscellaneous/GetPolicy")
    fun getPolicyList(): Call<ArrayList<Policy>>

    @POST("Miscellaneous/CreatePolicy")
    fun createPolicy(@Body policy: Policy): Call<Void>

    @POST("Miscellaneous/UpdatePolicy")
    fun updatePolicy(@Body policy: Policy): Call<Void>

    @POST("Miscellaneous/DeletePolicy")
    fun deletePolicy(
        @Query("Id") id: Int
    ): Call<Void>
}
