/*
 * Mutable holder for one basket line's product details, quantity, prices and SKU identifiers;
 * every field has a default, so an empty instance can be built.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit.model

data class Basket(

    var url: String = "",

    var name: String = "",

    var variant: String = "",

    var qty: Int = 0,

    var price: Double = .0,

    var skuId: Int = 0,

    var customProduct: Boolean = false,

    var sku: String = "",

    var id: Int = 0,

    var originalPrice: Double = .0)
