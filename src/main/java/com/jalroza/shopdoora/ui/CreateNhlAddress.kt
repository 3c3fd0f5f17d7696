/*
 * Immutable request data for creating an address, with empty or zero defaults.
 */
package com.jalroza.shopdoora.ui

import java.util.ArrayList

data class CreateNhlAddress (
    val name :String="" ,
    val nhlStateId :Int=0,
    val fullAddress :String="",
    val phoneNumbers : ArrayList<String> =ArrayList()
)
