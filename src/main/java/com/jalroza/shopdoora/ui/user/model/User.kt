/*
 * Holds one user's profile, role, activity, image and password fields in a single mutable record,
 * with defaults so any subset can be filled.
 */
package com.jalroza.shopdoora.ui.user.model

/**
 * Every property has a default, so User() builds an empty instance; customizeRoleName and
 * customizeRoleId are never null and start as "" and 0.
 */
data class User(
    var id: Int? = null,
    var name: String? = null,
    var phoneNo: String? = null,
    var url: String? = "",
    var roleId: Int? = null,
    var roleName: String? = "",
    var customizeRoleName: String = "",
    var customizeRoleId: Int = 0,
    var isActive: Boolean = false,
    var lastActiveDate: String? = null,
    var ago: String? = null,
    var createdDate: String? = null,
    var emailOrPhoneNo: String? = null,
    var imageContent: String? = null,
    var extension: String? = null,
    var password: String? = null,

    var roldId: Int? = null,

    var applicationConfigId: Int? = null,
    var userId: Int? = null,
    var oldPassword: String? = null,
    var newPassword: String? = null,
)
