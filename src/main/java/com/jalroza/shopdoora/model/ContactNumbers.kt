/*
 * Holds a phone number string and an isNew flag, defaulting to empty and false.
 */
package com.jalroza.shopdoora.model

data class ContactNumbers(var phno:String="",var isNew:Boolean=false)
