/*
 * Builds "New" upsert entries from the custom city rates stored for the current product and city,
 * then saves them in the view model by product, then city.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse

internal fun DeliveryDetailVpFrag.setupCityListNewRates(map: HashMap<Int, HashMap<Int, List<DeliveryDetailMainCityListResponse.CustomCityRate>>>) {
    val cityUpsertList = mutableListOf<UpsertMainCity.UpsertCustomCityRate>()
    val hashCityNewRate = map.filter { viewModel.productId == it.key }
    for ((_, customCityRate) in hashCityNewRate) {
        val data = customCityRate.filter { viewModel.cityId == it.key }
        for ((_, res) in data) {
            for (item in res) {
                // isActive is set to true for every entry, whatever the source rate holds.
                val upsertResponse = UpsertMainCity.UpsertCustomCityRate(
                    id = item.id,
                    cityId = item.otherCityId,
                    customCityName = item.receiverCityName,
                    serviceAmount = item.serviceAmount,
                    isActive = true,
                    action = "New"
                )
                cityUpsertList += upsertResponse
            }
        }
    }

    // This runs even when nothing matched, so an empty list is stored, and the fresh inner map
    // replaces any other city saved for this product.
    viewModel.cityUpsertHashList[viewModel.productId] = hashMapOf(viewModel.cityId to cityUpsertList)

}
