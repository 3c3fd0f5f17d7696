package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Member point rules, member levels and their history (under /memberpoint/api/ and the shop's /api/),
 * classes (/api/Article) and dance levels / styles (/api/DanceCourse). Rows belong to the
 * signed-in seller's application (applicationConfigId).
 */
fun membersRoutes(server: ShopServer) {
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

    // ---- member point rules: an amount spent in the chosen categories gives points ----
    fun withCategories(rule: JsonObject, call: Call): JsonObject = rule.deepCopy().apply {
        val ids = rule.getAsJsonArray("productCategoryIds")?.map { it.asInt } ?: listOf()
        add("productCategoryList", JsonArray().also { list ->
            mine("pointCategories", call).filter { it.get("productCategoryId").asInt in ids }.forEach { list.add(it) }
        })
    }
    fun checkRule(body: JsonObject) {
        if ((int(body, "amount") ?: 0) <= 0 || (int(body, "point") ?: 0) <= 0) throw HttpError(400, "Amount and point must be more than 0")
        if (body.getAsJsonArray("productCategoryIds")?.size() ?: 0 == 0) throw HttpError(400, "Choose at least one category")
    }
    fun log(call: Call, ruleId: Int, action: String, before: String?, after: String?) {
        store.insert("memberPointLogs", JsonObject().apply {
            addProperty("configMemberPointId", ruleId); addProperty("action", action)
            addProperty("before", before); addProperty("after", after)
            addProperty("applicationConfigId", appOf(call)); addProperty("createdDate", now())
            addProperty("createdBy", call.seller().get("id").asInt); addProperty("createdByName", call.seller().get("name").asString)
        })
    }
    fun describe(rule: JsonObject) = "${int(rule, "amount")} = ${int(rule, "point")} point"

    server.get("/api/MemberPoint/GetConfigMemberPoint") { call ->
        mine("memberPoints", call).sortedBy { it.get("id").asInt }.map { withCategories(it, call) }
    }
    server.get("/api/MemberPoint/GetProductCategoryForCreateConfigMemberPoint") { call -> mine("pointCategories", call) }
    server.get("/memberpoint/api/MemberPoint/GetConfigMemberPointById") { call ->
        withCategories(owned("memberPoints", call.qInt("Id"), call), call)
    }
    server.post("/memberpoint/api/MemberPoint/CreateConfigMemberPoint") { call ->
        val body = call.json
        checkRule(body)
        val row = store.insert("memberPoints", JsonObject().apply {
            addProperty("amount", int(body, "amount")); addProperty("point", int(body, "point"))
            add("productCategoryIds", body.get("productCategoryIds")); addProperty("applicationConfigId", appOf(call))
            addProperty("updatedDate", now())
        })
        log(call, row.get("id").asInt, "Created", null, describe(row))
        null
    }
    server.post("/memberpoint/api/MemberPoint/UpdateConfigMemberPoint") { call ->
        val body = call.json
        val row = owned("memberPoints", int(body, "id") ?: 0, call)
        checkRule(body)
        val before = describe(row)
        row.addProperty("amount", int(body, "amount")); row.addProperty("point", int(body, "point"))
        row.add("productCategoryIds", body.get("productCategoryIds")); row.addProperty("updatedDate", now())
        log(call, row.get("id").asInt, "Updated", before, describe(row))
        null
    }
    server.post("/memberpoint/api/MemberPoint/DeleteConfigMemberPoint") { call ->
        val row = owned("memberPoints", int(call.json, "id") ?: 0, call)
        store.delete("memberPoints", row.get("id").asInt)
        null
    }
    server.get("/memberpoint/api/MemberPoint/GetConfigMemberPointLog") { call ->
        val id = call.qInt("ConfigMemberPointId")
        page(mine("memberPointLogs", call).filter { it.get("configMemberPointId").asInt == id }.sortedByDescending { it.get("id").asInt }, call)
    }

    // ---- member levels ----
    fun checkLevel(body: JsonObject, call: Call, self: Int) {
        if (str(body, "name").isNullOrBlank()) throw HttpError(400, "Level name is required")
        val min = int(body, "minPoint") ?: 0
        val max = int(body, "maxPoint") ?: 0
        if (min > max) throw HttpError(400, "Min point must not be more than max point")
        mine("memberLevels", call).filter { it.get("id").asInt != self }.forEach {
            if (min <= it.get("maxPoint").asInt && max >= it.get("minPoint").asInt)
                throw HttpError(400, "Points overlap the level ${it.get("name").asString}")
        }
    }
    fun copyLevel(body: JsonObject, row: JsonObject) {
        for (f in listOf("name", "description", "url", "bgColor")) row.addProperty(f, str(body, f))
        row.addProperty("minPoint", int(body, "minPoint")); row.addProperty("maxPoint", int(body, "maxPoint"))
    }
    fun withCount(level: JsonObject, call: Call) = level.deepCopy().apply {
        addProperty("totalMember", mine("members", call).count { int(it, "configLevelId") == level.get("id").asInt })
    }
    server.get("/memberpoint/api/MemberPoint/GetConfigLevel") { call ->
        mine("memberLevels", call).sortedBy { it.get("minPoint").asInt }.map { withCount(it, call) }
    }
    server.get("/memberpoint/api/MemberPoint/GetConfigLevelById") { call ->
        withCount(owned("memberLevels", call.qInt("Id"), call), call)
    }
    server.get("/memberpoint/api/MemberPoint/GetLevelIcon") { call -> call.seller(); store.table("levelIcons") }
    server.post("/memberpoint/api/MemberPoint/CreateConfigLevel") { call ->
        val body = call.json
        checkLevel(body, call, 0)
        store.insert("memberLevels", JsonObject().apply { copyLevel(body, this); addProperty("applicationConfigId", appOf(call)) })
        mapOf("message" to "Successfully Added.")
    }
    server.post("/memberpoint/api/MemberPoint/UpdateConfigLevel") { call ->
        val body = call.json
        val row = owned("memberLevels", int(body, "id") ?: 0, call)
        checkLevel(body, call, row.get("id").asInt)
        copyLevel(body, row)
        mapOf("message" to "Successfully Updated.")
    }
    server.post("/memberpoint/api/MemberPoint/DeleteConfigLevel") { call ->
        val row = owned("memberLevels", int(call.json, "id") ?: 0, call)
        if (mine("members", call).any { int(it, "configLevelId") == row.get("id").asInt })
            throw HttpError(400, "This level still has members")
        store.delete("memberLevels", row.get("id").asInt)
        mapOf("message" to "Successfully deleted.")
    }
    server.get("/memberpoint/api/MemberPoint/GetMemberList") { call ->
        val level = call.qInt("LevelId")
        val rows = mine("members", call).filter { level == 0 || int(it, "configLevelId") == level }
        mapOf("totalMember" to rows.size, "statusCode" to 200, "memberInfo" to page(rows, call))
    }
    // a history row answers how long ago it was made (timeAgo), counted from its createdDate
    fun ago(row: JsonObject): JsonObject = row.deepCopy().apply {
        val d = java.time.Duration.between(java.time.LocalDateTime.parse(str(row, "createdDate")!!.take(19)), java.time.LocalDateTime.now())
        addProperty("timeAgo", when {
            d.toMinutes() < 1 -> "Just now"
            d.toHours() < 1 -> "${d.toMinutes()} min ago"
            d.toDays() < 1 -> "${d.toHours()} h ago"
            else -> "${d.toDays()} day${if (d.toDays() == 1L) "" else "s"} ago"
        })
    }
    server.get("/memberpoint/api/MemberPoint/GetMemberPointHistorySeller") { call ->
        page(mine("pointHistory", call).sortedByDescending { it.get("id").asInt }, call).map { ago(it) }
    }

    // ---- loyalty system (memberPhase2): a level's rates and status, a member's profile, history and orders ----
    fun myLevel(id: Int, call: Call) = owned("memberLevels", id, call)
    server.get("/memberpoint/api/MemberPoint/GetMemberPointBuyerRate") { call ->
        val level = call.qInt("ConfigLevelId")
        if (level != 0) myLevel(level, call)
        mine("buyerPointRates", call).firstOrNull { int(it, "memberPointLevelId") == level } ?: mapOf("memberPointRateId" to 0)
    }
    server.get("/memberpoint/api/MemberPoint/GetMemberPointSellerRate") { call ->
        val level = call.qInt("ConfigLevelId")
        if (level != 0) myLevel(level, call)
        mine("sellerPointRates", call).filter { level == 0 || int(it, "configLevelId") == level }
    }
    server.post("/memberpoint/api/MemberPoint/UpdateConfigLevelStatus") { call ->
        val row = myLevel(call.qInt("ConfigLevelId"), call)
        val status = call.q("LevelStatus")?.lowercase()
        if (status != "publish" && status != "draft") throw HttpError(400, "Unknown level status $status")
        row.addProperty("configLevelStatus", status)
        mapOf("statusCode" to 200, "message" to "Successfully Updated.")
    }
    fun member(userId: Int, call: Call) =
        mine("members", call).firstOrNull { int(it, "userId") == userId } ?: throw HttpError(404, "User not found")
    server.get("/memberpoint/api/MemberPoint/GetMemberInfoForSellerView") { call ->
        val m = member(call.qInt("userId"), call)
        val level = store.find("memberLevels", int(m, "configLevelId") ?: 0)
        val customer = mine("customers", call).firstOrNull { int(it, "id") == int(m, "userId") } ?: JsonObject()
        mapOf(
            "userId" to int(m, "userId"), "totalPoint" to int(m, "totalPoint"),
            "memberLevel" to (level?.let { str(it, "name") } ?: ""), "memberLevelUrl" to (level?.let { str(it, "url") } ?: ""),
            "maxPoint" to (level?.let { int(it, "maxPoint") } ?: 0),
            "userInfo" to customer.deepCopy().apply { addProperty("name", str(m, "name")); addProperty("url", str(m, "url") ?: "") }
        )
    }
    server.post("/memberpoint/api/MemberPoint/UpdateMemberConfigLevel") { call ->
        val m = member(call.qInt("UserId"), call)
        val level = myLevel(call.qInt("ConfigLevelId"), call)
        m.addProperty("configLevelId", level.get("id").asInt); m.addProperty("configLevelName", str(level, "name"))
        mapOf("statusCode" to 200, "message" to "Successfully Updated.")
    }
    server.get("/memberpoint/api/MemberPoint/GetMemberPointHistoryBuyer") { call ->
        val userId = int(member(call.qInt("UserId"), call), "userId")
        page(mine("pointHistory", call).filter { int(it, "userId") == userId }.sortedByDescending { it.get("id").asInt }, call).map { ago(it) }
    }
    server.get("/api/Order/GetOrderListSeller") { call ->
        val userId = call.qInt("OrderUserId")
        val rows = mine("memberOrders", call).filter { str(it, "userId") == userId.toString() }.sortedByDescending { it.get("orderId").asInt }
        page(rows, call).map { it.deepCopy().apply { addProperty("totalCount", rows.size) } }
    }
    // a member's orders in this shop, newest first: the list row's names (payment as the order list stores it) and count,
    // the detail's totals and its first line's image
    server.get("/memberpoint/api/MemberPoint/GetMemberOrderHistoryForSellerView") { call ->
        val userId = call.qInt("UserId")
        page(mine("orders", call).filter { int(it, "userId") == userId }.sortedByDescending { str(it, "orderDate") }, call).map { o ->
            val detail = store.find("orderDetails", int(o, "orderId")!!) ?: JsonObject()
            mapOf("voucherNo" to str(o, "voucherNo"), "orderDate" to str(o, "orderDate"), "orderStatus" to str(o, "orderStatus"),
                "paymentStatus" to str(o, "paymentStatusName"), "totalItem" to (int(o, "qty") ?: 0),
                "totalAmount" to (detail.get("totalAmt")?.asDouble ?: o.get("price").asDouble),
                "netAmount" to (detail.get("netAmt")?.asDouble ?: o.get("price").asDouble), "deliveryFee" to (int(detail, "deliveryFee") ?: 0),
                "totalPoint" to (int(o, "totalPoint") ?: 0), "orderId" to int(o, "orderId"),
                "productUrl" to (detail.getAsJsonArray("orderItem")?.firstOrNull()?.let { str(it.asJsonObject, "url") } ?: ""))
        }
    }

    // ---- classes (profile > class list) ----
    fun checkClass(body: JsonObject) {
        if (str(body, "name").isNullOrBlank()) throw HttpError(400, "Class name is required")
        if ((int(body, "fee") ?: -1) < 0) throw HttpError(400, "Fee must not be negative")
    }
    server.get("/api/Miscellaneous/GetNHLClass") { call -> mine("classes", call).sortedBy { it.get("id").asInt } }
    server.post("/api/Article/CreateNHLClass") { call ->
        checkClass(call.json)
        store.insert("classes", JsonObject().apply {
            addProperty("name", str(call.json, "name")); addProperty("fee", int(call.json, "fee")); addProperty("applicationConfigId", appOf(call))
        })
        mapOf("message" to "Successfully Created.")
    }
    server.post("/api/Article/UpdateNHLClass") { call ->
        val row = owned("classes", int(call.json, "id") ?: 0, call)
        checkClass(call.json)
        row.addProperty("name", str(call.json, "name")); row.addProperty("fee", int(call.json, "fee"))
        mapOf("message" to "Successfully Updated.")
    }
    server.post("/api/Article/DeleteNHLClass") { call ->
        store.delete("classes", owned("classes", int(call.json, "id") ?: 0, call).get("id").asInt)
        mapOf("message" to "Successfully Deleted.")
    }

    // ---- dance levels and styles (profile > level / style) ----
    fun named(table: String, call: Call, name: String?, self: Int): String {
        if (name.isNullOrBlank()) throw HttpError(400, "Name is required")
        if (mine(table, call).any { it.get("id").asInt != self && it.get("name").asString.equals(name.trim(), true) })
            throw HttpError(400, "$name already exists")
        return name.trim()
    }
    for ((table, what) in listOf("danceLevels" to "Level", "danceStyles" to "DanceStyle")) {
        val list = if (table == "danceLevels") "/api/Course/GetCourseLevels" else "/api/Course/GetDanceStyles"
        val update = if (table == "danceLevels") "/api/Course/UpdateCourseLevel" else "/api/Course/UpdateDanceStyle"
        val delete = if (table == "danceLevels") "/api/Course/DeleteCourseLevel" else "/api/Course/DeleteDanceStyle"
        val idField = if (table == "danceLevels") "courseLevelId" else "id"
        server.get(list) { call -> mine(table, call).sortedBy { it.get("id").asInt }.map { mapOf("id" to it.get("id").asInt, "name" to it.get("name").asString) } }
        server.post("/api/Course/Create$what") { call ->
            val name = named(table, call, call.q("Name"), 0)
            store.insert(table, JsonObject().apply { addProperty("name", name); addProperty("applicationConfigId", appOf(call)) })
            mapOf("message" to "Successfully Created.")
        }
        server.post(update) { call ->
            val row = owned(table, int(call.json, idField) ?: 0, call)
            row.addProperty("name", named(table, call, str(call.json, "name"), row.get("id").asInt))
            mapOf("message" to "Successfully Updated.")
        }
        server.put(delete) { call ->
            val row = owned(table, int(call.json, idField) ?: 0, call)
            store.delete(table, row.get("id").asInt)
            mapOf("message" to "Successfully Deleted.")
        }
    }

    // ---- product rewards: a product that buyers can take for points ----
    server.get("/api/Product/GetProductReward_V2") { call ->
        call.seller()
        val productId = call.qInt("ProductId")
        store.get("products", productId)
        store.table("productRewards").firstOrNull { it.get("productId").asInt == productId }
            ?: mapOf("productId" to productId, "point" to 0, "expiredDate" to "", "isForSale" to true, "isFreeDelivery" to false)
    }
    server.post("/api/Product/SaveProductReward_V2") { call ->
        call.seller()
        val body = call.json
        val product = store.find("products", int(body, "productId") ?: 0) ?: throw HttpError(404, "Product not found")
        if ((int(body, "point") ?: 0) <= 0) throw HttpError(400, "Point must be more than 0")
        val expiry = str(body, "expiredDate")
        if (expiry.isNullOrEmpty() || expiry.take(10) < java.time.LocalDate.now().toString()) throw HttpError(400, "The reward has expired already")
        val row = store.table("productRewards").firstOrNull { it.get("productId").asInt == product.get("id").asInt } ?: JsonObject()
        // the reward runs from the day it is first set (the list's reward period starts there)
        if (!row.has("createdDate")) row.addProperty("createdDate", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")))
        row.addProperty("productId", product.get("id").asInt); row.addProperty("point", int(body, "point"))
        row.addProperty("expiredDate", expiry); row.addProperty("isForSale", body.get("isForSale")?.asBoolean ?: true)
        row.addProperty("isFreeDelivery", body.get("isFreeDelivery")?.asBoolean ?: false)
        row.addProperty("name", product.get("name").asString); row.addProperty("productImgUrl", product.get("url")?.asString ?: "")
        store.insert("productRewards", row)
        product.add("productReward_V2", row.deepCopy().apply { remove("id") })
        product.addProperty("productRewardId", row.get("id").asInt) // the reward tab lists it, with its points
        product.addProperty("point", int(body, "point"))
        mapOf("statusCode" to 200, "message" to "Successfully Saved.", "ref" to "")
    }
    // RewardDetailActivity sends the product's id (its "info" id) as the reward to delete
    server.delete("/api/MemberPoint/DeleteProductReward") { call ->
        call.seller()
        val productId = call.qInt("id")
        val row = store.table("productRewards").firstOrNull { it.get("productId").asInt == productId } ?: throw HttpError(404, "Reward not found")
        store.delete("productRewards", row.get("id").asInt)
        store.find("products", productId)?.apply { remove("productReward_V2"); remove("productRewardId"); remove("point") }
        null
    }
}

private fun now(): String = java.time.LocalDateTime.now().withNano(0).toString()
