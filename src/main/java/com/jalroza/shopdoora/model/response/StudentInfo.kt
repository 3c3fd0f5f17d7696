/*
 * Holds a student's details as read-only strings, each defaulting to empty.
 */
package com.jalroza.shopdoora.model.response

data class StudentInfo(
    val studentName: String = "",
    val birthday: String = "",
    val education: String = "",
    val nrc: String = "",
    val phoneNumber: String = "",
    val address: String = ""
)
