/*
 * Wraps each of three navigation action ids from this screen in an ActionOnlyNavDirections, which
 * carries no arguments. The private constructor leaves the companion functions as the only entry;
 * FirstPageOrderFragment passes the same ids straight to navigate.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class FirstPageOrderFragmentDirections private constructor() {
  companion object {
    public fun actionFirstPageOrderFragmentToCreateOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstPageOrderFragment_to_createOrderFragment)

    public fun actionFirstPageOrderFragmentToCustomProductFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstPageOrderFragment_to_customProductFragment)

    public fun actionFirstPageOrderFragmentToBarCodeScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstPageOrderFragment_to_barCodeScannerFragment)
  }
}
