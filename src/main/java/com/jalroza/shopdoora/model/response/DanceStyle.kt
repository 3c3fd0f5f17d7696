/*
 * A dance style: a numeric id plus a name, with zero and empty defaults.
 */
package com.jalroza.shopdoora.model.response

data class DanceStyle(
    var id: Int = 0,
    var name: String = ""
)
