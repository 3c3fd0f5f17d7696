/*
 * Holds a top-up result: status texts, user, invoice number, money amounts and balance, each
 * defaulting to empty or zero.
 */
package com.jalroza.shopdoora.model.akkOther

data class TopUpResponse(
    var Status:String = "",
    var StatusCode:String = "",
    var Message:String = "",
    var UserName:String = "",
    var InvoiceNumber:String = "",
    var TransactionAmount:Double = 0.0,
    var DiscountRate:Double = 0.0,
    var SellingPrice:Double = 0.0,
    var Balance:Double = 0.0
)
