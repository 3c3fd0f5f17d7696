/*
 * Exposes info-setup records (shipping, return policy, warranty, installation, pre-order terms)
 * and terms through two service interfaces built by RequestBuilder, plus the local Room database.
 * Each network method builds one service call and hands it to a new NetworkCall, so every call
 * returns its own MutableLiveData of Resource for the caller to observe. Term calls go to the host
 * in auth_url; all other calls go to the host in base_url. The local term read and delete are
 * suspend functions and must run inside a coroutine.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.data.local.room.LocalDatabase
import com.jalroza.shopdoora.model.CreateInfoSetup
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.UpdateInfoSetup
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.data.ProductApi
import com.jalroza.shopdoora.ui.term.data.TermApi
import com.jalroza.shopdoora.ui.term.model.Term

class InfoSetupRepository(application: Application) {
    /**
     * Preferences are read once, when the repository is built, so a token, URL or config id saved
     * later is only picked up by a new repository.
     */
    private val sharedPref = AppSharedPreference(application)
    /**
     * The cast throws ClassCastException if the application passed in is not an AppConfig.
     */
    private val localDb: LocalDatabase = (application as AppConfig).database
    private val apiToken = sharedPref.getValueString("token")
    /**
     * Sent with the term-list and term-delete requests, so those requests are tied to the stored
     * app config.
     */
    private val configId = sharedPref.getValueInt("app_config_id")
    private val baseUrl = sharedPref.getValueString("base_url")
    private val authUrl = sharedPref.getValueString("auth_url")
    /**
     * The !! throws NullPointerException during construction if base_url has not been stored.
     */
    private val api =
        RequestBuilder.createService(ProductApi::class.java, baseUrl!!, apiToken)
    /**
     * Terms use a separate service on the auth host. The same !! rule applies to auth_url.
     */
    private val authApi =
        RequestBuilder.createService(TermApi::class.java, authUrl!!, apiToken)

    /**
     * A fresh NetworkCall per invocation means an observer of one call never receives results from
     * a later call. The same pattern holds for every network method below.
     */
    fun createShippingInfo(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.createShippingInfo(info))
    }

    fun createReturnPolicy(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.createReturnPolicy(info))
    }

    fun createWarrant(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.createWarrant(info))
    }

    fun createInstallation(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.createInstallation(info))
    }

    fun createProductPreOrderTC(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.createProductPreOrderTC(info))
    }

    fun getShippingInfo(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return NetworkCall<ArrayList<InfoSetupResponse>>().makeCall(api.getShippingInformation())
    }

    /**
     * Reads terms from the local database instead of the server.
     */
    suspend fun getLocalTermList() = localDb.localDao().getTerm()

    /**
     * Both the term list and term delete send configId, which is read once in the constructor.
     */
    fun getTermList(): MutableLiveData<Resource<ArrayList<Term>>> {
        return NetworkCall<ArrayList<Term>>().makeCall(authApi.getTermList(configId))
    }

    /**
     * Void marks an endpoint whose response body is not used. The caller only learns success or
     * failure through Resource.
     */
    fun createTerm(term: Term): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(authApi.createTerm(term))
    }

    fun updateTerm(term: Term): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(authApi.updateTerm(term))
    }

    /**
     * Clears the locally cached terms through the DAO method of that name.
     */
    suspend fun deleteLocalTerm() {
        localDb.localDao().deleteTermWhenLogoutAndDelete()
    }

    /**
     * Deleting a term needs both the term id and the config id, unlike the other delete methods,
     * which send only the id.
     */
    fun deleteTerm(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(authApi.deleteTerm(id, configId))
    }

    fun deletePreOrderTC(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(api.deleteProductPreOrderTC(id))
    }

    fun deleteShipping(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(api.deleteShipping(id))
    }

    fun deleteWarranty(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(api.deleteWarranty(id))
    }

    fun deleteInstallation(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(api.deleteInstallation(id))
    }

    fun getReturnPolicy(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return NetworkCall<ArrayList<InfoSetupResponse>>().makeCall(api.getReturnPolicy())
    }

    fun deletePolicy(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(api.deletePolicy(id))
    }

    fun getWarrant(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return NetworkCall<ArrayList<InfoSetupResponse>>().makeCall(api.getWarrant())
    }

    fun getInstallation(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return NetworkCall<ArrayList<InfoSetupResponse>>().makeCall(api.getInstallation())
    }

    fun getProductPreOrderTC(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return NetworkCall<ArrayList<InfoSetupResponse>>().makeCall(api.getProductPreOrderTC())
    }

    fun updateProductPreOrderTC(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateProductPreOrderTC(info))
    }

    fun updateShippingInfo(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateShippingInfo(info))
    }

    fun updateReturnPolicy(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateReturnPolicy(info))
    }

    fun updateWarrant(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateWarrant(info))
    }

    fun updateInstallation(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateInstallation(info))
    }

}
