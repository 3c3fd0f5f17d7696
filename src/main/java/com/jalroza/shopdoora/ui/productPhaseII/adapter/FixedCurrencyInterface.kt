/*
 * Callback contract reporting a fixed price, from-price or to-price together with a position and a
 * currency id.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

interface FixedCurrencyInterface {
    fun fixedPrice(price: Double, pos: Int, currId: Int)
    fun fixedFromPrice(fromPrice: Double, pos: Int, currId: Int)
    fun fixedToPrice(toPrice: Double, pos: Int, currId: Int)
}
