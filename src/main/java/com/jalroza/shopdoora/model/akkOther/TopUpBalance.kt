/*
 * Has the same fields as CheckId plus a product code and an order number, giving seven mutable
 * Strings that default to empty.
 */
package com.jalroza.shopdoora.model.akkOther

data class TopUpBalance(
    var MerchantId:String="",
    var UserId:String="",
    var ZoneId:String="",
    var TimeStamp:String="",
    var ProductCode:String="",
    var OrderNumber:String="",
    var Signature:String=""
    )
