/*
 * Tells a list differ when two custom city rates are the same entry and when a row needs
 * redrawing. The same-item check also requires equal city id, name and amount, so any edit to
 * those counts as a different item; the contents check ignores id.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city

import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class CityDiffUtil : BaseDiffUtil<DeliveryDetailMainCityListResponse.CustomCityRate>() {
    override fun areItemsTheSame(
        oldItem: DeliveryDetailMainCityListResponse.CustomCityRate,
        newItem: DeliveryDetailMainCityListResponse.CustomCityRate
    ): Boolean {
        return (oldItem.id==newItem.id)
                && (oldItem.otherCityId==newItem.otherCityId)
                && (oldItem.receiverCityName==newItem.receiverCityName)
                && (oldItem.serviceAmount==newItem.serviceAmount)

    }

    override fun areContentsTheSame(
        oldItem: DeliveryDetailMainCityListResponse.CustomCityRate,
        newItem: DeliveryDetailMainCityListResponse.CustomCityRate
    ): Boolean {
        return (oldItem.otherCityId==newItem.otherCityId)
                && (oldItem.receiverCityName==newItem.receiverCityName)
                && (oldItem.serviceAmount==newItem.serviceAmount)
    }
}
