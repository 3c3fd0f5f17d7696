package stubserver

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The main tabs and account screens: forgot password (code, verify, new password), change
 * password and address, cities and townships, product delete / status and the search lists.
 */
fun mainRoutes(server: ShopServer) {
    val store = server.store

    fun userByEmailOrPhone(value: String): JsonObject? =
        store.table("users").firstOrNull { it.get("email")?.asString == value || it.get("phoneNo")?.asString == value }

    /** A new six-digit code, kept on the user row (the "SMS" the seller would receive). */
    fun newCode(user: JsonObject): String {
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        user.addProperty("otp", code)
        user.addProperty("otpVerified", false)
        return code
    }

    fun tokenReply(user: JsonObject, message: String): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        user.addProperty("token", token)
        val shop = store.get("applications", user.get("applicationConfigId").asInt)
        return mapOf(
            "message" to message,
            "token" to mapOf("accessToken" to token, "accessTokenExpiration" to 3600, "refreshToken" to ""),
            "user" to userView(user),
            "appConfigId" to shop.get("id").asInt,
            "applicaitonName" to shop.get("name").asString
        )
    }

    server.post("/auth/api/Auth/forgotpasswordseller") { call ->
        val value = call.q("EmailorPhone") ?: ""
        val user = userByEmailOrPhone(value) ?: throw HttpError(404, "No account with $value")
        newCode(user)
        tokenReply(user, "A code was sent to $value")
    }

    server.post("/auth/api/Auth/verifycode") { call ->
        val body = call.json
        val user = store.get("users", body.get("userId").asInt)
        if (user.get("otp")?.asString.isNullOrEmpty() || user.get("otp").asString != body.get("code")?.asString)
            throw HttpError(400, "The code is not correct")
        user.addProperty("otpVerified", true)
        mapOf("message" to "Verified", "user" to userView(user))
    }

    server.post("/auth/api/Auth/resendcode") { call ->
        val body = call.json
        val user = store.get("users", body.get("userId").asInt)
        newCode(user)
        mapOf("message" to "A new code was sent to ${body.get("emailOrPhoneNo")?.asString}", "user" to userView(user))
    }

    // After a verified code (forgot password), by the signed-in seller for their own account, or
    // by a signed-in seller (admin) of the same app for one of its buyers (customer profile).
    server.post("/auth/api/Auth/passwordreset") { call ->
        val body = call.json
        val user = userByEmailOrPhone(body.get("emailOrPhoneNo")?.asString ?: "")
            ?: throw HttpError(404, "No such account")
        if (user.get("applicationConfigId").asInt != body.get("applicationConfigId")?.asInt)
            throw HttpError(404, "No such account")
        val verified = user.get("otpVerified")?.asBoolean == true
        val sellerOfBuyer = call.user?.get("roleId")?.asInt == 1 && user.get("roleId")?.asInt == 3 &&
            call.user.get("applicationConfigId").asInt == user.get("applicationConfigId").asInt
        if (!verified && !sellerOfBuyer && call.user?.get("id")?.asInt != user.get("id").asInt) throw HttpError(401, "Unauthorized")
        user.addProperty("password", body.get("password").asString)
        user.remove("otp")
        user.addProperty("otpVerified", false)
        tokenReply(user, "Password changed")
    }

    server.post("/auth/api/Auth/addandchangeuseraddress") { call ->
        val seller = call.seller()
        val body = call.json
        if (body.get("userId").asInt != seller.get("id").asInt) throw HttpError(403, "Not your account")
        val town = store.get("towns", body.get("townId").asInt)
        if (town.get("cityId").asInt != body.get("cityId").asInt) throw HttpError(400, "The township is not in that city")
        seller.addProperty("address", body.get("address").asString)
        seller.addProperty("cityId", body.get("cityId").asInt)
        seller.addProperty("townshipId", body.get("townId").asInt)
        mapOf("message" to "Address changed")
    }

    // Cities and townships: the shop service wraps them, the delivery service lists them.
    server.get("/api/Miscellaneous/GetCity") { _ -> mapOf("cityList" to store.table("cities")) }
    server.get("/api/Miscellaneous/GetTownShip") { call ->
        mapOf("townList" to store.table("towns").filter { it.get("cityId").asInt == call.qInt("CityId") })
    }
    server.get("/delivery/api/Delivery/GetCity") { _ -> store.table("cities") }
    server.get("/delivery/api/Delivery/GetTownship") { call ->
        store.table("towns").filter { it.get("cityId").asInt == call.qInt("CityId") }
    }

    server.put("/api/Product/DeleteProduct") { call ->
        call.seller()
        val id = call.json.get("productId").asInt
        if (!store.delete("products", id)) throw HttpError(404, "Product $id not found")
        mapOf("message" to "Deleted")
    }

    server.post("/api/Product/UpdateProductStatus") { call ->
        call.seller()
        val product = store.get("products", call.qInt("ProductId"))
        val status = call.q("ProductStatus") ?: ""
        if (status != "Draft" && status != "Published") return@post mapOf("statusCode" to 400, "message" to "Unknown status $status")
        product.addProperty("productStatus", status)
        mapOf("statusCode" to 200, "message" to "Product is $status")
    }

    server.get("/api/Miscellaneous/GetMainCategory") { call ->
        val seller = call.seller()
        store.table("categories").filter { (it.get("applicationConfigId")?.asInt ?: 0) == seller.get("applicationConfigId").asInt }.map { c ->
            c.deepCopy().apply {
                add("subCategory", server.tree(store.table("subCategories").filter { it.get("mainCategoryId").asInt == c.get("id").asInt }))
            }
        }
    }
    server.get("/api/Miscellaneous/GetTag") { call ->
        call.seller()
        store.table("tags")
    }
}
