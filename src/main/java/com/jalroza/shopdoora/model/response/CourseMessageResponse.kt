/*
 * Pairs a course id with a message; both are required and read-only.
 */
package com.jalroza.shopdoora.model.response

data class CourseMessageResponse (
    val courseId: Int,
    val message: String
)
