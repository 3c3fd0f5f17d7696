/*
 * Groups a member's user details, level, points and student flag with a status code and message;
 * all properties have defaults.
 */
package com.jalroza.shopdoora.ui.member.model

import com.jalroza.shopdoora.model.response.UserInfo

data class MemberUserInfo(
    var userInfo: UserInfo = UserInfo(),
    var userId: Int = 0,
    var memberLevel: String = "",
    var memberLevelUrl: String = "",
    var totalPoint: Int = 0,
    var pointRate: Int = 0,
    var maxPoint: Int = 0,
    var isStudent: Boolean = false,
    var statusCode: Int = 0,
    var message: String = ""
)
