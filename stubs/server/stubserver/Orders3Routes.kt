package stubserver

import com.google.gson.JsonObject

/**
 * Three answers of the order screens: whether a delivery service reaches an order's city and township
 * (from the seller's fee setup: township rates of a main city, rates from a main city to another
 * city, then the gates to other cities), a student's blog access set from an NHL class order, and
 * a notification the seller opened (marked seen; each of the shop's notifications carries its unseen count).
 */
fun orders3Routes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun mine(table: String, call: Call): List<JsonObject> {
        val app = appOf(call)
        return store.table(table).filter { it.get("applicationConfigId")?.asInt == app }
    }
    fun int(o: JsonObject, name: String): Int? = o.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun bool(o: JsonObject, name: String): Boolean = o.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    // The service's rate to the order's place and its delivery days, or null when it doesn't deliver there.
    server.get("/delivery/api/Delivery/GetDeliveryServiceRateByOrder") { call ->
        val service = call.qInt("DeliveryServiceId")
        val city = call.qInt("CityId")
        val township = call.qInt("TownshipId")
        fun answer(days: JsonObject, amount: Int?) = mapOf("deliveryServiceId" to service, "cityId" to city,
            "townshipId" to township, "fromEstDeliveryDay" to int(days, "fromEstDeliveryDay"),
            "toEstDeliveryDay" to int(days, "toEstDeliveryDay"), "serviceAmount" to amount)
        val mains = mine("mainCityRates", call).filter { int(it, "deliveryServiceId") == service }.sortedBy { int(it, "productTypeId") }
        val others = mine("otherCityRates", call).filter { int(it, "deliveryServiceId") == service }.sortedBy { int(it, "productTypeId") }
        fun active(table: String, rate: JsonObject, match: (JsonObject) -> Boolean) = store.table(table)
            .firstOrNull { int(it, "mainRateId") == int(rate, "id") && bool(it, "isActive") && match(it) }
        mains.filter { int(it, "mainCityId") == city }.firstNotNullOfOrNull { rate ->
            active("townshipRates", rate) { int(it, "townshipId") == township }?.let { answer(rate, int(it, "serviceAmount")) }
        } ?: mains.firstNotNullOfOrNull { rate ->
            active("customCityRates", rate) { int(it, "otherCityId") == city }?.let { answer(rate, int(it, "serviceAmount")) }
        } ?: others.firstNotNullOfOrNull { rate ->
            store.table("gates").firstOrNull { g -> int(g, "mainRateId") == int(rate, "id") && g.getAsJsonArray("cityIds")?.any { it.asInt == city } == true }
                ?.let { answer(rate, int(it, "serviceAmount")) }
        }
    }

    // isBlock true takes the student's blog access away, false gives it back; kept on the student's class orders.
    server.post("/api/Article/SetStudentBlockOrUnBlockBySeller") { call ->
        val body = call.json
        val orders = mine("orderDetails", call).filter { bool(it, "isClassOrder") && int(it, "userId") == int(body, "userId") }
        if (orders.isEmpty()) throw HttpError(404, "Student ${int(body, "userId")} not found")
        val block = bool(body, "isBlock")
        orders.forEach { it.getAsJsonObject("classInfo").addProperty("blogAccess", !block) }
        mapOf("message" to if (block) "The student's blog access is blocked" else "The student's blog access is given back", "error" to false)
    }

    server.get("/api/Order/SeenNotification") { call ->
        call.seller()
        val row = store.get("notifications", call.qInt("Id"))
        row.addProperty("isSeen", true)
        val own = shopRows(store.table("notifications"), call)
        val unseen = own.count { !bool(it, "isSeen") }
        own.forEach { it.addProperty("count", unseen) }
        mapOf("message" to "\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u100a\u103a\u104b", "error" to false)
    }
}
