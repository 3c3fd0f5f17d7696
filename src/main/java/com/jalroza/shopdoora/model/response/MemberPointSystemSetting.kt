/*
 * Carries member point system settings as mutable data: three integer type codes and two nested
 * expiry settings, each defaulting to zero, an empty string or a fresh instance.
 */
package com.jalroza.shopdoora.model.response

data class MemberPointSystemSetting(
    var unitType: Int = 0,
    var levelSettingType: Int = 0,
    var expiredSettingType: Int = 0,
    var memberPointExpiredSetting: MemberPointExpiredSetting = MemberPointExpiredSetting(),
    var memberLevelExpiredSetting: MemberLevelExpiredSetting = MemberLevelExpiredSetting()
) {
    /**
     * Pairs an integer value with a period type string; the level expiry setting below follows the
     * same shape.
     */
    data class MemberPointExpiredSetting(
        var memberPointExpiredDate: Int = 0,
        var memberPointExpiredPeriodType: String = ""
    )

    data class MemberLevelExpiredSetting(
        var memberLevelExpiredPeriod: Int = 0,
        var memberLevelExpiredPeriodType: String = ""
    )
}
