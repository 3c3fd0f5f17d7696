/*
 * Keeps a list of Variation items plus a boolean LiveData flag that isFetchSkuValue sets to signal
 * whether the SKU value read is done.
 */
package com.jalroza.shopdoora.ui.productPhaseII.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.ui.phaseII.model.Variation

class VariationViewModel(application: Application) : AndroidViewModel(application) {
    var savedUnBindVariationList: ArrayList<Variation> = ArrayList()
     val isLoadDoneForGetSkuValue= MutableLiveData<Boolean>()

    /**
     * Setting value directly means this must run on the main thread, and observers then receive
     * the new flag.
     */
    fun isFetchSkuValue(readDone: Boolean){
        isLoadDoneForGetSkuValue.value=readDone
    }

}
