/*
 * Declares suspend Retrofit endpoints for color catalogs, their items, and product expiry dates.
 * Each call returns the decoded body and throws HttpException on a non-2xx status, so callers must
 * catch it, as NetworkCallWithCoroutine does.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.CreateCatalog
import com.jalroza.shopdoora.model.UpdateCatalogItem
import com.jalroza.shopdoora.model.UpdateCatalogName
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.model.response.ColorCatalogDetailResponse
import com.jalroza.shopdoora.model.response.CreateCatalogMessageResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EcommercePhaseIIApi {

    @POST("Miscellaneous/CreateColorCatalog")
    suspend fun createParentCatalog(
        @Body createCatalog: CreateCatalog
    ): CreateCatalogMessageResponse

    /**
     * Paging values are passed through unchanged; for example, getColorCatalogList(2, 20) requests
     * ?PageNumber=2&PageSize=20.
     */
    @GET("Miscellaneous/GetColorCatalog")
    suspend fun getColorCatalogList(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageCount: Int
    ): List<CatalogList>

    @GET("Miscellaneous/GetColorCatalogById")
    suspend fun getColorDetailList(
        @Query("catalogId") catalogId: Int
    ): ColorCatalogDetailResponse

    @POST("Miscellaneous/UpdateColorCatalog")
    suspend fun updateCatalog(@Body catalogName: UpdateCatalogName): MessageResponse

    @POST("Miscellaneous/DeleteColorCatalog")
    suspend fun deleteCatalog(@Query("catalogId") id: Int): MessageResponse

    /**
     * The body type is the item class nested in CreateCatalog, so a single item is built the same
     * way as the items inside a new catalog.
     */
    @POST("Miscellaneous/CreateColorCatalogItem")
    suspend fun createCatalogItem(@Body catalogItem: CreateCatalog.CatalogItem): MessageResponse

    @POST("Miscellaneous/UpdateColorCatalogItem")
    suspend fun updateCatalogItem(@Body catalogItem: UpdateCatalogItem): MessageResponse

    @POST("Miscellaneous/DeleteColorCatalogItem")
    suspend fun deleteCatalogItem(@Query("catalogItemId") cactalogItemId: Int): MessageResponse

    /**
     * Only the productId query is sent, and the reply is decoded as ProductExpireDateResponse.
     */
    @GET("Product/GetProductExpiredDateByProductId")
    suspend fun getExpiryDate(@Query("productId")productId:Int): ProductExpireDateResponse

    /**
     * The type fetched by getExpiryDate is the type posted back here, so a caller can edit the
     * fetched object and send it unchanged in shape.
     */
    @POST("Product/UpdateProductExpiredDateByProductId")
    suspend fun updateExpiryData(@Body  productExpireDateResponse: ProductExpireDateResponse):MessageResponse


}
