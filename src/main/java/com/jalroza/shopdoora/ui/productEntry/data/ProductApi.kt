/*
 * Declares the Retrofit endpoints for the product entry screens. They cover listing and fetching
 * products, loading tags, main categories and category variants, generating and editing SKUs, and
 * creating, updating or deleting products. Retrofit builds the implementation at runtime. Each
 * method only returns an unexecuted Call, so nothing reaches the network until the caller executes
 * or enqueues it.
 */
package com.jalroza.shopdoora.ui.productEntry.data

import com.google.gson.JsonObject
import com.jalroza.mhs.itbaby.model.SKUReq
import com.jalroza.mhs.itbaby.model.SkuUpdate
import com.jalroza.mhs.itbaby.model.SkuUpdateReq
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.ui.main.productList.model.DeleteProduct
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.productEntry.model.CreateProduct
import com.jalroza.shopdoora.ui.productEntry.model.DeleteSku
import com.jalroza.shopdoora.ui.productEntry.model.ProductDetail
import com.jalroza.shopdoora.ui.productEntry.model.SKU
import com.jalroza.shopdoora.ui.productEntry.model.UpdateProduct
import com.jalroza.shopdoora.ui.productEntry.model.Variation
import java.util.ArrayList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ProductApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so SearchText, Count,
     * ProductCategoryId and TagIDs act as optional filters. A TagIDs list is sent as the key
     * repeated once per element, for example [3, 7] becomes TagIDs=3&TagIDs=7.
     */
    @GET("Product/GetProductList")
    fun getProductList(
        @Query("Filter") Filter: Int, @Query("PageNumber") PageNumber: Int,
        @Query("PageSize") PageSize: Int, @Query("SearchText") SearchText: String?,
        @Query("Count") Count: Int?, @Query("ProductCategoryId") ProductCategoryId: Int?,
        @Query("TagIDs") TagId: ArrayList<Int>?
    ): Call<ArrayList<Product>>

    @GET("Miscellaneous/GetTag")
    fun getTagList(): Call<ArrayList<Tag>>

    @GET("Miscellaneous/GetMainCategory")
    fun getCategoryList(): Call<ArrayList<Category>>

    @GET("Product/GetVariantByCategoryId")
    fun getVariationList(
        @Query("categoryId") id: Int
    ): Call<ArrayList<Variation>>

    /**
     * Sends the SKU request as a JSON body through POST and receives the generated SKU list, so
     * despite its get prefix it is not a GET call.
     */
    @POST("Product/PopulateSku")
    fun getSkuList(
        @Body skuReq: SKUReq
    ): Call<ArrayList<SKU>>

    @POST("Product/CreateProduct")
    fun createProduct(
        @Body createProduct: CreateProduct
    ): Call<MessageResponse>

    @GET("Product/GetProductDetail")
    fun getProductDetail(
        @Query("ProductId") id: Int
    ): Call<ProductDetail>

    @POST("Product/addskuforupdateproduct")
    fun getSkuUpdate(
        @Body skuUpdateReq: SkuUpdateReq
    ): Call<SkuUpdate>

    @POST("Product/DeleteSku")
    fun deleteSku(
        @Body deleteSku: DeleteSku
    ): Call<MessageResponse>

    @POST("Product/UpdateProduct")
    fun updateProduct(
        @Body updateProduct: UpdateProduct
    ): Call<MessageResponse>

    /**
     * Unlike the other write calls this uses PUT and parses the reply as a raw Gson JsonObject
     * instead of MessageResponse, so callers read its fields by key.
     */
    @PUT("Product/DeleteProduct")
    fun deleteProduct(
        @Body deleteProduct: DeleteProduct
    ): Call<JsonObject>


}
