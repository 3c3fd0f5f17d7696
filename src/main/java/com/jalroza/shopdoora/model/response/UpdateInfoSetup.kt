/*
 * Mutable record of a titled, sequenced setup entry with default values.
 */
package com.jalroza.shopdoora.model.response

data class UpdateInfoSetup(
    var id: Int = 0,
    var seqNo: Int = 0,
    var title: String = "",
    var description: String = ""
)
