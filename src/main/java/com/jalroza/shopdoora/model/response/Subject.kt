/*
 * Holds a subject's id and two names, mutable, defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model.response

data class Subject(
    var id:Int = 0,
    var majorSubject: String = "",
    var minorSubject:String = ""
)
