/*
 * A mutable record with title, description, creation info and applicationConfigId, where every
 * field has a non-null default.
 */
package com.jalroza.shopdoora.model.response

data class InfoSetupResponse(
    var id: Int = 0,
    var serNo: Int = 0,
    var title: String = "",
    var description: String = "",
    var createdDate: String = "",
    var createdBy: Int = 0,
    var applicationConfigId: Int = 0
)
