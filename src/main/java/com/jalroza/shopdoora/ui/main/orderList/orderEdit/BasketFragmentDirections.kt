/*
 * Supplies the navigation actions that lead out of the basket screen, with one factory per
 * destination: customer note, customer info, delivery, payment, new address, product and barcode
 * scanner. Each returns an ActionOnlyNavDirections that holds only the action id, so no arguments
 * travel with the move. Callers pass the result to NavController.navigate.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
public class BasketFragmentDirections private constructor() {
  public companion object {
    public fun actionBasketFragmentToCustomerNoteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_customerNoteFragment)

    public fun actionBasketFragmentToCustomerInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_customerInfoFragment)

    public fun actionBasketFragmentToDeliveryOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_deliveryOrderFragment)

    public fun actionBasketFragmentToPaymentOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_paymentOrderFragment)

    public fun actionBasketFragmentToNewAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_newAddressFragment)

    public fun actionBasketFragmentToNormalProductFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_normalProductFragment)

    public fun actionBasketFragmentToBarCodeScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_barCodeScannerFragment)
  }
}
