package com.jalroza.shopdoora.model.response

/**
 * The class a student customer belongs to.
 */
data class ClassInfo(
    val className: String = "",
    val classAddress: String = "",
    val blogAccess: Boolean = false
)
