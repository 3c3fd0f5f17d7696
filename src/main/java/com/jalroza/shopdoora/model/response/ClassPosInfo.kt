package com.jalroza.shopdoora.model.response

/**
 * The class bought in a class order, as the POS voucher shows it.
 */
data class ClassPosInfo(
    var id: Int = 0,
    var className: String = "",
    var fee: Int = 0
)
