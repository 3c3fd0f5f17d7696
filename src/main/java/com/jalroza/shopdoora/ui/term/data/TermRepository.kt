/*
 * Wraps TermApi so that each operation returns a LiveData of Resource, which NetworkCall fills
 * while the request runs. The token, auth base URL and app config id are read from shared
 * preferences once, when the repository is built, so an existing instance keeps using those values
 * even if the preferences change later.
 */
package com.jalroza.shopdoora.ui.term.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.term.model.Term

class TermRepository(application: Application) {

    private val sharedPref = AppSharedPreference(application)
    private val apiToken = sharedPref.getValueString("token")
    private val authUrl = sharedPref.getValueString("auth_url")
    private val appConfigId = sharedPref.getValueInt("app_config_id")

    /**
     * The auth URL must be stored before construction, or the !! throws and the repository cannot
     * be created.
     */
    private val authApi = RequestBuilder.createService(TermApi::class.java, authUrl!!, apiToken)

    /**
     * Every call builds a new NetworkCall and a new LiveData, so callers must observe the object
     * that this call returns.
     */
    fun getTermList(): MutableLiveData<Resource<ArrayList<Term>>> {
        return NetworkCall<ArrayList<Term>>().makeCall(authApi.getTermList(appConfigId))
    }

    fun createTerm(term: Term): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(authApi.createTerm(term))
    }

    fun updateTerm(term: Term): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(authApi.updateTerm(term))
    }

    fun deleteTerm(id: Int): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(authApi.deleteTerm(id, appConfigId))
    }
}
