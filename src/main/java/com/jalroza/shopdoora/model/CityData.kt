/*
 * Wraps a single city id as a data-class value.
 */
package com.jalroza.shopdoora.model

data class CityData(
        val cityId: Int)
