/*
 * Response body with a message and ref, both mutable, non-null and defaulted.
 */
package com.jalroza.shopdoora.model.response

data class DeleteSkuResponse(
    var message: String = "",
    var ref: String = ""
)
