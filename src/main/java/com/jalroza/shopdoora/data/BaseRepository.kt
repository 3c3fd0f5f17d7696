/*
 * Builds the service clients the data layer calls and exposes them as properties that subclasses
 * inherit. At construction it reads a session token and several server addresses from shared
 * preferences, then passes them to RequestBuilder.createService. Each "Auth" client gets apiToken;
 * the others get none. All values are read once, so a token or address saved later only reaches
 * repositories created afterwards.
 */
package com.jalroza.shopdoora.data

import android.app.Application
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.network.AkkPaymentApi
import com.jalroza.shopdoora.network.AuthApi
import com.jalroza.shopdoora.network.CourseAPI
import com.jalroza.shopdoora.network.DanceCourseAPI
import com.jalroza.shopdoora.network.DeliveryApi
import com.jalroza.shopdoora.network.EcommerceApi
import com.jalroza.shopdoora.network.EcommercePhaseIIApi
import com.jalroza.shopdoora.network.MemberPointApi
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.RoleAuth
import com.jalroza.shopdoora.ui.currency.repo.CurrencyApi
import com.jalroza.shopdoora.ui.nhl.data.ArticleApi
import com.jalroza.shopdoora.ui.nhladdressLs.NhlAddressApi
import com.jalroza.shopdoora.ui.phaseII.data.ProductApi

/**
 * Base Repository class for declaring application urls and api interfaces
 *
 * @param application Application context is need for create BaseRepository
 *
 */
open class BaseRepository(application: Application) {

    /**
     * Used only while properties initialize; no preference is re-read after construction.
     */
    private val sharedPref = AppSharedPreference(application)

    /**
     * these local variables are use in application
     */
    private val apiToken: String? = sharedPref.getValueString("token")
    /**
     * Public so callers can read the stored app configuration id alongside the clients.
     */
    val configId: Int = sharedPref.getValueInt("app_config_id")
    private val baseUrl = sharedPref.getValueString("base_url")
    private val deliveryUrl = sharedPref.getValueString("delivery_url")
    private val mpUrl = sharedPref.getValueString("memberpoint_url")

    /**
     *
     * @akkBaseUrl base url is uses for not authorized api
     */
    private val akkBaseUrl = "https://topup.prepaidcard.com.mm/"
    /**
     * Fixed base address with no token, unlike the preference-driven clients below.
     */
    val akkPaymentApi = RequestBuilder.createService(AkkPaymentApi::class.java, akkBaseUrl)


    /**
     * base_url must already be saved in preferences, because this non-null assertion throws during
     * construction otherwise. Without that value no repository or subclass can be created.
     */
    val ecommerce: EcommerceApi =  RequestBuilder.createService(EcommerceApi::class.java, baseUrl!!)
    /**
     * Same interface and address as ecommerce; the only difference is that apiToken is passed, so
     * use this one for calls tied to the signed-in user.
     */
    val ecommerceAuth: EcommerceApi = RequestBuilder.createService(EcommerceApi::class.java, baseUrl!!, apiToken)
    val productAuth: ProductApi = RequestBuilder.createService(ProductApi::class.java, baseUrl!!, apiToken)

    val authUrl = sharedPref.getValueString("auth_url")
    /**
     * Unlike the base_url clients, a missing memberpoint_url does not throw; an empty string is
     * passed as the address instead.
     */
    val memberPointAuth: MemberPointApi = RequestBuilder.createService(MemberPointApi::class.java, mpUrl ?: "", apiToken)

    val courseAuth: CourseAPI = RequestBuilder.createService(CourseAPI::class.java, baseUrl!!, apiToken)
    val danceCourseAuth: DanceCourseAPI = RequestBuilder.createService(DanceCourseAPI::class.java, baseUrl!!, apiToken)

    val ecommercePhaseIIAUth: EcommercePhaseIIApi = RequestBuilder.createService(EcommercePhaseIIApi::class.java, baseUrl!!, apiToken)
    val articleAuth: ArticleApi = RequestBuilder.createService(ArticleApi::class.java, baseUrl!!, apiToken)

    val nhlAddressAuth: NhlAddressApi = RequestBuilder.createService(NhlAddressApi::class.java, baseUrl!!, apiToken)

    /**
     * Requires delivery_url in preferences, with the same non-null assertion rule as base_url.
     */
    val deliveryApi: DeliveryApi = RequestBuilder.createService(DeliveryApi::class.java, deliveryUrl!!, apiToken)
    val currencyApi: CurrencyApi = RequestBuilder.createService(CurrencyApi::class.java, baseUrl!!, apiToken)
    /**
     * Authorization api without token
     */
    val api = RequestBuilder.createService(AuthApi::class.java, "https://api.example/auth/api/")
    val roleAuth: RoleAuth = RequestBuilder.createService(RoleAuth::class.java, baseUrl!!, apiToken)

    /**
     * Same AuthApi interface as api above, but it takes its address from the stored auth_url
     * (which must be present) and carries apiToken.
     */
    val apiAuth = RequestBuilder.createService(AuthApi::class.java, authUrl!!, apiToken)



}
