/*
 * Holds a member point rate with its point, amount, product count and level id, plus the listed
 * products.
 */
package com.jalroza.shopdoora.ui.member.model

import java.util.ArrayList

data class PointRates (
var memberPointRateId: Int = 0,
var point: Int = 0,
var amount :Int = 0,
var productCount :Int = 0,
var memberPointLevelId :Int = 0,
var pointRateProductList: ArrayList<PointProduct> = ArrayList()
) {
    /**
     * One listed product; its defaults let it be built with no arguments.
     */
    data class PointProduct(
        var productId: Int = 0,
        var productName: String = "",
        var productPrice: Double = 0.0,
        var url: String = ""
    )
}
