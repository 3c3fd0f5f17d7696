/*
 * Holds an id, a bindCourseId and a name, each defaulting to zero or empty.
 */
package com.jalroza.shopdoora.model.response

data class AllCourse(
    val id : Int = 0,
    val bindCourseId: Int = 0,
    val name : String = ""
)
