/*
 * Turns the stored custom city rates for the current product and city into "Edit" upsert entries,
 * saves them in the view model by product then city, and logs them.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.util.showLog

import kotlinx.coroutines.CoroutineScope

internal fun DeliveryDetailVpFrag.setupCityListEditRates(scope: CoroutineScope, map: HashMap<Int, HashMap<Int, List<DeliveryDetailMainCityListResponse.CustomCityRate>>>) {
    val cityUpsertList = mutableListOf<UpsertMainCity.UpsertCustomCityRate>()
    // Map keys are unique, so this filter keeps at most one entry and the loop runs once or not at
    // all.
    val hashCityEditRate = map.filter { viewModel.productId == it.key }
    for ((_, customCityRate) in hashCityEditRate) {
        val data = customCityRate.filter { viewModel.cityId == it.key }
        for ((_, res) in data) {
            for (item in res) {
                val upsertResponse = UpsertMainCity.UpsertCustomCityRate(
                    id = item.id,
                    cityId = item.otherCityId,
                    customCityName = item.receiverCityName,
                    serviceAmount = item.serviceAmount,
                    isActive = true,
                    action = "Edit"
                )
                cityUpsertList += upsertResponse
            }
        }
    }

    // This runs even with no match, which stores an empty list, and the new inner map drops other
    // cities saved under this product. Example: map {5: {7: [a, b]}} with productId 5 and cityId 7
    // gives two "Edit" entries under 5 → 7.
    viewModel.cityUpsertHashList[viewModel.productId] = hashMapOf(viewModel.cityId to cityUpsertList)
    scope.showLog("cityList include${viewModel.cityUpsertHashList[viewModel.productId].toString()}")
}
