/*
 * Builds a PolicyApi service from the token and base URL stored in shared preferences. Each API
 * call is wrapped in a new NetworkCall, which returns a MutableLiveData of Resource for the caller
 * to observe. The token and URL are read once, when the repository is constructed, so values
 * stored later are not picked up by this instance.
 */
package com.jalroza.shopdoora.ui.policy.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.policy.model.Policy

class PolicyRepository(application: Application) {

    private val sharedPref = AppSharedPreference(application)

    private val apiToken = sharedPref.getValueString("token")

    private val baseUrl = sharedPref.getValueString("base_url")

    /**
     * The !! makes construction throw if no base_url has been stored; the token is passed exactly
     * as read and may be null.
     */
    private val baseApi = RequestBuilder.createService(PolicyApi::class.java, baseUrl!!, apiToken)

    fun getPolicyList(): MutableLiveData<Resource<ArrayList<Policy>>> =
        NetworkCall<ArrayList<Policy>>().makeCall(baseApi.getPolicyList())

    fun createPolicy(policy: Policy): MutableLiveData<Resource<Void>> =
        NetworkCall<Void>().makeCall(baseApi.createPolicy(policy))

    fun updatePolicy(policy: Policy): MutableLiveData<Resource<Void>> =
        NetworkCall<Void>().makeCall(baseApi.updatePolicy(policy))

    fun deletePolicy(id: Int): MutableLiveData<Resource<Void>> =
        NetworkCall<Void>().makeCall(baseApi.deletePolicy(id))
}
