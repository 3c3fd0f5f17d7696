/*
 * Declares the suspend Retrofit endpoints that sellers use for member points: listing and
 * filtering customers, giving and deducting points, reading a member's profile and order history,
 * and reading or changing membership levels. Each call returns the decoded body directly and
 * throws HttpException on a non-2xx status.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.Points
import com.jalroza.shopdoora.model.deductPoints
import com.jalroza.shopdoora.model.response.ConfigLevelResponse
import com.jalroza.shopdoora.model.response.CustomerHistoryResponse
import com.jalroza.shopdoora.model.response.CustomerListResponse
import com.jalroza.shopdoora.model.response.CustomerProfileResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberPointApi {

    /**
     * All eleven query values are non-null types, so every key is always sent; an empty string
     * goes out as an empty value such as Name=.
     */
    @GET("MemberPoint/GetMemberListSellerView")
    suspend fun getCustomerList(
        @Query("LevelId") levelId: Int,
        @Query("Name") name: String,
        @Query("FilterType") filterType: String,
        @Query("JoinFromDate") joinFromDate: String,
        @Query("JoinToDate") joinToDate: String,
        @Query("OrderFromDate") orderFromDate: String,
        @Query("OrderToDate") orderToDate: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("RequestUserType") requestUserType: Int,
        @Query("ApplicationConfigId") appConfigId: Int
    ): List<CustomerListResponse>

    /**
     * The Points object is serialized as the JSON body, and the outcome is parsed as
     * MessageResponse.
     */
    @POST("MemberPoint/ReceivePointFromSeller")
    suspend fun givePoint(
        @Body pointInfo: Points
    ): MessageResponse


    /**
     * These two query keys start with lowercase letters, and Retrofit sends them exactly as
     * written.
     */
    @GET("MemberPoint/GetMemberInfoForSellerView")
    suspend fun getCustomerProfile(
        @Query("userId") userId: Int,
        @Query("applicationConfigId")appId: Int
    ): CustomerProfileResponse


    /**
     * The history is paged; for example, page 1 with size 10 adds PageNumber=1&PageSize=10 next to
     * UserId and ApplicationConfigId.
     */
    @GET("MemberPoint/GetMemberOrderHistoryForSellerView") // history
    suspend fun getPointList(
        @Query("UserId") userId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ApplicationConfigId") configId: Int
    ): List<CustomerHistoryResponse>


    @POST("MemberPoint/DeductPointFromSeller")
    suspend fun onDeductPoint(
        @Body deductPoints: deductPoints
    ): MessageResponse

    /**
     * Levels are fetched for one application config, and the reply is a list of
     * ConfigLevelResponse.
     */
    @GET("MemberPoint/GetConfigLevel")
    suspend fun getConfigLevel(
        @Query("ApplicationConfigId") configId: Int
    ):List<ConfigLevelResponse>


    /**
     * This is a POST whose three ids all travel in the query string with an empty body, and the
     * reply is parsed as InfoResponse rather than MessageResponse.
     */
    @POST("MemberPoint/UpdateMemberConfigLevel")
    suspend fun UpdateMemberConfigLevel(
        @Query("UserId") userId: Int, // user id
        @Query("ConfigLevelId") configLevelId: Int, //level id
        @Query("applicationConfigId") applicationConfigId: Int

    ):InfoResponse



}
