/*
 * A dance level as an id and a name, defaulting to zero and empty.
 */
package com.jalroza.shopdoora.model.response

data class DanceLevel(
    var id: Int = 0,
    var name: String = ""
)
