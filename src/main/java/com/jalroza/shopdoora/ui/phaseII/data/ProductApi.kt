/*
 * Declares the Retrofit endpoints used to build and edit products. They cover tags, categories and
 * variants; SKU population, creation, update and deletion; product info, highlights and video
 * clips; and the installation, shipping, return policy, warranty and pre-order setup records.
 * Every method returns an unexecuted Retrofit Call, and its relative path is resolved against the
 * base URL the service is built with. ProductEntryRepository creates the implementation and passes
 * each Call to NetworkCall. The setup records follow one pattern: create with CreateInfoSetup,
 * update with UpdateInfoSetup, list as InfoSetupResponse, and delete by an Id query that returns
 * Call<Void>.
 */
package com.jalroza.shopdoora.ui.phaseII.data

import com.google.gson.JsonObject
import com.jalroza.shopdoora.model.AddSkuListReq
import com.jalroza.shopdoora.model.AddUnPairedVar
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.CreateHighLightReq
import com.jalroza.shopdoora.model.CreateInfoSetup
import com.jalroza.shopdoora.model.CreateProductInfoReq
import com.jalroza.shopdoora.model.CreateProductInfoReqPromotionInt
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.DeleteAllSku
import com.jalroza.shopdoora.model.DeleteUnpairedVar
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.ProductInfoDetail
import com.jalroza.shopdoora.model.ProductRewardList
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.UpdateProductInfo
import com.jalroza.shopdoora.model.UpdateProductSkuImageReq
import com.jalroza.shopdoora.model.UpdateSkuInfoReq
import com.jalroza.shopdoora.model.VariantValueReq
import com.jalroza.shopdoora.model.response.DeleteSkuResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.PopulateSkuResponse
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.model.response.UnPairedSkuResponse
import com.jalroza.shopdoora.model.response.UpdateInfoSetup
import com.jalroza.shopdoora.model.response.VariantValueResponse
import com.jalroza.shopdoora.model.response.WeightResponse
import com.jalroza.shopdoora.ui.main.productList.model.DeleteProduct
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.phaseII.model.DeleteSku
import com.jalroza.shopdoora.ui.phaseII.model.ProductCreate
import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail
import com.jalroza.shopdoora.ui.phaseII.model.ProductUpdate
import com.jalroza.shopdoora.ui.phaseII.model.Sku
import com.jalroza.shopdoora.ui.phaseII.model.SkuCreate
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdate
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdateReq
import com.jalroza.shopdoora.ui.phaseII.model.Variation

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * A Retrofit Call can run only once, so callers need a fresh one from these methods for each
 * request. createProductInfo and createProductInfoPromotionInt post to the same CreateProductInfo
 * path and differ only in their body type. The setup deletes send the id as a query string on a
 * POST, and Call<Void> means no response body is parsed. In getProductList, Retrofit drops Count
 * and ProductCategoryId when they are null and repeats TagIDs once per element. For example, tags
 * [3, 7] send TagIDs=3&TagIDs=7, and an empty list sends no TagIDs at all.
 */
interface ProductApi {

    // GET TAG LIST
    @GET("Miscellaneous/GetTag")
    fun getTagList() : Call<ArrayList<Tag>>

    // GET CATEGORY LIST
    @GET("Miscellaneous/GetMainCategory")
    fun getCategoryList() : Call<ArrayList<Category>>

    // GET VARIATION LIST
    @GET("Product/GetVariantByCategoryId")
    fun getVariationList(@Query("categoryId") id : Int) : Call<ArrayList<Variation>>

    // GET SKU LIST
    @POST("Product/PopulateSku")
    fun getSkuList(@Body skuCreate: SkuCreate) : Call<ArrayList<Sku>>

    // CREATE PRODUCT
    @POST("Product/CreateProduct")
    fun createProduct(@Body productCreate: ProductCreate) : Call<MessageResponse>

    // PRODUCT DETAIL
    @GET("Product/GetProductDetail")
    fun getProductDetail(@Query("ProductId") id: Int) : Call<ProductDetail>

    // ADD SKU FOR UPDATE PRODUCT
    @POST("Product/addskuforupdateproduct")
    fun getSkuUpdate(@Body skuUpdateReq: SkuUpdateReq) : Call<SkuUpdate>

    // UPDATE PRODUCT
    @POST("Product/UpdateProduct")
    fun updateProduct(@Body productUpdate: ProductUpdate) : Call<MessageResponse>

    // ADD UNPAIRED VARIANT
    @POST("Product/AddUnpairedVariantOption")
    fun addUnpairedVariant(@Body unPairedVar : AddUnPairedVar) : Call<UnPairedSkuResponse>

