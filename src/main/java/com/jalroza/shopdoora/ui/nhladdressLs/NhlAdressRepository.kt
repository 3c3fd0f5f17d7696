/*
 * Wraps the address service calls for the address screens. Each method gets its request object
 * from nhlAddressAuth, which is inherited from BaseRepository. It hands that object to a new
 * NetworkCall and returns the MutableLiveData that makeCall gives back. Callers then observe a
 * Resource holding the states, an address list, or a MessageResponse for create and update.
 */
package com.jalroza.shopdoora.ui.nhladdressLs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.GetNhlAddress
import com.jalroza.shopdoora.model.NhlAddress
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.CreateNhlAddress
import com.jalroza.shopdoora.ui.UpdateNhlAddress

class NhlAdressRepository(application: Application): BaseRepository(application) {

    fun getStateList(): MutableLiveData<Resource<ArrayList<NhlAddress>>>  = NetworkCall<ArrayList<NhlAddress>>().makeCall(
        nhlAddressAuth.getStateList()
    )

    /**
     * The id is passed through unchanged, and each call builds its own NetworkCall, so every
     * invocation yields a separate LiveData to observe.
     */
    fun getAddressList(id:Int): MutableLiveData<Resource<ArrayList<GetNhlAddress>>>  = NetworkCall<ArrayList<GetNhlAddress>>().makeCall(
        nhlAddressAuth.getAddressList(id)
    )

    fun createAddress(create: CreateNhlAddress): MutableLiveData<Resource<MessageResponse>> = NetworkCall<MessageResponse>().makeCall(
        nhlAddressAuth.createAddress(create)
    )

    fun updateAddress(update: UpdateNhlAddress): MutableLiveData<Resource<MessageResponse>> = NetworkCall<MessageResponse>().makeCall(
        nhlAddressAuth.updateAddress(update)
    )
}
