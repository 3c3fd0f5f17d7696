/*
 * Single-method callback that receives an Int position.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

interface PagerInterface {
    fun onNextClickPos(pos: Int)
}
