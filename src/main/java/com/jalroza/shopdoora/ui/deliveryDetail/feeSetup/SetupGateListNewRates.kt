/*
 * Converts the gate rates held for the current product into "New" gate upsert entries, stores the
 * list in the view model under the product id and logs it.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.model.response.DeliveryDetailOtherCityResponse
import com.jalroza.shopdoora.util.showLog

import kotlinx.coroutines.CoroutineScope

internal fun DeliveryDetailVpFrag.setupGateListNewRates(scope: CoroutineScope, map: HashMap<Int, List<DeliveryDetailOtherCityResponse.GateRate>>) {
    val gateUpsertList = mutableListOf<UpsertOtherCity.GateRate>()
    // Keys are unique, so at most one list survives this filter. With no match, the loop body
    // never runs and nothing is logged.
    val hashGateNewRate = map.filter { viewModel.productId == it.key }

    for ((_, response) in hashGateNewRate) {
        for (rate in response) {
            // Each source rate's receiver city name becomes the gate name.
            val upsertRate = UpsertOtherCity.GateRate(
                action = "New",
                gateName = rate.receiverCityName,
                id = rate.id,
                serviceAmount = rate.serviceAmount
            )
            gateUpsertList += upsertRate
        }
        // Replaces only this product's entry, keeping other products. Runs only when a key matched;
        // otherwise the previous map stays.
        viewModel.gateUpsertHashList[viewModel.productId] = gateUpsertList
        scope.showLog("model ${viewModel.gateUpsertHashList[viewModel.productId].toString()}")

    }

}
