/*
 * Holds the data of a user token response as plain mutable records: a message and role name, plus
 * nested token, user, application and application-setting records. Every property has a default,
 * so each class can be built with no arguments and filled in afterward.
 */
package com.jalroza.shopdoora.model.response

data class UserTokenResponse(
    var message: String = "",
    var token: Token = Token(),
    var user: User = User(),
    var application: Application = Application(),
    var applicationSetting: ApplicationSetting = ApplicationSetting(),
    var roleName: String = ""
) {
    /**
     * accessTokenExpiration is a bare Int with no unit attached and defaults to zero.
     */
    data class Token(
        var accessToken: String = "",
        var accessTokenExpiration: Int = 0,
        var refreshToken: String = ""
    )

    /**
     * roleName appears here as well as on the outer class, and nothing keeps the two values in
     * step.
     */
    data class User(
        var id: Int = 0,
        var phoneNo: String = "",
        var email: String = "",
        var name: String = "",
        var cityId: Int = 0,
        var townshipId: Int = 0,
        var address: String = "",
        var roleId: Int = 0,
        var roleName: String = ""
    )

    /**
     * The address fields are raw strings, empty by default, with no format checking.
     */
    data class Application(
        var applicationCofigId: Int = 0,
        var name: String = "",
        var description: String = "",
        var apiUrl: String = "",
        var apiUrlNew: String = "",
        var apiUrlMemberpointNew: String = "",
        var apiUrlDeliveryNew: String = "",
        var apiUrlAuthNew: String = "",
        var bannerSize: String = "",
        var adSize: String = ""
    )

    /**
     * Every flag defaults to false, so any flag not given at construction stays off.
     */
    data class ApplicationSetting(
        var delivery: Boolean = false,
        var phase2: Boolean = false,
        var categoryLevel: Boolean = false,
        var promotion: Boolean = false,
        var colorCatalog: Boolean = false,
        var isForce: Boolean = false,
        var brand: Boolean = false,
        var memberpoint: Boolean = false,
        var setting: Boolean = false,
        var pushNotification: Boolean = false,
    )
}
