/*
 * Wraps a list of city responses in one immutable value holder.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.model

import com.jalroza.shopdoora.model.response.CitiesResponse

data class CityInfo(val cityList: List<CitiesResponse>)
