/*
 * Groups the address text with city, town, user and config ids as one value.
 */
package com.jalroza.shopdoora.model

data class ChangeAddressData(
        val address: String,
        val cityId: Int,
        val townId: Int,
        val userId: Int,
        val applicationConfigId: Int
)
