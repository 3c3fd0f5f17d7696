package com.jalroza.shopdoora.model.response

/**
 * The class bought in a class order, as the A4 voucher shows it.
 */
data class ClassInfos(
    var className: String = "",
    var fee: Double = 0.0
)
