/*
 * Holds one product's counts, prices, reward settings and status as a mutable value that Java
 * serialization can write.
 */
package com.jalroza.shopdoora.ui.main.productList.model

import com.jalroza.shopdoora.model.SaveRewardProducts
import java.io.Serializable

/**
 * Every parameter has a default, so Product() builds an empty instance; equals, hashCode and copy
 * cover all these properties, and serializing also writes productReward_V2, whose class must be
 * Serializable or writing throws NotSerializableException.
 */
data class Product(
    var count: Int = 0,
    var publishedCount: Int = 0,
    var draftCount: Int = 0,
    var id: Int = 0,
    var name: String = "",
    var productSku: String = "",
    var qty: Int = 0,
    var sku: String = "",
    var url: String = "",
    var originalPrice: Double = 0.0,
    var promotePrice: Double = 0.0,
    var promotePercent: Int = 0,
    var hasFromToPrice: Boolean = false,
    var fromPrice: Double = 0.0,
    var toPrice: Double = 0.0,
    var rewardAmount: Double = 0.0,
    var point: Int = 0,
    var fixedAmount: Double = 0.0,
    var rewardPercent: Int = 0,
    var rewardStartDate: String = "",
    var rewardEndDate: String = "",
    var productRewardId: Int = 0,
    var productStatus: String = "",
    var promoteType: String = "",
    var productReward_V2: SaveRewardProducts = SaveRewardProducts(),
):Serializable {
}