    // DELETE UNPAIRED VARIANT
    @POST("Product/DeleteUnpairedVariantOption")
    fun deleteUnpairedVariant(@Body deleteUnpairedVar: DeleteUnpairedVar) : Call<MessageResponse>

    // DELETE SKU
    @POST("Product/DeleteSku")
    fun deleteSku(@Body deleteSku: DeleteSku) : Call<MessageResponse>

    // CREATE PRODUCT INFO
    @POST("Product/CreateProductInfo")
    fun createProductInfo(@Body createProductInfoReq: CreateProductInfoReq) : Call<InfoResponse>

    // CREATE PRODUCT INFO (PROMOTION AS INT)
    @POST("Product/CreateProductInfo")
    fun createProductInfoPromotionInt(@Body createProductInfoReqPromotionInt: CreateProductInfoReqPromotionInt) : Call<InfoResponse>

    // GET PRODUCT INFO DETAIL
    @GET("Product/GetProductInfoById")
    fun getProductInfoDetail(@Query("productId") id: Int) : Call<ProductInfoDetail>

    // UPDATE PRODUCT INFO
    @POST("Product/UpdateProductInfo")
    fun updateProductInfo(@Body updateProductInfo: UpdateProductInfo) : Call<InfoResponse>

    // CREATE INSTALLATION
    @POST("Miscellaneous/CreateInstallation")
    fun createInstallation(@Body createInfoSetup: CreateInfoSetup) : Call<MessageResponse>

    // UPDATE INSTALLATION
    @POST("Miscellaneous/UpdateInstallation")
    fun updateInstallation(@Body updateInfoSetup : UpdateInfoSetup) : Call<MessageResponse>

    // DELETE INSTALLATION
    @POST("Miscellaneous/DeleteInstallation")
    fun deleteInstallation(@Query("Id") id : Int) : Call<Void>

    // GET INSTALLATION
    @GET("Miscellaneous/GetInstallation")
    fun getInstallation() : Call<ArrayList<InfoSetupResponse>>


    // CREATE SHIPPING INFORMATION
    @POST("Miscellaneous/CreateShippingInformation")
    fun createShippingInfo(@Body createInfoSetup: CreateInfoSetup) : Call<MessageResponse>

    // GET SHIPPING INFORMATION
    @GET("Miscellaneous/GetShippingInformation")
    fun getShippingInformation() : Call<ArrayList<InfoSetupResponse>>

    // UPDATE SHIPPING INFORMATION
    @POST("Miscellaneous/UpdateShippingInformation")
    fun updateShippingInfo(@Body updateInfoSetup: UpdateInfoSetup) : Call<MessageResponse>

    // DELETE SHIPPING
    @POST("Miscellaneous/DeleteShippingInformation")
    fun deleteShipping(@Query("Id") id : Int) : Call<Void>


    // CREATE RETURN POLICY
    @POST("Miscellaneous/CreatePolicy")
    fun createReturnPolicy(@Body createInfoSetup: CreateInfoSetup) : Call<MessageResponse>

    // GET RETURN POLICY
    @GET("Miscellaneous/GetPolicy")
    fun getReturnPolicy() : Call<ArrayList<InfoSetupResponse>>

    // UPDATE RETURN POLICY
    @POST("Miscellaneous/UpdatePolicy")
    fun updateReturnPolicy(@Body updateInfoSetup: UpdateInfoSetup) : Call<MessageResponse>

    // DELETE RETURN POLICY
    @POST("Miscellaneous/DeletePolicy")
    fun deletePolicy(@Query("Id") id : Int) : Call<Void>

    // CREATE WARRANTY
    @POST("Miscellaneous/CreateWarranty")
    fun createWarrant(@Body createInfoSetup: CreateInfoSetup) : Call<MessageResponse>

    // UPDATE WARRANTY
    @POST("Miscellaneous/UpdateWarranty")
    fun updateWarrant(@Body updateInfoSetup: UpdateInfoSetup) : Call<MessageResponse>

    // GET WARRANTY
    @GET("Miscellaneous/GetWarranty")
    fun getWarrant() : Call<ArrayList<InfoSetupResponse>>

    // DELETE WARRANTY
    @POST("Miscellaneous/DeleteWarranty")
    fun deleteWarranty(@Query("Id") id : Int) : Call<Void>

    // CREATE HIGHLIGHT
    @POST("Product/CreateAndUpdateProductHighLight")
    fun createHighLight(@Body createHighLightReq: CreateHighLightReq) : Call<MessageResponse>

    // DELETE VIDEO
    @PUT("Product/DeleteProductClip")
    fun deleteVideo(@Query("productId") productId: Int) : Call<InfoResponse>

