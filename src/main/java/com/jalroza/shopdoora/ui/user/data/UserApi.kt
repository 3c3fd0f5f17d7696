/*
 * Declares the Retrofit endpoints for listing, reading, creating, updating and deleting users and
 * for fetching roles. Each one returns an unexecuted Call. The reads and the delete scope the
 * request with the application config id as a query parameter. Create and update send the whole
 * User as the JSON body.
 */
package com.jalroza.shopdoora.ui.user.data

import com.jalroza.shopdoora.model.response.UserRole
import com.jalroza.shopdoora.ui.user.model.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @GET("Auth/GetSellerList")
    fun getUserList(
        @Query("applicationConfigId") applicationConfigId: Int
    ): Call<ArrayList<User>>

    @GET("Auth/GetRole")
    fun getSellerRole(
        @Query("applicationConfigId") applicationConfigId: Int
    ): Call<ArrayList<UserRole>>

    @GET("Auth/GetSellerInfo")
    fun getUserDetail(
        @Query("userId") userId: Int,
        @Query("applicationConfigId") applicationConfigId: Int
    ): Call<User>

    /**
     * A Call of Void means only the HTTP outcome matters, and no response body is parsed.
     */
    @POST("Auth/CreateUserByAdmin")
    fun createUser(
        @Body data: User
    ): Call<Void>

    @POST("Auth/UpdateUserByAdmin")
    fun updateUser(
        @Body data: User
    ): Call<Void>

    @DELETE("Auth/DeleteUser")
    fun deleteUser(
        @Query("userId") userId: Int,
        @Query("applicationConfigId") applicationConfigId: Int
    ): Call<Void>
}
