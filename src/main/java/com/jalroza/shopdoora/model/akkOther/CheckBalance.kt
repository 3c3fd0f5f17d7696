/*
 * Carries a merchant id, a timestamp and a signature, each a mutable String defaulting to empty.
 */
package com.jalroza.shopdoora.model.akkOther

data class CheckBalance(
    var MerchantId:String="",
    var TimeStamp:String="",
    var Signature:String=""
    )
