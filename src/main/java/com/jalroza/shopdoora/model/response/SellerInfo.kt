/*
 * Holds a seller's id, name and customizeRoleId, defaulting to 0 and empty.
 */
package com.jalroza.shopdoora.model.response

data class SellerInfo(
    var id: Int = 0,
    var name: String = "",
    var customizeRoleId: Int = 0,

    )
