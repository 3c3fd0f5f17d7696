/*
 * Holds a mutable record of nullable fields that all default to null except appConfigId, which
 * defaults to 0, so an instance can be built empty and filled in later.
 */
package com.jalroza.shopdoora.ui.delivery.model

/**
 * As a data class, its equality, hashCode, toString and copy cover all fifteen constructor
 * properties.
 */
data class DeliveryType(var id: Int? = null,
                   var name: String? = null,
                   var imgPath: String? = null,
                   var serviceId: Int? = null,
                   var imageContent: String? = null,
                   var extension: String? = null,
                   var cityId: Int? = null,
                   var cityName: String? = null,
                   var email: String? = null,
                   var townshipId: Int? = null,
                   var townshipName: String? = null,
                   var address: String? = null,
                   var phNo: String? = null,
                   var contactPerson: String? = null,
                   var appConfigId: Int =0)
