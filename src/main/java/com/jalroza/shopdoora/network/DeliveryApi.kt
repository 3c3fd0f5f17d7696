/*
 * Declares the Retrofit endpoints for delivery setup: cities and townships, delivery service
 * companies, product types, receiver cities and gates, and main-city and other-city rates. Two
 * calling styles coexist. Suspend functions return the decoded body directly and throw
 * HttpException on a non-2xx status. Functions returning Call must be enqueued, for example
 * through NetworkCall in this package, which turns the result into LiveData. Several paths are
 * declared twice, once for each style or body type, and many POSTs send their arguments as query
 * parameters instead of a JSON body.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.DeliveryForOrder
import com.jalroza.shopdoora.model.DeliveryServiceCompany
import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.model.UpsertReceiverCity
import com.jalroza.shopdoora.model.UpsertReceiverGate
import com.jalroza.shopdoora.model.response.AvaTownDeliveryService
import com.jalroza.shopdoora.model.response.CitiesResponse
import com.jalroza.shopdoora.model.response.DeliveryCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryCompanyInfoResponse
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryDetailOtherCityResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.TownShipsResponse
import com.jalroza.shopdoora.ui.delivery.model.DeliveryType
import com.jalroza.shopdoora.ui.delivery.model.ProductType

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DeliveryApi {

    @GET("Delivery/GetCity")
    suspend fun getCities(): List<CitiesResponse>

    /**
     * The township list is scoped to one city; for example, getTownShips(5) requests
     * Delivery/GetTownship?CityId=5.
     */
    @GET("Delivery/GetTownship")
    suspend fun getTownShips(
        @Query("CityId") id: Int
    ): List<TownShipsResponse>

    @GET("Delivery/GetDeliveryServiceRegion")
    suspend fun getDeliveryCityList(): List<DeliveryCityListResponse>

    /**
     * Same path as getDeliveryCompanyInfo below, but the response is decoded as DeliveryType and
     * delivered through a Call instead of being returned from a suspend function.
     */
    @GET("Delivery/GetDeliveryServiceDetail")
    fun getDeliveryDetail(
        @Query("DeliveryServiceId") deliveryServiceId: Int,
        @Query("AppConfigId") appConfigId: Int
    ): Call<DeliveryType>

    @GET("Delivery/GetDeliveryServiceDetail")
    suspend fun getDeliveryCompanyInfo(
        @Query("DeliveryServiceId") deliveryServiceId: Int,
        @Query("AppConfigId") appConfigId: Int
    ): DeliveryCompanyInfoResponse

    // For Order
    @GET("Delivery/GetMainServiceDetailByCityTownship")
    fun getDeliveryDetailByCTId(
        @Query("CityId") cityId: Int,
        @Query("TownshipId") townShipId: Int,
        @Query("DeliveryServiceId") deliveryServiceId: Int,
        @Query("AppConfigId") appConfigId: Int
    ): Call<DeliveryForOrder>

    /**
     * Takes the service id together with the city and township of an order, and decodes the reply
     * as AvaTownDeliveryService.
     */
    @GET("Delivery/GetDeliveryServiceRateByOrder")
    fun getDeliveryAvailableTown(
        @Query("DeliveryServiceId") deliveryServiceId: Int,
        @Query("CityId") cityId: Int,
        @Query("TownshipId") townShipId: Int
    ): Call<AvaTownDeliveryService>

    @GET("Delivery/GetDeliveryService")
    fun getDeliveryTypeList(
        @Query("AppConfigId") id: Int
    ): Call<ArrayList<DeliveryType>>

    /**
     * Create returns a parsed MessageResponse, while updateDeliveryType returns Call<Void>, so
     * Retrofit discards that response body and the callback receives a null body on success.
     */
    @POST("Delivery/CreateDeliveryServiceCompany")
    fun createDeliveryType(
        @Body deliveryType: DeliveryType
    ): Call<MessageResponse>

    @POST("Delivery/UpdateDeliveryServiceCompany")
    fun updateDeliveryType(
        @Body deliveryType: DeliveryType
    ): Call<Void>

    /**
     * Posts to the same update path as updateDeliveryType, but it serializes a
     * DeliveryServiceCompany and returns the parsed MessageResponse as a suspend call.
     */
    @POST("Delivery/UpdateDeliveryServiceCompany")
    suspend fun updateCompanyInfo(
        @Body deliveryServiceCompany: DeliveryServiceCompany
    ): MessageResponse

    /**
     * Although this is a POST, both ids travel in the query string, so Retrofit sends an empty
     * request body.
     */
    @POST("Delivery/RemoveDeliveryServiceCompany")
    fun deleteDeliveryType(
        @Query("DeliveryServiceId") deliveryServiceId: Int,
        @Query("AppConfigId") appConfigId: Int
    ): Call<Void>

    /**
     * This is the callback variant of the product type list; getSuspendProductTypeList hits the
     * same path and returns a read-only List.
     */
    @GET("Delivery/GetProductType")
    fun getProductTypeList(): Call<ArrayList<ProductType>>

    @GET("Delivery/GetProductType")
    suspend fun getSuspendProductTypeList(): List<ProductType>

    /**
     * The product name is a query parameter, so Retrofit URL-encodes it; for example, a name with
     * spaces is sent percent-encoded.
     */
    @POST("Delivery/CreateProductType")
    fun createProductType(
        @Query("ProductName") name: String
    ): Call<Void>

    /**
     * The id selects the product type and the new name replaces the old one; both values go in the
     * query string.
     */
    @POST("Delivery/UpdateProductType")
    fun updateProductType(
        @Query("Id") id: Int,
        @Query("ProductName") name: String
    ): Call<Void>

    @POST("Delivery/RemoveProductType")
    fun deleteProductType(@Query("Id") id: Int): Call<Void>

    /**
     * The whole UpsertReceiverCity object is serialized as the JSON body, and the server's reply
     * is parsed as MessageResponse.
     */
    @POST("Delivery/UpsertReceiverCity")
    suspend fun upsertReceiverCity(
        @Body upsertReceiverCity: UpsertReceiverCity
    ): MessageResponse


    @POST("Delivery/UpsertGate")
    suspend fun upsertReceiverGate(
        @Body  upsertReceiverGate: UpsertReceiverGate
    ): MessageResponse

    // Main City
    @POST("Delivery/GetMainCityDeliveryServiceRate")
    suspend fun getMainCityDeliveryService(
        @Query("DeliveryServiceId") deliveryServiceId: Int,
        @Query("ProductTypeId") productTypeId: Int,
        @Query("MainCityId") cityId: Int
    ): DeliveryDetailMainCityListResponse

    // Other City
    @POST("Delivery/GetOtherCityDeliveryServiceRate")
    suspend fun getOtherCityDeliveryService(
        @Query("DeliveryServiceId") deliveryServiceId: Int,
        @Query("ProductTypeId") productTypeId: Int
    ): DeliveryDetailOtherCityResponse

    // Other City Update
    @POST("Delivery/UpsertOtherCityDeliveryServiceRate")
    suspend fun createGateService(
        @Body  upsertGate: UpsertOtherCity
    ): MessageResponse

    // Main City Agent Create
    @POST("Delivery/UpsertMainCityDeliveryServiceRate")
    suspend fun createMainCityRate(
        @Body upsert: UpsertMainCity
    ): MessageResponse

    /**
     * The query key here starts with a lowercase letter, unlike the DeliveryServiceId key used
     * elsewhere; Retrofit sends query names exactly as written.
     */
    @POST ("Delivery/DeleteDeliveryService")
        suspend fun   deleteDeliveryService(
        @Query("deliveryServiceId") id: Int
    ): MessageResponse

}
