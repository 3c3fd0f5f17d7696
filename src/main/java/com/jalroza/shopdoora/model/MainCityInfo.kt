/*
 * Pairs one main city's delivery details with its list of township responses in a single immutable
 * value.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.model.response.TownShipsResponse

data class MainCityInfo(
  val townShipList : List<TownShipsResponse>,
  val mainCityInfo : DeliveryDetailMainCityListResponse,
)
