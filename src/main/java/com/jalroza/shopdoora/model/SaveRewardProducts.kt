/*
 * A product offered for reward points, with expiry date, for-sale and free-delivery flags.
 */
package com.jalroza.shopdoora.model

import java.io.Serializable

/**
 * Serializable, so instances can pass through Java object serialization.
 */
data class SaveRewardProducts(
    var productId : Int = 0,
    var point : Int = 0,
    var expiredDate : String = "",
    var isForSale : Boolean = true,
    var isFreeDelivery : Boolean = false,
    var name: String = "",
    var productImgUrl: String = ""
) : Serializable
