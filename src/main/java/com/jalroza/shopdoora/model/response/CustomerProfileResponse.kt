/*
 * Holds a customer's profile values; phoneNo, isStudent, classInfo and studentInfo take defaults
 * when omitted, with classInfo and studentInfo built by their no-argument constructors.
 */
package com.jalroza.shopdoora.model.response

data class CustomerProfileResponse(
    val address: String,
    val memberLevel: String,
    val memberLevelUrl: String,
    val message: String,
    val name: String,
    val totalPoint: Int,
    val maxPoint: Double,
    val url: String,
    val userId: Int,
    val phoneNo: String = "",
    val isStudent: Boolean = false,
    val classInfo: ClassInfo = ClassInfo(),
    val studentInfo: StudentInfo = StudentInfo()
)
