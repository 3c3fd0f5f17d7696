/*
 * Pairs one delivery company's info response with its list of city responses; neither has a
 * default value.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.DeliveryCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryCompanyInfoResponse

data class DeliveryDetailInfo(
    val info: DeliveryCompanyInfoResponse,
    val cityList: List<DeliveryCityListResponse>
)