    // CREATE SKU
    @POST("Product/CreateSku_v2")
    fun createSku(@Body createSku : CreateSku) : Call<InfoResponse>

    // CREATE PRODUCT PRE-ORDER TC
    @POST("Miscellaneous/CreateProductPreOrderTC")
    fun createProductPreOrderTC(@Body createInfoSetup: CreateInfoSetup) : Call<MessageResponse>

    // GET PRODUCT PRE-ORDER TC
    @GET("Miscellaneous/GetProductPreOrderTC")
    fun getProductPreOrderTC() : Call<ArrayList<InfoSetupResponse>>

    // UPDATE PRODUCT PRE-ORDER TC
    @POST("Miscellaneous/UpdateProductPreOrderTC")
    fun updateProductPreOrderTC(@Body updateInfoSetup: UpdateInfoSetup) : Call<MessageResponse>

    // DELETE PRODUCT PRE-ORDER TC
    @POST("Miscellaneous/DeleteProductPreOrderTC")
    fun deleteProductPreOrderTC(@Query("Id") id : Int) : Call<Void>


    //============= UPDATE PRODUCT PHASE 2 ===================

    // GET MAIN CATEGORY FOR DETAIL
    @GET("Miscellaneous/GetMainCategoryForDetail")
    fun getMainCategoryForDetail() : Call<ArrayList<CategoryP2>>

    // GET PRODUCT DETAIL
    @GET("Product/GetProductDetail_v2")
    fun getP2ProductDetail(@Query("ProductId") id: Int) : Call<P2ProductDetailResponse>

    // ADD SKU FOR UPDATE PRODUCT
    @POST("Product/AddSkuForUpdateProduct_v2")
    fun getSkuUpdateP2(@Body skuUpdateReq: SkuUpdateReq2) : Call<SkuUpdate>

    // ADD SKU LIST FOR UPDATE PRODUCT
    @POST("Product/AddSkuListForUpdateProduct_v2")
    fun updateSkuListP2(@Body addSkuListReq: AddSkuListReq) : Call<ArrayList<SkuUpdate>>

    // GET SKU VARIANT BY PRODUCT ID
    @GET("Product/GetSkuVariantByProductId")
    fun getSkuVariantByProductId(@Query("ProductId") id: Int) : Call<ArrayList<SkuVariantByPID>>

    // GET VARIANT VALUE
    @POST("Product/GetVariantValue")
    fun getVariantValue(@Body variantValueReq: VariantValueReq) : Call<ArrayList<VariantValueResponse>>

    // DELETE SKU PHASE 2
    @POST("Product/DeleteSku_v2")
    fun deleteSku2(@Body deleteSku: DeleteSku) : Call<DeleteSkuResponse>

    // DELETE ALL SKU
    @POST("Product/DeleteAllSku_v2")
    fun deleteAllSku2(@Body deleteAllSku: DeleteAllSku) : Call<DeleteSkuResponse>

    // POPULATE SKU
    @POST("Product/PopulateSku_v2")
    fun populateSku(@Body populateSku: PopulateSku) : Call<ArrayList<PopulateSkuResponse>>

    // UPDATE PRODUCT SKU IMAGES
    @POST("Product/UpdateProductSkuImages_v2")
    fun updateProductSkuImage(@Body updateProductSkuImageReq : UpdateProductSkuImageReq) : Call<MessageResponse>

    // GET REWARD LIST
    @GET("Product/GetProductRewardList_V2")
    fun getProductReward_V2(@Query("PageNumber") pageNumber : Int, @Query("PageSize") pageSize : Int) : Call<ProductRewardList>

    // GET PRODUCT LIST
    @GET("Product/GetProductList")
    fun getProductList(@Query("Filter") filter: Int,
                       @Query("PageNumber") pageNumber: Int,
                       @Query("PageSize") pageSize: Int,
                       @Query("SearchText") searchText: String,
                       @Query("Count") count: Int?,
                       @Query("ProductCategoryId") categoryId: Int?,
                       @Query("TagIDs") tagId: ArrayList<Int>) : Call<ArrayList<Product>>

    // GET WEIGHT UNITS
    @GET("Product/GetWeightUnits")
    fun getWeightUnit() : Call<List<WeightResponse>>

    // DELETE PRODUCT FROM LIST
    @PUT("Product/DeleteProduct")
    fun deleteProduct(@Body deleteProduct: DeleteProduct) : Call<JsonObject>

    // UPDATE SKU INFO
    @POST("Product/UpdateProductSkuInfo_v2")
    fun updateSkuInfo(@Body updateSkuInfoReq : UpdateSkuInfoReq) : Call<MessageResponse>
}
