/*
 * Has the merchant id, timestamp and signature of CheckBalance plus user and zone ids, all
 * defaulting to empty.
 */
package com.jalroza.shopdoora.model.akkOther

data class CheckId(
    var MerchantId:String="",
    var UserId:String="",
    var ZoneId:String="",
    var TimeStamp:String="",
    var Signature:String=""
    )
