/*
 * Wraps one required course id; unlike the other models it has no default value.
 */
package com.jalroza.shopdoora.model

data class CourseDeleteId(
    val courseId: Int
)
