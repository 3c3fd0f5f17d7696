/*
 * Registers the seller settings routes on a ShopServer, each keeping its rows as JSON objects in
 * server.store tables and resolving the signed-in seller through call.seller(). Most routes keep
 * to the seller's shop: mine() filters a table by the seller's applicationConfigId, and owned()
 * answers 404 both for a missing id and for another shop's row, so the edit and delete routes
 * check ownership before they write. The product type routes check only that a seller is signed in
 * and read and write one table shared by every shop.
 */
package stubserver

import com.google.gson.JsonObject

/**
 * The seller's small settings screens: policies, seller users and roles, role permissions,
 * buyer display settings, push notifications to buyers, delivery product types and delivery
 * companies. Rows belong to the signed-in seller's application (applicationConfigId).
 */
fun ordersRoutes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun mine(table: String, call: Call): List<JsonObject> {
        val app = appOf(call)
        return store.table(table).filter { it.get("applicationConfigId")?.asInt == app }
    }
    fun owned(table: String, id: Int, call: Call): JsonObject {
        val row = store.find(table, id)
        if (row == null || row.get("applicationConfigId")?.asInt != appOf(call)) throw HttpError(404, "Not found")
        return row
    }
    fun str(o: JsonObject, name: String): String? = o.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject, name: String): Int? = o.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun ok(message: String) = mapOf("statusCode" to 200, "message" to message, "ref" to "")

    // ---- policies (Miscellaneous) ----
    server.get("/api/Miscellaneous/GetPolicy") { call -> mine("policies", call).sortedBy { int(it, "id") } }
    server.post("/api/Miscellaneous/CreatePolicy") { call ->
        val body = call.json
        if (str(body, "title").isNullOrBlank()) throw HttpError(400, "Title is required")
        store.insert("policies", JsonObject().apply {
            addProperty("title", str(body, "title")); addProperty("description", str(body, "description"))
            addProperty("seqNo", int(body, "seqNo")); addProperty("createdDate", stamp()); addProperty("createdBy", call.seller().get("id").asInt)
            addProperty("applicationConfigId", appOf(call))
        })
        null
    }
    server.post("/api/Miscellaneous/UpdatePolicy") { call ->
        val body = call.json
        val row = owned("policies", int(body, "id") ?: 0, call)
        row.addProperty("title", str(body, "title")); row.addProperty("description", str(body, "description"))
        null
    }
    server.post("/api/Miscellaneous/DeletePolicy") { call ->
        owned("policies", call.qInt("Id"), call)
        store.delete("policies", call.qInt("Id")); null
    }

    // ---- seller users and roles (auth service) ----
    fun roleName(id: Int?): String? = store.find("roles", id ?: 0)?.let { str(it, "name") }
    fun userRow(u: JsonObject) = JsonObject().apply {
        for (f in listOf("id", "name", "phoneNo", "url", "roleId", "roleName", "customizeRoleId", "isActive",
            "lastActiveDate", "ago", "createdDate", "applicationConfigId")) u.get(f)?.let { add(f, it) }
        addProperty("customizeRoleName", roleName(int(u, "customizeRoleId")) ?: "")
        if (str(u, "lastActiveDate") == null) addProperty("lastActiveDate", "0001-01-01T00:00:00") // never active
    }
    // the shop's own staff: its buyers (role 3) are users of the shop too, but no sellers
    fun sellers(call: Call) = store.table("users").filter { it.get("applicationConfigId")?.asInt == appOf(call) && int(it, "roleId") != 3 }

    server.get("/auth/api/Auth/GetSellerList") { call -> sellers(call).map { userRow(it) } }
    server.get("/auth/api/Auth/GetRole") { call -> mine("roles", call).map { mapOf("id" to int(it, "id"), "name" to str(it, "name")) } }
    server.get("/auth/api/Auth/GetSellerInfo") { call ->
        userRow(sellers(call).firstOrNull { int(it, "id") == call.qInt("userId") } ?: throw HttpError(404, "User not found"))
    }
    server.post("/auth/api/Auth/CreateUserByAdmin") { call ->
        val body = call.json
        val login = str(body, "emailOrPhoneNo") ?: ""
        if (store.table("users").any { str(it, "email") == login || str(it, "phoneNo") == login })
            throw HttpError(400, "This email or phone is already used")
        val user = store.insert("users", JsonObject().apply {
            addProperty("name", str(body, "name"))
            if (login.contains("@")) addProperty("email", login) else addProperty("phoneNo", login)
            addProperty("password", str(body, "password"))
            addProperty("roleId", int(body, "roldId")); addProperty("roleName", if (int(body, "roldId") == 1) "Admin" else "Staff")
            addProperty("customizeRoleId", int(body, "customizeRoleId") ?: 0)
            addProperty("url", ""); addProperty("isActive", false); addProperty("createdDate", stamp())
            addProperty("lastActiveDate", stamp()); addProperty("applicationConfigId", appOf(call))
        })
        // the photo sent with the new user is kept and served as its url
        str(body, "imageContent")?.takeIf { it.isNotEmpty() }?.let {
            user.addProperty("url", keepFile(server, "users/${int(user, "id")}.${str(body, "extension") ?: "jpg"}", it))
        }
        null
    }
    server.post("/auth/api/Auth/UpdateUserByAdmin") { call ->
        val body = call.json
        val row = sellers(call).firstOrNull { int(it, "id") == int(body, "userId") } ?: throw HttpError(404, "User not found")
        val newPassword = str(body, "newPassword")
        row.addProperty("name", str(body, "name"))
        row.addProperty("customizeRoleId", int(body, "customizeRoleId") ?: 0)
        int(body, "roleId")?.let { row.addProperty("roleId", it) }
        if (!newPassword.isNullOrEmpty()) row.addProperty("password", newPassword)
        null
    }
    server.delete("/auth/api/Auth/DeleteUser") { call ->
        val id = call.qInt("userId")
        if (id == call.seller().get("id").asInt) throw HttpError(400, "You cannot delete yourself")
        sellers(call).firstOrNull { int(it, "id") == id } ?: throw HttpError(404, "User not found")
        store.delete("users", id); null
    }

    // ---- role permissions: admins may do everything, other roles what rolePermissions allows ----
    server.get("/api/RoleAuthentication/IsAuthorizedUser") { call ->
        val user = call.seller()
        int(user, "roleId") == 1 || store.table("rolePermissions").any {
            int(it, "customizeRoleId") == int(user, "customizeRoleId") &&
                str(it, "moduleName") == call.q("moduleName") && str(it, "actionName") == call.q("actionName")
        }
    }

    // ---- buyer display settings (sold count, wish count, member point) ----
    fun setting(call: Call, key: String) = mapOf(
        "applicationName" to str(store.get("applications", appOf(call)), "name"),
        "isbool" to (store.get("applications", appOf(call)).get(key)?.asBoolean ?: false)
    )
    fun setSetting(call: Call, key: String, param: String): Any {
        if (call.qInt("applicationConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        store.get("applications", appOf(call)).addProperty(key, call.q(param).toBoolean())
        return ok("Successfully updated.")
    }
    server.get("/auth/api/Auth/GetSoldCountSetting") { call -> setting(call, "showSoldCount") }
    server.get("/auth/api/Auth/GetWishListCountSetting") { call -> setting(call, "showWishCount") }
    server.get("/auth/api/Auth/GetMemberPointSetting") { call -> setting(call, "showMemberPoint") }
    server.post("/auth/api/Auth/SetSoldCountSetting") { call -> setSetting(call, "showSoldCount", "IsWishListAndSoldCount") }
    server.post("/auth/api/Auth/SetWishListCountSetting") { call -> setSetting(call, "showWishCount", "IsWishListAndSoldCount") }
    server.post("/auth/api/Auth/SetMemberPointSetting") { call -> setSetting(call, "showMemberPoint", "IsMemberpoint") }

    // ---- push notifications to buyers ----
    server.get("/api/Miscellaneous/GetPushNotificationList") { call ->
        page(mine("pushNotifications", call).sortedByDescending { int(it, "id") }, call)
    }
    server.get("/api/Miscellaneous/GetProductBySku") { call ->
        val sku = call.q("Sku") ?: ""
        val product = store.table("products").firstOrNull { str(it, "sku").equals(sku, true) }
            ?: throw HttpError(404, "No product with SKU $sku")
        mapOf("name" to str(product, "name"))
    }
    server.post("/api/Miscellaneous/CreatePushNotification") { call ->
        val body = call.json
        if (str(body, "title").isNullOrBlank() || str(body, "description").isNullOrBlank())
            throw HttpError(400, "Title and description are required")
        val sku = str(body, "skuId") ?: ""
        val link = str(body, "link") ?: ""
        val product = if (link.isEmpty()) null else store.table("products").firstOrNull { str(it, "sku").equals(sku, true) }
            ?: throw HttpError(400, "No product with SKU $sku")
        store.insert("pushNotifications", JsonObject().apply {
            addProperty("title", str(body, "title")); addProperty("body", str(body, "description"))
            addProperty("redirectAction", link); addProperty("sku", if (product == null) "" else sku)
            addProperty("productName", product?.let { str(it, "name") } ?: "")
            addProperty("notificationDate", stamp()); addProperty("count", mine("members", call).size)
            addProperty("applicationConfigId", appOf(call))
        })
        ok("Notification sent.")
    }

    // ---- delivery product types and delivery companies (delivery service) ----
    server.get("/delivery/api/Delivery/GetProductType") { call -> call.seller(); store.table("productTypes").sortedBy { int(it, "id") } }
    server.post("/delivery/api/Delivery/CreateProductType") { call ->
        call.seller()
        val name = call.q("ProductName") ?: ""
        if (name.isBlank()) throw HttpError(400, "Name is required")
        if (store.table("productTypes").any { str(it, "name").equals(name, true) }) throw HttpError(400, "$name already exists")
        store.insert("productTypes", JsonObject().apply { addProperty("name", name) }); null
    }
    server.post("/delivery/api/Delivery/UpdateProductType") { call ->
        call.seller(); store.get("productTypes", call.qInt("Id")).addProperty("name", call.q("ProductName")); null
    }
    server.post("/delivery/api/Delivery/RemoveProductType") { call ->
        call.seller(); store.get("productTypes", call.qInt("Id")); store.delete("productTypes", call.qInt("Id")); null
    }
    fun company(row: JsonObject) = row.deepCopy().apply {
        addProperty("imgPath", servedUrl(server, str(row, "imgPath") ?: ""))
        addProperty("cityName", store.find("cities", int(row, "cityId") ?: 0)?.let { str(it, "name") })
        addProperty("townshipName", store.find("towns", int(row, "townshipId") ?: 0)?.let { str(it, "name") })
        addProperty("appConfigId", int(row, "applicationConfigId"))
    }
    server.get("/delivery/api/Delivery/GetDeliveryService") { call ->
        if (call.qInt("AppConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        mine("deliveryServices", call).map { company(it) }
    }
    server.get("/delivery/api/Delivery/GetDeliveryServiceDetail") { call ->
        company(owned("deliveryServices", call.qInt("DeliveryServiceId"), call))
    }
    server.post("/delivery/api/Delivery/RemoveDeliveryServiceCompany") { call ->
        owned("deliveryServices", call.qInt("DeliveryServiceId"), call)
        store.delete("deliveryServices", call.qInt("DeliveryServiceId")); null
    }

    // ---- points given to a buyer whose QR code the seller scanned ----
    fun member(userId: Int, call: Call): JsonObject =
        mine("members", call).firstOrNull { int(it, "userId") == userId } ?: throw HttpError(404, "User not found")
    server.get("/auth/api/Auth/getuserinfo") { call ->
        if (call.qInt("applicationConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        val m = member(call.qInt("userId"), call)
        mapOf("id" to int(m, "userId"), "name" to str(m, "name"), "isActive" to true, "city" to "", "cityId" to 0, "createdDate" to "")
    }
    server.post("/memberpoint/api/MemberPoint/ReceivePointFromSeller") { call ->
        val body = call.json
        if (int(body, "sellerId") != call.seller().get("id").asInt || int(body, "applicationConfigId") != appOf(call))
            throw HttpError(403, "Not your shop")
        val point = int(body, "receivePoint") ?: 0
        if (point <= 0) throw HttpError(400, "Point must be more than 0")
        val m = member(int(body, "userId") ?: 0, call)
        store.insert("pointHistory", JsonObject().apply {
            addProperty("userId", int(m, "userId")); addProperty("point", point); addProperty("pointTypeName", "Received from Seller")
            addProperty("configMemberPointTypeId", 4)
            addProperty("levelName", store.find("memberLevels", int(m, "configLevelId") ?: 0)?.let { str(it, "name") } ?: "")
            addProperty("createdByName", call.seller().get("name").asString); addProperty("note", str(body, "note") ?: "")
            addProperty("orderId", str(body, "orderId") ?: ""); addProperty("totalAmt", int(body, "amount") ?: 0)
            addProperty("createdDate", stamp()); addProperty("applicationConfigId", appOf(call))
        })
        m.addProperty("totalPoint", (int(m, "totalPoint") ?: 0) + point) // after its history row: who sees the balance finds the row
        ok("Point transferred.")
    }
}

private fun stamp(): String = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"))
