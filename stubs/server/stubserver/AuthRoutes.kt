/*
 * Answers the seller sign-in and account requests from the shared store. A sign-in finds the user
 * by email or phone number and compares the stored password. On a match it saves a fresh random
 * token on that user row. It then replies with the user, the shop and service addresses, all built
 * on this server's own url.
 */
package stubserver

import com.google.gson.JsonObject
import java.util.UUID

/** The text the app looks for in a login reply whose password is wrong. */
const val WRONG_PASSWORD = "**စကားဝှက် မှားယွင်းနေပါသည်။"

/** Sign-in and the seller's own account, under the auth service's /auth/api/. */
fun authRoutes(server: ShopServer) {
    val store = server.store

    server.post("/auth/api/Auth/v2/sellerLogin") { call ->
        val login = call.json
        val name = login.get("emailOrPhoneNo")?.asString ?: ""
        val user = store.table("users").firstOrNull { it.get("email")?.asString == name || it.get("phoneNo")?.asString == name }
            ?: throw HttpError(404, "User not found")
        if (user.get("password").asString != login.get("password")?.asString) {
            return@post mapOf("message" to WRONG_PASSWORD)
        }
        val token = UUID.randomUUID().toString()
        user.addProperty("token", token)
        val shop = store.get("applications", user.get("applicationConfigId").asInt)
        mapOf(
            "message" to "Success",
            "token" to mapOf("accessToken" to token, "accessTokenExpiration" to 3600, "refreshToken" to ""),
            "user" to userView(user),
            "application" to mapOf(
                "applicationCofigId" to shop.get("id").asInt,
                "name" to shop.get("name").asString,
                "description" to (shop.get("description")?.asString ?: ""),
                "apiUrl" to server.url,
                "apiUrlNew" to server.url,
                "apiUrlAuthNew" to server.url + "auth/",
                "apiUrlDeliveryNew" to server.url + "delivery/",
                "apiUrlMemberpointNew" to server.url + "memberpoint/",
                "bannerSize" to (shop.get("bannerSize")?.asString ?: ""),
                "adSize" to (shop.get("adSize")?.asString ?: "")
            ),
            "applicationSetting" to shop.getAsJsonObject("applicationSetting"),
            "roleName" to user.get("roleName").asString
        )
    }

    server.get("/auth/api/Auth/myaccount") { call ->
        val user = store.get("users", call.qInt("Id"))
        mapOf(
            "id" to user.get("id").asInt,
            "name" to user.get("name").asString,
            "phoneNo" to user.get("phoneNo").asString,
            "address" to (user.get("address")?.asString ?: ""),
            "cityId" to (user.get("cityId")?.asInt ?: 0),
            "townId" to (user.get("townshipId")?.asInt ?: 0),
            "cityName" to (store.find("cities", user.get("cityId")?.asInt ?: 0)?.get("name")?.asString ?: ""),
            "townName" to (store.find("towns", user.get("townshipId")?.asInt ?: 0)?.get("name")?.asString ?: ""),
            "url" to (user.get("url")?.asString?.let { if (it.startsWith("logos/")) "${server.url}files/$it" else it } ?: ""),
            // the user type, not the role: the shop's staff (Admin, Staff) are its sellers
            "userTypeName" to if (user.get("roleName").asString == "Buyer") "Buyer" else "Seller"
        )
    }
}

/** A user row as the app sees it: no password or token. */
fun userView(user: JsonObject): JsonObject = user.deepCopy().apply {
    remove("password")
    remove("token")
}
