/*
 * Registers handlers on the given server that read a query or JSON body, check it, and change
 * JsonObject rows in the server's shared store. Local helpers read nullable fields, keep reads to
 * the signed-in seller's applicationConfigId, and throw HttpError to end a request. A rate row is
 * found by company and product, plus main city for main-city rates. If no such row exists, the
 * upserts create one. Township, custom-city and gate rows point at their rate through mainRateId
 * and are changed by each item's "action" of New, Edit or Delete. A point deduction writes its
 * history row before it lowers the member's totalPoint.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Delivery companies (add, edit, delete), their fee setup by main city (township rates and rates to
 * other cities) and the gates that carry parcels to the other cities; the seller's customers, their
 * orders and point history, and customer password resets. Rows belong to the signed-in seller's
 * application (applicationConfigId).
 */
fun feesRoutes(server: ShopServer) {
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
    fun bool(o: JsonObject, name: String): Boolean = o.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    fun rows(o: JsonObject, name: String): List<JsonObject> =
        o.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: listOf()
    fun message(text: String) = mapOf("message" to text, "error" to false)
    fun cityName(id: Int?): String? = store.find("cities", id ?: 0)?.let { str(it, "name") }

    // ---- delivery companies ----
    fun copyCompany(body: JsonObject, row: JsonObject, call: Call) {
        val name = str(body, "name")?.trim()
        if (name.isNullOrEmpty()) throw HttpError(400, "Name is required")
        if (mine("deliveryServices", call).any { int(it, "id") != int(row, "id") && str(it, "name").equals(name, true) })
            throw HttpError(400, "$name already exists")
        val town = store.find("towns", int(body, "townshipId") ?: 0)
        if (town == null || int(town, "cityId") != int(body, "cityId")) throw HttpError(400, "Choose a township of the city")
        row.addProperty("name", name)
        for (f in listOf("email", "address", "phNo", "contactPerson")) row.addProperty(f, str(body, f) ?: "")
        row.addProperty("cityId", int(body, "cityId")); row.addProperty("townshipId", int(body, "townshipId"))
        row.addProperty("applicationConfigId", appOf(call))
    }
    fun keepImage(body: JsonObject, row: JsonObject, call: Call) {
        if (!str(body, "imageContent").isNullOrEmpty())
            row.addProperty("imgPath", keepFile(call.server, "delivery/${int(row, "id")}.${str(body, "extension") ?: "jpg"}", str(body, "imageContent")!!))
    }
    server.post("/delivery/api/Delivery/CreateDeliveryServiceCompany") { call ->
        val body = call.json
        if (str(body, "imageContent").isNullOrEmpty()) throw HttpError(400, "Photo is required")
        val row = JsonObject().apply { copyCompany(body, this, call) }
        store.insert("deliveryServices", row)
        keepImage(body, row, call)
        message("Successfully saved.")
    }
    server.post("/delivery/api/Delivery/UpdateDeliveryServiceCompany") { call ->
        val body = call.json
        val row = owned("deliveryServices", int(body, "serviceId") ?: 0, call)
        copyCompany(body, row, call)
        keepImage(body, row, call)
        message("Successfully updated.")
    }
    server.post("/delivery/api/Delivery/DeleteDeliveryService") { call ->
        val id = owned("deliveryServices", call.qInt("deliveryServiceId"), call).get("id").asInt
        store.delete("deliveryServices", id)
        mine("mainCityRates", call).filter { int(it, "deliveryServiceId") == id }.forEach { store.delete("mainCityRates", it.get("id").asInt) }
        mine("otherCityRates", call).filter { int(it, "deliveryServiceId") == id }.forEach { store.delete("otherCityRates", it.get("id").asInt) }
        message("Successfully deleted.")
    }

    // ---- regions of the fee setup: each main city, then the other cities (id 0), reached by gates ----
    server.get("/delivery/api/Delivery/GetDeliveryServiceRegion") { call ->
        call.seller()
        store.table("cities").sortedBy { it.get("id").asInt }.map {
            mapOf("id" to it.get("id").asInt, "name" to str(it, "name"), "remark" to "Within ${str(it, "name")}")
        } + mapOf("id" to 0, "name" to "Other cities", "remark" to "By gates to other cities")
    }

    fun productName(id: Int?) = store.find("productTypes", id ?: 0)?.let { str(it, "name") } ?: throw HttpError(404, "Product type not found")
    fun company(call: Call, id: Int?) = owned("deliveryServices", id ?: 0, call).get("id").asInt

    // ---- main city: township rates and rates to other cities ----
    fun mainRate(call: Call, service: Int, product: Int, city: Int): JsonObject? = mine("mainCityRates", call).firstOrNull {
        int(it, "deliveryServiceId") == service && int(it, "productTypeId") == product && int(it, "mainCityId") == city
    }
    server.post("/delivery/api/Delivery/GetMainCityDeliveryServiceRate") { call ->
        val service = company(call, call.qInt("DeliveryServiceId"))
        val product = call.qInt("ProductTypeId")
        val city = call.qInt("MainCityId")
        val rate = mainRate(call, service, product, city)
        val rateId = rate?.get("id")?.asInt ?: -1
        mapOf(
            "id" to (rate?.get("id")?.asInt ?: 0), "cityId" to city, "cityName" to cityName(city), "productName" to productName(product),
            "fromEstDeliveryDay" to (rate?.let { int(it, "fromEstDeliveryDay") } ?: 0),
            "toEstDeliveryDay" to (rate?.let { int(it, "toEstDeliveryDay") } ?: 0),
            "townshipRates" to store.table("townshipRates").filter { int(it, "mainRateId") == rateId }.map {
                mapOf("id" to int(it, "id"), "serviceAmount" to int(it, "serviceAmount"), "townshipId" to int(it, "townshipId"),
                    "townshipName" to store.find("towns", int(it, "townshipId") ?: 0)?.let { t -> str(t, "name") },
                    "isActive" to bool(it, "isActive"), "cityId" to city)
            },
            "customCityRates" to store.table("customCityRates").filter { int(it, "mainRateId") == rateId }.map {
                mapOf("id" to int(it, "id"), "otherCityId" to int(it, "otherCityId"), "receiverCityName" to str(it, "receiverCityName"),
                    "serviceAmount" to int(it, "serviceAmount"), "isActive" to bool(it, "isActive"), "action" to "")
            }
        )
    }
    fun checkDays(body: JsonObject) {
        val from = int(body, "fromEstDeliveryDay") ?: 0
        val to = int(body, "toEstDeliveryDay") ?: 0
        if (from <= 0 || to <= from) throw HttpError(400, "Delivery days must run from a day to a later day")
    }
    /** New rows are added, Edit rows changed and Delete rows removed; [fill] copies a row's fields. */
    fun applyActions(table: String, parent: Int, items: List<JsonObject>, fill: (JsonObject, JsonObject) -> Unit) {
        for (item in items) {
            when (str(item, "action")) {
                "New" -> store.insert(table, JsonObject().apply { addProperty("mainRateId", parent); fill(item, this) })
                "Edit" -> store.find(table, int(item, "id") ?: 0)?.takeIf { int(it, "mainRateId") == parent }
                    ?.let { fill(item, it) } ?: throw HttpError(404, "Rate ${int(item, "id")} not found")
                "Delete" -> store.find(table, int(item, "id") ?: 0)?.takeIf { int(it, "mainRateId") == parent }
                    ?.let { store.delete(table, it.get("id").asInt) }
            }
        }
    }
    server.post("/delivery/api/Delivery/UpsertMainCityDeliveryServiceRate") { call ->
        val body = call.json
        val service = company(call, int(body, "deliveryServiceId"))
        val product = int(body, "productTypeId") ?: 0
        productName(product)
        val city = int(body, "mainCityId") ?: 0
        cityName(city) ?: throw HttpError(404, "City not found")
        checkDays(body)
        val townships = rows(body, "townshipRates")
        for (t in townships) {
            val town = store.find("towns", int(t, "townshipId") ?: 0)
            if (town == null || int(town, "cityId") != city) throw HttpError(400, "Township ${int(t, "townshipId")} is not in ${cityName(city)}")
            if (str(t, "action") != "Delete" && bool(t, "isActive") && (int(t, "serviceAmount") ?: 0) <= 0)
                throw HttpError(400, "Set the fee for ${str(town, "name")}")
        }
        val customs = rows(body, "customCityRates")
        for (c in customs) {
            if (str(c, "action") != "Delete" && ((int(c, "serviceAmount") ?: 0) <= 0 || cityName(int(c, "cityId")) == null))
                throw HttpError(400, "Set the city and fee of ${str(c, "customCityName")}")
        }
        val rate = mainRate(call, service, product, city) ?: store.insert("mainCityRates", JsonObject().apply {
            addProperty("deliveryServiceId", service); addProperty("productTypeId", product); addProperty("mainCityId", city)
            addProperty("applicationConfigId", appOf(call))
        })
        rate.addProperty("fromEstDeliveryDay", int(body, "fromEstDeliveryDay")); rate.addProperty("toEstDeliveryDay", int(body, "toEstDeliveryDay"))
        val id = rate.get("id").asInt
        applyActions("townshipRates", id, townships) { item, row ->
            row.addProperty("townshipId", int(item, "townshipId")); row.addProperty("serviceAmount", int(item, "serviceAmount"))
            row.addProperty("isActive", bool(item, "isActive"))
        }
        applyActions("customCityRates", id, customs) { item, row ->
            row.addProperty("otherCityId", int(item, "cityId")); row.addProperty("receiverCityName", cityName(int(item, "cityId")))
            row.addProperty("serviceAmount", int(item, "serviceAmount")); row.addProperty("isActive", true)
        }
        message("Successfully saved.")
    }

    // ---- other cities: gates, each serving the cities chosen for it ----
    fun otherRate(call: Call, service: Int, product: Int): JsonObject? = mine("otherCityRates", call).firstOrNull {
        int(it, "deliveryServiceId") == service && int(it, "productTypeId") == product
    }
    server.post("/delivery/api/Delivery/GetOtherCityDeliveryServiceRate") { call ->
        val service = company(call, call.qInt("DeliveryServiceId"))
        val product = call.qInt("ProductTypeId")
        val rate = otherRate(call, service, product)
        val rateId = rate?.get("id")?.asInt ?: -1
        mapOf(
            "id" to (rate?.get("id")?.asInt ?: 0), "productName" to productName(product),
            "fromEstDeliveryDay" to (rate?.let { int(it, "fromEstDeliveryDay") } ?: 0),
            "toEstDeliveryDay" to (rate?.let { int(it, "toEstDeliveryDay") } ?: 0),
            "gateRates" to store.table("gates").filter { int(it, "mainRateId") == rateId }.map {
                mapOf("id" to int(it, "id"), "receiverCityName" to str(it, "name"), "serviceAmount" to int(it, "serviceAmount"))
            }
        )
    }
    server.post("/delivery/api/Delivery/UpsertOtherCityDeliveryServiceRate") { call ->
        val body = call.json
        val service = company(call, int(body, "deliveryServiceId"))
        val product = int(body, "productTypeId") ?: 0
        productName(product)
        checkDays(body)
        val cities = rows(body, "selectedCities").filter { (int(it, "cityId") ?: 0) > 0 && str(it, "action") != "Delete" }
        val gateName = str(body, "gateName")?.trim() ?: ""
        val rate = otherRate(call, service, product) ?: store.insert("otherCityRates", JsonObject().apply {
            addProperty("deliveryServiceId", service); addProperty("productTypeId", product); addProperty("applicationConfigId", appOf(call))
        })
        val id = rate.get("id").asInt
        val gates = store.table("gates").filter { int(it, "mainRateId") == id }
        // a new gate is made when the body names the cities it serves
        if (cities.isNotEmpty()) {
            if (gateName.isEmpty()) throw HttpError(400, "Gate name is required")
            if ((body.get("deliveryFee")?.asDouble ?: 0.0) <= 0) throw HttpError(400, "Delivery fee must be more than 0")
            if (gates.any { str(it, "name").equals(gateName, true) }) throw HttpError(400, "$gateName already exists")
            cities.forEach { cityName(int(it, "cityId")) ?: throw HttpError(404, "City ${int(it, "cityId")} not found") }
        }
        rate.addProperty("fromEstDeliveryDay", int(body, "fromEstDeliveryDay")); rate.addProperty("toEstDeliveryDay", int(body, "toEstDeliveryDay"))
        if (cities.isNotEmpty()) store.insert("gates", JsonObject().apply {
            addProperty("mainRateId", id); addProperty("name", gateName)
            addProperty("serviceAmount", body.get("deliveryFee").asDouble.toInt()); addProperty("remark", str(body, "remark") ?: "")
            add("cityIds", JsonArray().also { list -> cities.forEach { list.add(int(it, "cityId")) } })
        }).let { gate ->
            gate.addProperty("imgPath", if (str(body, "imageContent").isNullOrEmpty()) "" else keepFile(call.server, "gates/${int(gate, "id")}.jpg", str(body, "imageContent")!!))
        }
        applyActions("gates", id, rows(body, "gateRates").map { g -> g.deepCopy().also { it.add("name", g.get("gateName") ?: jsonNull()) } }) { item, row ->
            row.addProperty("name", str(item, "name")); row.addProperty("serviceAmount", int(item, "serviceAmount"))
        }
        message("Successfully saved.")
    }

    // ---- loyalty system (memberPhase2): its settings and points taken back from a member ----
    server.get("/memberpoint/api/MemberPoint/GetSystemSetting") { call ->
        if (call.qInt("ApplicationConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        mine("loyaltySettings", call).firstOrNull() ?: throw HttpError(404, "The loyalty system is not set up")
    }
    server.post("/memberpoint/api/MemberPoint/DeductPointFromSeller") { call ->
        val body = call.json
        if (int(body, "sellerId") != call.seller().get("id").asInt || int(body, "applicationConfigId") != appOf(call))
            throw HttpError(403, "Not your shop")
        val point = int(body, "deductPoint") ?: 0
        if (point <= 0) throw HttpError(400, "Point must be more than 0")
        val member = mine("members", call).firstOrNull { int(it, "userId") == int(body, "userId") } ?: throw HttpError(404, "User not found")
        val total = int(member, "totalPoint") ?: 0
        if (point > total) throw HttpError(400, "${str(member, "name")} has only $total points")
        store.insert("pointHistory", JsonObject().apply {
            addProperty("userId", int(member, "userId")); addProperty("point", point); addProperty("pointTypeName", "Deduction")
            addProperty("configMemberPointTypeId", 8)
            addProperty("levelName", store.find("memberLevels", int(member, "configLevelId") ?: 0)?.let { str(it, "name") } ?: "")
            addProperty("createdByName", call.seller().get("name").asString); addProperty("note", str(body, "note") ?: "")
            addProperty("orderId", str(body, "orderId") ?: ""); addProperty("totalAmt", int(body, "amount") ?: 0)
            addProperty("createdDate", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")))
            addProperty("applicationConfigId", appOf(call))
        })
        member.addProperty("totalPoint", total - point) // after its history row: who sees the balance finds the row
        message("Points deducted.")
    }

    // ---- the seller's customers: how many, and the orders of one ----
    server.get("/auth/api/Auth/GetCustomerCount") { call ->
        if (call.qInt("ApplicationConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        mapOf("userCount" to mine("customers", call).size)
    }
    server.get("/api/Order/GetOrderHistory") { call ->
        val customer = mine("customers", call).firstOrNull { int(it, "id") == call.qInt("UserId") } ?: throw HttpError(404, "Customer not found")
        page(mine("orders", call).filter { int(it, "userId") == int(customer, "id") || str(it, "userName") == str(customer, "name") }
            .sortedByDescending { int(it, "orderId") }, call)
    }
}

private fun jsonNull(): JsonElement = com.google.gson.JsonNull.INSTANCE
