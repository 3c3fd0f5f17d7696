/*
 * Mutable user profile pairing city, township and occupation names with their ids; every field has
 * a default, so partial instances can be built.
 */
package com.jalroza.shopdoora.model.response

data class UserInfo(
    var city: String = "",
    var cityId: Int = 0,
    var createdDate: String = "",
    var id: Int = 0,
    var isActive: Boolean = false,
    var name: String = "",
    var occupation: String = "",
    var occupationId: Int = 0,
    var phoneNo: String = "",
    var township: String = "",
    var townshipId: Int = 0,
    var updatedDate: String = "",
    var userTypeId: Int = 0,
    var url: String = "",
    var address: String = "",
)
