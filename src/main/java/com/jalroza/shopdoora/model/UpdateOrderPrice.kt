/*
 * Holds an order's fee, tax and discount integers, all defaulting to zero.
 */
package com.jalroza.shopdoora.model

data class UpdateOrderPrice(var orderId: Int = 0, var deliveryFee: Int = 0, var handlingFee: Int = 0, var tax: Int = 0, var discountPercent :Int = 0,var discountPrice:Int = 0 ){

}
