/*
 * Supplies the four navigation actions out of the create-order screen, to the basket, custom
 * product, product and barcode scanner screens. Each is an argument-free ActionOnlyNavDirections
 * that wraps its action id. CreateOrderFragment navigates with these same ids directly rather than
 * through these functions.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

public class CreateOrderFragmentDirections private constructor() {
  public companion object {
    public fun actionCreateOrderFragmentToBasketFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createOrderFragment_to_basketFragment)

    public fun actionCreateOrderFragmentToCustomProductFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createOrderFragment_to_customProductFragment)

    public fun actionCreateOrderFragmentToNormalProductFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createOrderFragment_to_normalProductFragment)

    public fun actionCreateOrderFragmentToBarCodeScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createOrderFragment_to_barCodeScannerFragment)
  }
}
