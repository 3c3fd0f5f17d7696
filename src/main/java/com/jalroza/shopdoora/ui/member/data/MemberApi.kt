/*
 * Declares the Retrofit endpoints for member levels, point-earning rules, product categories,
 * point logs and history, member lists and point rates, all under the MemberPoint path. Most
 * methods return a Call that the caller must enqueue or execute itself. The suspend methods
 * instead return the parsed body directly and throw on a non-2xx response. Nearly every method
 * takes an application config id, and each query name is sent exactly as spelled in its
 * annotation.
 */
package com.jalroza.shopdoora.ui.member.data

import com.jalroza.shopdoora.model.response.MemberPointSystemSetting
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.ui.member.model.Category
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.ui.member.model.LevelIcon
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.member.model.MemberList
import com.jalroza.shopdoora.ui.member.model.MemberPoint
import com.jalroza.shopdoora.ui.member.model.MemberPointLog
import com.jalroza.shopdoora.ui.member.model.MemberUserInfo
import com.jalroza.shopdoora.ui.member.model.PointRates
import com.jalroza.shopdoora.ui.member.model.SellingPointRates

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, so each method's annotation path, query names and
 * body type are what actually reach the server.
 */
interface MemberApi {

    @POST("MemberPoint/CreateConfigLevel")
    fun createMemberLevel(
        @Body body: MemberLevel
    ): Call<MessageResponse>

    @POST("MemberPoint/UpdateConfigLevel")
    fun updateMemberLevel(
        @Body body: MemberLevel
    ): Call<MessageResponse>

    @POST("MemberPoint/DeleteConfigLevel")
    fun deleteMemberLevel(
        @Body body: MemberLevel
    ): Call<MessageResponse>

    /**
     * Unlike the other level calls, this one sends no body: the level id, the new status string
     * and the config id all travel as query parameters. Note that this query name is lower-case
     * applicationConfigId.
     */
    @POST("MemberPoint/UpdateConfigLevelStatus")
    fun updateMemberLevelStatus(
        @Query("ConfigLevelId") configLevelId: Int,
        @Query("LevelStatus") levelStatus: String,
        @Query("applicationConfigId") applicationConfigId: Int,
    ): Call<MessageResponse>

    /**
     * Being suspend, this call resumes with the deserialized list and surfaces HTTP errors as
     * exceptions rather than through a Call callback.
     */
    @GET("MemberPoint/GetConfigLevel")
    suspend fun getMemberLevelList(
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): ArrayList<MemberLevel>

    @GET("MemberPoint/GetConfigLevelById")
    fun getMemberLevelDetail(
        @Query("Id") id: Int,
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<MemberLevel>

    @GET("MemberPoint/GetLevelIcon")
    fun getLevelIconList(): Call<ArrayList<LevelIcon>>

    @GET("MemberPoint/GetSystemSetting")
    fun getSystemSetting(
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<MemberPointSystemSetting>

    /**
     * Call<Void> means the response body is never deserialized, so the caller can judge the
     * outcome only from the status code.
     */
    @POST("MemberPoint/CreateConfigMemberPoint")
    fun createMemberPoint(
        @Body body: MemberPoint
    ): Call<Void>

    @POST("MemberPoint/UpdateConfigMemberPoint")
    fun updateMemberPoint(
        @Body body: MemberPoint
    ): Call<Void>

    @POST("MemberPoint/DeleteConfigMemberPoint")
    fun deleteMemberPoint(
        @Body body: MemberPoint
    ): Call<Void>

    @GET("MemberPoint/GetConfigMemberPoint")
    fun getMemberPointList(): Call<ArrayList<MemberPoint>>

    /**
     * The default of 0 applies only to Kotlin callers. Retrofit still sends ConfigLevelId=0 as a
     * query parameter whenever the caller omits it.
     */
    @GET("MemberPoint/GetConfigMemberPointById")
    fun getMemberPointDetail(
        @Query("Id") id: Int,
        @Query("ConfigLevelId") configLevelId: Int = 0,
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<MemberPoint>

    @GET("MemberPoint/GetProductCategoryForCreateConfigMemberPoint")
    fun getCategoryList(): Call<ArrayList<Category>>

    @GET("MemberPoint/GetProductCategory")
    fun getProductCategory(
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<ArrayList<Category>>

    /**
     * Paging is passed straight through. For example, PageNumber=1 with PageSize=100 asks the
     * server for the first hundred log rows.
     */
    @GET("MemberPoint/GetConfigMemberPointLog")
    fun getMemberPointLog(
        @Query("ConfigMemberPointId") configMemberPointId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<ArrayList<MemberPointLog>>

    /**
     * This hits the same endpoint as getMemberList but adds UserId and Name filters. Because Name
     * is non-null, an empty search string is still sent as an empty Name= parameter.
     */
    @GET("MemberPoint/GetMemberList")
    suspend fun getMemberListSearch(
        @Query("LevelId") levelId: Int,
        @Query("UserId") userId: Int,
        @Query("Name") name: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): MemberList

    @GET("MemberPoint/GetMemberList")
    fun getMemberList(
        @Query("LevelId") levelId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<MemberList>

    // Buyer
    @GET("MemberPoint/GetMemberPointBuyerRate")
    fun getPointRate(
        @Query("applicationConfigId") applicationConfigId: Int,
        @Query("ConfigLevelId") levelId: Int = 0
    ): Call<PointRates>

    /**
     * Fetches one buyer's point history by UserId. The seller-side history below takes no user id.
     */
    @GET("MemberPoint/GetMemberPointHistoryBuyer")
    fun getPointHistoryById(
        @Query("UserId") userId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("applicationConfigId") applicationConfigId: Int,
    ): Call<ArrayList<HistoryByID>>

    /**
     * A suspend variant that pages through the seller's point history for the config and throws on
     * HTTP failure.
     */
    @GET("MemberPoint/GetMemberPointHistorySeller")
    suspend fun getMemberPointHistory(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ApplicationConfigId") applicationConfigId: Int,
    ): ArrayList<HistoryByID>

    @GET("MemberPoint/GetMemberInfoForSellerView")
    fun getMemberUserId(
        @Query("userId") userId: Int,
        @Query("applicationConfigId") applicationConfigId: Int,
    ): Call<MemberUserInfo>


    /**
     * Returns a list of seller rates, whereas the buyer rate endpoint returns a single PointRates
     * object.
     */
    @GET("MemberPoint/GetMemberPointSellerRate")
    fun getSellingPointRate(
        @Query("applicationConfigId") applicationConfigId: Int,
        @Query("ConfigLevelId") levelId: Int = 0
    ): Call<ArrayList<SellingPointRates>>

}
