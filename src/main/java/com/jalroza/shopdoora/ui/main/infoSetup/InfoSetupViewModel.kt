/*
 * Activity-scoped state shared by the info-setup fragments, with pass-throughs to
 * InfoSetupRepository. Fragments write the selected category and the item being edited into its
 * public fields before calling it. The term methods and every delete method take no arguments;
 * they build their requests from the current id, title and desc fields. So a stale id from an
 * earlier selection is what gets sent if the caller does not reset it. All other methods forward
 * their argument unchanged.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.CreateInfoSetup
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.UpdateInfoSetup
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.term.model.Term

class InfoSetupViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Category index set by MainInfoFragment: 0 terms, 1 pre-order, 2 shipping, 3 return policy, 4
     * warranty, 5 installation.
     */
    var info = 0
    /**
     * Target for updateTerm and all delete methods. It must be set to the selected item's id
     * before calling them.
     */
    var id = 0
    var mode = "ADD"
    var seqNo = 0
    private val sharedPref = AppSharedPreference(application)
    private val repository = InfoSetupRepository(application)
    /**
     * Read once and copied into every Term this view model builds.
     */
    private val configId = sharedPref.getValueInt("app_config_id")
    var infoList = ArrayList<InfoSetupResponse>()
    /**
     * title and desc are the text sent by createTerm and updateTerm.
     */
    var title=""
    var desc=""

    fun createShippingInfo(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.createShippingInfo(info)
    }

    fun createReturnPolicy(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.createReturnPolicy(info)
    }

    fun createWarrant(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.createWarrant(info)
    }

    fun createInstallation(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.createInstallation(info)
    }

    fun getShippingInfo(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return repository.getShippingInfo()
    }

    fun getTermList(): MutableLiveData<Resource<ArrayList<Term>>> {
        return repository.getTermList()
    }

    /**
     * Suspend; it returns the cached terms from the local database rather than the network.
     */
    suspend fun getLocalTerm() = repository.getLocalTermList()

    /**
     * Passes 0 as the first Term argument, where updateTerm passes the current id.
     */
    fun createTerm(): MutableLiveData<Resource<Void>> {
        return repository.createTerm(Term(0, configId, title, desc))
    }

    fun createPreOrderTC(info: CreateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.createProductPreOrderTC(info)
    }

    fun updateTerm(): MutableLiveData<Resource<Void>> {
        // Uses the current id, title and desc together, so all three must describe the same term.
        return repository.updateTerm(Term(id, configId, title, desc))
    }

    /**
     * The repository adds configId to this request.
     */
    fun deleteTerm(): MutableLiveData<Resource<Void>> {
        return repository.deleteTerm(id)
    }

    suspend fun deleteLocalTerm() {
        repository.deleteLocalTerm()
    }

    fun getReturnPolicy(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return repository.getReturnPolicy()
    }

    /**
     * The delete methods from here on differ only in endpoint, and all send the shared id field.
     */
    fun deletePolicy(): MutableLiveData<Resource<Void>> {
        return repository.deletePolicy(id)
    }

    fun deleteProductPreOderTC(): MutableLiveData<Resource<Void>> {
        return repository.deletePreOrderTC(id)
    }

    fun deleteShipping(): MutableLiveData<Resource<Void>> {
        return repository.deleteShipping(id)
    }

    fun deleteWarranty(): MutableLiveData<Resource<Void>> {
        return repository.deleteWarranty(id)
    }

    fun deleteInstallation(): MutableLiveData<Resource<Void>> {
        return repository.deleteInstallation(id)
    }

    fun getWarrant(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return repository.getWarrant()
    }

    fun getInstallation(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return repository.getInstallation()
    }

    fun getProductPreOrder(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return repository.getProductPreOrderTC()
    }

    fun updateProductPreOrderTC(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateProductPreOrderTC(info)
    }

    fun updateShippingInfo(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateShippingInfo(info)
    }

    fun updateReturnPolicy(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateReturnPolicy(info)
    }

    fun updateWarrant(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateWarrant(info)
    }

    fun updateInstallation(info: UpdateInfoSetup): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateInstallation(info)
    }

}
