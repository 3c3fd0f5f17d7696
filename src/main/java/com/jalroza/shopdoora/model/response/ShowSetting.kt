/*
 * Pairs an applicationName with the isbool flag, defaulting to empty and false.
 */
package com.jalroza.shopdoora.model.response

data class ShowSetting(
    var applicationName:String="",
    var isbool:Boolean=false)
