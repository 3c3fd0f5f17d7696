/*
 * Delivery company record with no defaults, so all ten fields, including the phone number as text,
 * must be supplied.
 */
package com.jalroza.shopdoora.model

data class DeliveryServiceCompany(
    val address: String,
    val cityId: Int,
    val contactPerson: String,
    val extension: String,
    val imageContent: String,
    val email: String,
    val name: String,
    val phNo: String,
    val serviceId: Int,
    val townshipId: Int
)
