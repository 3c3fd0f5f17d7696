/*
 * Declares the Retrofit service for seller authentication, account details and shop-wide display
 * settings. Login, OTP checks, password recovery, profile and customer queries all suspend and
 * return parsed models directly. The three setting reads return Call objects instead, so callers
 * run them through execute or enqueue. Most account and setting endpoints scope their data with an
 * application config id sent as a query parameter. Setting writes pair a config id with one
 * boolean flag.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.ChangeAddressData
import com.jalroza.shopdoora.model.OtpData
import com.jalroza.shopdoora.model.OtpResendData
import com.jalroza.shopdoora.model.ResetPasswordData
import com.jalroza.shopdoora.model.UserData
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.model.response.CheckVersionResponse
import com.jalroza.shopdoora.model.response.CustomerCount
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.model.response.RoleInfo
import com.jalroza.shopdoora.model.response.SellerInfo
import com.jalroza.shopdoora.model.response.ShowSetting
import com.jalroza.shopdoora.model.response.UserInfo
import com.jalroza.shopdoora.model.response.UserMessageResponse
import com.jalroza.shopdoora.model.response.UserTokenMessageResponse
import com.jalroza.shopdoora.model.response.UserTokenResponse

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface AuthApi {
    @POST("Auth/v2/sellerLogin")
    suspend fun loginUserAsync(@Body loginData: UserData): UserTokenResponse

    @POST("Auth/verifycode")
    suspend fun checkOTP(@Body otpData: OtpData): UserMessageResponse

    /**
     * Only this endpoint forces a JSON content type header on top of whatever the converter sets
     * for the body.
     */
    @Headers("Content-Type: application/json")
    @POST("Auth/resendcode")
    suspend fun resendOTP(@Body otpResendData: OtpResendData): UserMessageResponse

    /**
     * The email or phone value goes in the query string of this POST, so the request carries no
     * body.
     */
    @POST("Auth/forgotpasswordseller")
    suspend fun forgotPassword(@Query("EmailorPhone") emailOrPhone: String): UserTokenMessageResponse

    @POST("Auth/passwordreset")
    suspend fun resetPassword(@Body resetPasswordData: ResetPasswordData): UserTokenMessageResponse

    @GET("Auth/GetCustomerCount")
    suspend fun getCustomerCount(
        @Query("ApplicationConfigId") configId: Int
    ): CustomerCount

    /**
     * Each filter is a non-null String, so an empty value is still sent as an empty parameter
     * rather than left out; paging uses PageNumber and PageSize.
     */
    @GET("Auth/GetCustomerList")
    suspend fun getCustomerList(
        @Query("Name") name: String,
        @Query("SearchbyMonth") selectMonth: String,
        @Query("SearchbyDateOfBirth") selectDob: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ApplicationConfigId") configId: Int
    ): ArrayList<AuthCustomerList>

    /**
     * The logo part is nullable; Retrofit skips a null part, so a name change can go without a
     * file while the other fields travel in the part map.
     */
    @Multipart
    @POST("Auth/changenameandlogo")
    suspend fun changeNameAndLogo(
        @Part files: MultipartBody.Part?,
        @PartMap partMap: MutableMap<String, RequestBody>
    ): MessageResponse

    @POST("Auth/addandchangeuseraddress")
    suspend fun changeAddress(@Body changeAddressData: ChangeAddressData): MessageResponse

    /**
     * userId may be null, in which case Retrofit omits that query parameter and only the config id
     * is sent.
     */
    @GET("Auth/getuserinfo")
    suspend fun requestUserInfo(
        @Query("userId") userId: Int?,
        @Query("applicationConfigId") configId: Int
    ): UserInfo

    @GET("Auth/GetSellerInfo")
    suspend fun getSellerInfo(
        @Query("Id") userId: Int,
        @Query("ApplicationConfigId") configId: Int
    ): SellerInfo

    @GET("Auth/myaccount")
    suspend fun getProfile(
        @Query("Id") userId: Int,
        @Query("ApplicationConfigId") configId: Int
    ): ProfileResponse

    @GET("Auth/GetRoleInfoByRoleId")
    suspend fun getRoleInfo(
        @Query("RoleId") roleId: Int,
        @Query("ApplicationConfigId") configId: Int
    ): RoleInfo

    /**
     * Both this and setWishShow send their flag under the same IsWishListAndSoldCount key; the
     * path alone decides which setting changes.
     */
    @POST("Auth/SetSoldCountSetting")//post on-off wishList and soldCount
    suspend fun setSoldShow(
        @Query("applicationConfigId") configId: Int,
        @Query("IsWishListAndSoldCount") isSoldCount: Boolean
    ): InfoResponse

    @POST("Auth/SetWishListCountSetting")
    suspend fun setWishShow(
        @Query("applicationConfigId") configId: Int,
        @Query("IsWishListAndSoldCount") isWishList: Boolean
    ): InfoResponse

    /**
     * Member points use their own IsMemberpoint key, unlike the two count settings above.
     */
    @POST("Auth/SetMemberPointSetting")//post on-off member point
    suspend fun setMemberPointSetting(
        @Query("applicationConfigId") configId: Int,
        @Query("IsMemberpoint") isMemberPoint: Boolean
    ): InfoResponse

    /**
     * The three setting reads return a ShowSetting wrapped in a Call, so they are not suspend
     * functions and need explicit execution.
     */
    @GET("Auth/GetSoldCountSetting")//get soldCount
    fun getSoldCountSetting(@Query("applicationConfigId") configId: Int): Call<ShowSetting>

    @GET("Auth/GetWishListCountSetting")
    fun getWishCountSetting(@Query("applicationConfigId") configId: Int): Call<ShowSetting>

    @GET("Auth/GetMemberPointSetting")
    fun getMemberPointSetting(@Query("applicationConfigId") configId: Int): Call<ShowSetting>

    /**
     * Takes no parameters; the app version comes back as a CheckVersionResponse.
     */
    @GET("Auth/GetSellerAppVersion")
    suspend fun checkVersion(): CheckVersionResponse
}
