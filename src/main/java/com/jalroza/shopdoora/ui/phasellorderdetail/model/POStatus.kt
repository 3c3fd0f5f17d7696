/*
 * Holds one status entry with an Int image value, a text and two color-code strings, all mutable.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.model

data class POStatus(var img: Int = 0,
                    var txt: String = "",
                    var colorCode: String = "",
                    var colorCodeForImg: String = "")
