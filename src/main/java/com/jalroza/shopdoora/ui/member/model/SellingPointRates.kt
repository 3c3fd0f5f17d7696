/*
 * Holds one selling point rate for a config level; all fields default to zero or empty.
 */
package com.jalroza.shopdoora.ui.member.model

data class SellingPointRates (
    var id : Int = 0,
    var configLevelId : Int = 0,
    var configLevelName : String = "",
    var description : String = "",
    var amount : Int = 0,
    var point : Int = 0,
    var statusCode : Int = 0
)
