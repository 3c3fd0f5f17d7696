/*
 * Mutable record of id, text fields, symbol, mmkValue and isActive; defaults are zero, empty text
 * or false, so a new instance starts inactive.
 */
package com.jalroza.shopdoora.model

data class CurrencyDetail(
    var id : Int = 0,
    var url : String = "",
    var name : String = "",
    var description : String = "",
    var symbol : String = "",
    var mmkValue :Double = 0.0,
    var isActive : Boolean = false,
    var createdDate : String = "",
    var createdBy : Int = 0
)
