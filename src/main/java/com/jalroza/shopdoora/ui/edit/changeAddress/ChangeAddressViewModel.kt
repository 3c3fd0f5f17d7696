/*
 * Holds the state of the change-address flow across configuration changes and forwards data
 * requests to a ChangeAddressRepository built on the application's database. The city and town
 * lists, the city id, the selected City and Town and two boolean flags are plain fields that
 * callers read and write through getters and setters. Fetch and update calls return whatever the
 * repository returns, and nothing is cached here.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.model.ChangeAddressData
import com.jalroza.shopdoora.model.response.City
import com.jalroza.shopdoora.model.response.Town

import java.util.ArrayList

class ChangeAddressViewModel (application: Application):AndroidViewModel(application) {

    /**
     * Casting the Application to AppConfig throws ClassCastException if the app runs under a
     * different Application class.
     */
    private val repository = ChangeAddressRepository(application,(application as AppConfig).database)

    private var cityList :List<City> = arrayListOf()
    private var townList :ArrayList<Town> = arrayListOf()
    /**
     * This starts at 0 and changes only through setCityId, because getTown and getLocalTownShip
     * take their own city id instead of reading this field.
     */
    private var cityId = 0

    private var isNewSelectedCity = false
    private var isNewSelectedTown = false

    private var userSelectedCity = City()
    private var userSelectedTown = Town()

    fun getUserSelectedCity(): City {
        return userSelectedCity
    }

    fun setUserSelectedCity(userSelectedCity: City) {
        this.userSelectedCity = userSelectedCity
    }

    fun getUserSelectedTown(): Town {
        return userSelectedTown
    }

    fun setUserSelectedTown(userSelectedTown: Town) {
        this.userSelectedTown = userSelectedTown
    }

    fun isNewSelectedCity(): Boolean {
        return isNewSelectedCity
    }

    fun setNewSelectedCity(newSelectedCity: Boolean) {
        isNewSelectedCity = newSelectedCity
    }

    fun isNewSelectedTown(): Boolean {
        return isNewSelectedTown
    }

    fun setNewSelectedTown(newSelectedTown: Boolean) {
        isNewSelectedTown = newSelectedTown
    }

    fun getCityList(): List<City> {
        return cityList
    }

    fun setCityList(cityList: List<City>) {
        this.cityList = cityList
    }

    fun getTownList(): ArrayList<Town> {
        return townList
    }

    fun setTownList(townList: ArrayList<Town>) {
        this.townList = townList
    }

    fun getCityId(): Int {
        return cityId
    }

    fun setCityId(cityId: Int) {
        this.cityId = cityId
    }


    fun getCity() = repository.getCity()


    fun getLocalCity()= repository.getLocalCity()

    fun getTown(cityId:Int) = repository.getTownship(cityId)

    fun getLocalTownShip(cityId: Int) = repository.getTownShipList(cityId)

    fun changeAddress(changeAddressData: ChangeAddressData) = repository.changeAddress(changeAddressData)
}
