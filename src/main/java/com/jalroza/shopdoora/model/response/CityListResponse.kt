/*
 * Wraps a list of City rows; the list is empty when built without arguments.
 */
package com.jalroza.shopdoora.model.response

data class CityListResponse(
    val cityList: List<City> = listOf()
)
