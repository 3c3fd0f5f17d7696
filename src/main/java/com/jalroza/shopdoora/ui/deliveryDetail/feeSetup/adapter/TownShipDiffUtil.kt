package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter

import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class TownShipDiffUtil :BaseDiffUtil<DeliveryDetailMainCityListResponse.TownshipRate>(){
    override fun areItemsTheSame(
        oldItem: DeliveryDetailMainCityListResponse.TownshipRate,
        newItem: DeliveryDetailMainCityListResponse.TownshipRate
    ): Boolean {
        // Identity compares every field, not just townshipId. A change to isChecked or
        // serviceAmount therefore counts as a different item, not as a content change.
        return oldItem.townshipId == newItem.townshipId && oldItem.isChecked == newItem.isChecked &&
                oldItem.townshipName ==newItem.townshipName && oldItem.townshipId ==newItem.townshipId
                && oldItem.serviceAmount == newItem.serviceAmount
    }

    override fun areContentsTheSame(
        oldItem: DeliveryDetailMainCityListResponse.TownshipRate,
        newItem: DeliveryDetailMainCityListResponse.TownshipRate
    ): Boolean {
        // This checks the same fields as areItemsTheSame, so it is always true whenever that one
        // is true.
        return oldItem.isChecked == newItem.isChecked &&
                oldItem.townshipName ==newItem.townshipName && oldItem.townshipId ==newItem.townshipId
                && oldItem.serviceAmount == newItem.serviceAmount
    }

}
