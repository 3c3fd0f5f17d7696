/*
 * Gives UI code city and township lookups by passing each call straight to a CommonRepository that
 * lives as long as this ViewModel.
 */
package com.jalroza.shopdoora.ui.common.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.common.model.CityTown

class CommonViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPref = AppSharedPreference(application)

    //app_config_id
    private val appConfigId = sharedPref.getValueInt("app_config_id")

    /**
     * Built together with the ViewModel, so the repository's preference reads and service setup
     * happen at ViewModel creation.
     */
    private val repository: CommonRepository = CommonRepository(application)

    fun getCityList(): MutableLiveData<Resource<ArrayList<CityTown>>> {
        return repository.getCityList()
    }

    /**
     * The city id is passed on unchanged, and every call starts a separate request.
     */
    fun getTownList(cityId: Int): MutableLiveData<Resource<ArrayList<CityTown>>> {
        return repository.getTownList(cityId)
    }
}
