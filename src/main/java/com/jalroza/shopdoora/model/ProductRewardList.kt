/*
 * Wraps a mutable list of SaveRewardProducts that starts empty by default.
 */
package com.jalroza.shopdoora.model

import java.util.ArrayList

data class ProductRewardList(
    var productRewardList: ArrayList<SaveRewardProducts> = arrayListOf()
)
