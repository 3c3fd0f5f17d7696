package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter

import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.ui.base.BaseDiffUtil

class TownShipDiffUtil :BaseDiffUtil<DeliveryDetailMainCityListResponse.TownshipRate>(){
    override fun areItemsTheSame(
        oldItem: DeliveryDetailMainCityListResponse.TownshipRate,
        newItem: DeliveryDetailMainCityListResponse.TownshipRate
    ): Boolean {
        // Identity compares only townshipId. A change to isChecked or
        // serviceAmount therefore counts as a content change, not as a different item.
        return oldItem.townshipId == newItem.townshipId
    }

    override fun areContentsTheSame(
        oldItem: DeliveryDetailMainCityListResponse.TownshipRate,
        newItem: DeliveryDetailMainCityListResponse.TownshipRate
    ): Boolean {
        // This checks every field, so a change to isChecked or serviceAmount
        // counts as a content change.
        return oldItem.isChecked == newItem.isChecked &&
                oldItem.townshipName ==newItem.townshipName && oldItem.townshipId ==newItem.townshipId
                && oldItem.serviceAmount == newItem.serviceAmount
    }

}
