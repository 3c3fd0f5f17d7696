/*
 * Sealed hierarchy of chat entries for an order: a buyer message with a receive date and a seller
 * message with a sent date. A when over OrderChat can cover both kinds without an else branch.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.model

sealed class OrderChat {
    class BuyerMessage(val id: Int = 0,
                       val profile: String = "",
                       val title: String = "",
                       val message: String = "",
                       val receiveDate: String = "") : OrderChat()

    class SellerMessage(val id: Int = 0,
                        val profile: String = "",
                        val title: String = "",
                        val message: String = "",
                        val sentDate: String = "") : OrderChat()
}
