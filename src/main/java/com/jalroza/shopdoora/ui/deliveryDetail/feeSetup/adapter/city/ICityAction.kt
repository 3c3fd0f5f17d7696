package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city

import com.jalroza.shopdoora.model.UpsertMainCity

/*
onValidCheck is for checking data validity
true be valid and false be invalid
*/

interface ICityAction {
    fun onCityEdit(position: Int,upsertCityRate: UpsertMainCity.UpsertCustomCityRate)
    fun onCityDelete(position: Int,upsertCityRate: UpsertMainCity.UpsertCustomCityRate)
    /**
     * Both adapters pass true on accept, and the position is within the calling adapter.
     */
    fun onFooterAddCity(position: Int,upsertCityRate: UpsertMainCity.UpsertCustomCityRate,isValid:Boolean)
    fun onHeaderAddCity(position: Int,upsertCityRate: UpsertMainCity.UpsertCustomCityRate,isValid:Boolean)
    /**
     * Sent false when a form opens and true on cancel.
     */
    fun onValidCheck(isValid:Boolean)
}
