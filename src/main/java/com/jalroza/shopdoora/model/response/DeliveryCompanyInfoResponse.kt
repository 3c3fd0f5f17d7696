/*
 * Holds a delivery company's contact, location and image details; every property is nullable and
 * defaults to null, so any field may be absent.
 */
package com.jalroza.shopdoora.model.response

data class DeliveryCompanyInfoResponse(

    val address: String? = null,
    val cityId: Int? = null,
    val cityName: String? = null,
    val contactPerson: String? = null,
    val email: String? = null,
    val id: Int? = null,
    val imgPath: String? = null,
    val name: String? = null,
    val phNo: String? = null,
    val townshipId: Int? = null,
    val townshipName: String? = null

)
