/*
 * Holds the fields of an address form and hands them to NhlAdressRepository, which returns
 * LiveData carrying Resource results. Callers set stateId, fullAddress and phList before calling
 * createAddress. For updateAddress they also set id. Both methods read these fields at the moment
 * of the call.
 */
package com.jalroza.shopdoora.ui.nhladdressLs

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.model.GetNhlAddress
import com.jalroza.shopdoora.model.NhlAddress
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.CreateNhlAddress
import com.jalroza.shopdoora.ui.UpdateNhlAddress

class AddressViewModel (application: Application): AndroidViewModel(application) {
    private val repository: NhlAdressRepository = NhlAdressRepository(application)
    /**
     * Only updateAddress reads this field; getAddressList takes its own id parameter instead.
     */
    var id: Int = 0
    var stateId: Int = 0
    var stateList: ArrayList<NhlAddress> = arrayListOf()
    var addressList: ArrayList<GetNhlAddress> = arrayListOf()
    var stateName:String =""
    var fullAddress:String =""
    var phList: ArrayList<String> =  arrayListOf()


    // Renamed on the JVM so it does not clash with the stateList property getter
    @JvmName("getStateList_2")
    fun getStateList(): MutableLiveData<Resource<ArrayList<NhlAddress>>> = repository.getStateList()

    fun getAddressList(id: Int): MutableLiveData<Resource<ArrayList<GetNhlAddress>>> =
        repository.getAddressList(id)

    fun createAddress(): MutableLiveData<Resource<MessageResponse>> {
        Log.i("TAGGGGGO","createAddress: " + CreateNhlAddress("",stateId,fullAddress,phList))
        // The values of stateId and fullAddress are captured here, so setting them after this call
        // does not change this request.
        return repository.createAddress(CreateNhlAddress("",stateId,fullAddress,phList))
    }

    fun updateAddress(): MutableLiveData<Resource<MessageResponse>> {
        // Unlike createAddress, this request also carries id, so id must be set to the address
        // being edited first.
        return repository.updateAddress(UpdateNhlAddress(id,"",stateId,fullAddress,phList))
    }
}
