/*
 * Request data for updating the address that addressId selects; the phones go in phoneNumberList.
 */
package com.jalroza.shopdoora.ui

import java.util.ArrayList

data class UpdateNhlAddress (
    val addressId:Int=0,
    val name :String="" ,
    val nhlStateId :Int=0,
    val fullAddress :String="",
    val phoneNumberList : ArrayList<String> =ArrayList()
)
