/*
 * Declares the Retrofit endpoints for product rewards. Each method returns an unexecuted Call
 * whose path resolves against the base URL given when the service is built. Paged list calls take
 * PageNumber and PageSize query values. Create, update and the V2 save send the object as the
 * request body, and Call<Void> marks endpoints whose response body is discarded.
 */
package com.jalroza.shopdoora.ui.reward.data

import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.ui.reward.model.Reward

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RewardApi {

    @GET("MemberPoint/GetRewardProduct")
    fun getRewardList(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<ArrayList<Reward>>

    @GET("MemberPoint/GetProductListForAddProductReward")
    fun getValidProductList(
        @Query("SearchText") searchText: String?,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<ArrayList<Reward>>

    @POST("MemberPoint/CreateProductReward")
    fun createReward(@Body reward: Reward): Call<Void>

    @GET("MemberPoint/GetRewardProductById")
    fun getRewardDetail(
        @Query("ProductRewardId") productRewardId: Int
    ): Call<Reward>

    @POST("MemberPoint/UpdateProductReward")
    fun updateReward(@Body reward: Reward): Call<Void>

    @GET("MemberPoint/GetRewardProductDetail")
    fun getRewardProduct(
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<ArrayList<Reward>>

    @DELETE("MemberPoint/DeleteProductReward")
    fun deleteReward(@Query("id") id: Int): Call<Void>

    @POST("Product/SaveProductReward_V2")
    fun savedProductRewardV2(@Body saveRewardProducts: SaveRewardProducts): Call<InfoResponse>

    @GET("Product/GetProductReward_V2")
    fun getProductRewardV2_ByID(@Query("ProductId") productId: Int): Call<SaveRewardProducts>

}
