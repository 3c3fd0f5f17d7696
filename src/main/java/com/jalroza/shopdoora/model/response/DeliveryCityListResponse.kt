/*
 * One city entry whose id, name and remark have no defaults, so all three must be supplied.
 */
package com.jalroza.shopdoora.model.response

data class DeliveryCityListResponse(
    val id: Int,
    val name: String,
    val remark: String
)
