package stubserver

import com.google.gson.JsonObject

/** Products, orders and notifications of the signed-in seller's shop, under the shop service's /api/. */
fun commerceRoutes(server: ShopServer) {
    val store = server.store

    server.get("/api/Product/GetProductList") { call ->
        call.seller()
        val all = shopRows(store.table("products"), call)
        val status = call.q("ProductStatus")
        val search = call.q("SearchText")?.lowercase()
        val count = call.q("Count")?.toIntOrNull()
        val brand = call.q("BrandId")?.toIntOrNull()
        val category = call.q("ProductCategoryId")?.toIntOrNull()
        val tags = call.qList("TagIDs").mapNotNull { it.toIntOrNull() }
        fun num(p: JsonObject, name: String) = p.get(name)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
        // Filter: 1 all, 2 on promotion, 3 out of stock, 5 with a reward.
        val filter: (JsonObject) -> Boolean = when (call.qInt("Filter", 1)) {
            2 -> { p -> num(p, "promotePrice") > 0 || num(p, "promotePercent") > 0 }
            3 -> { p -> num(p, "qty") <= 0 }
            5 -> { p -> num(p, "productRewardId") > 0 || num(p, "point") > 0 }
            else -> { _ -> true }
        }
        val rows = all.filter { p ->
            (status.isNullOrEmpty() || p.get("productStatus")?.asString.equals(status, true)) &&
                (search.isNullOrEmpty() || p.get("name").asString.lowercase().contains(search) ||
                    (p.get("sku")?.asString ?: "").lowercase().contains(search)) &&
                filter(p) && (count == null || num(p, "qty") >= count) &&
                (brand == null || num(p, "brandId").toInt() == brand) &&
                (category == null || num(p, "productCategoryId").toInt() == category) &&
                (tags.isEmpty() || p.getAsJsonArray("tagIds")?.any { it.asInt in tags } == true)
        }.sortedByDescending { it.get("id").asInt }
        // OrderFilter: 1 name a-z, 2 z-a, 3 SKU a-z, 4 z-a, 5 low price, 6 high price, 7 oldest, 8 newest.
        val sorted = when (call.qInt("OrderFilter", 8)) {
            1 -> rows.sortedBy { it.get("name").asString.lowercase() }
            2 -> rows.sortedByDescending { it.get("name").asString.lowercase() }
            3 -> rows.sortedBy { it.get("sku")?.asString ?: "" }
            4 -> rows.sortedByDescending { it.get("sku")?.asString ?: "" }
            5 -> rows.sortedBy { num(it, "originalPrice") }
            6 -> rows.sortedByDescending { num(it, "originalPrice") }
            7 -> rows.reversed()
            else -> rows
        }
        val published = all.count { it.get("productStatus")?.asString == "Published" }
        // Each row holds the list's fields only, each of the type the list reads and never null, whatever
        // an editor stored on the product (the gold editor's promotion flags are an object, for one).
        fun text(p: JsonObject, name: String) = p.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        page(sorted, call).map { p ->
            val reward = store.table("productRewards").firstOrNull { it.get("productId").asInt == p.get("id").asInt }
            JsonObject().apply {
                addProperty("id", p.get("id").asInt)
                for (f in listOf("name", "productSku", "sku", "url", "productStatus", "promoteType")) addProperty(f, text(p, f))
                for (f in listOf("qty", "promotePercent", "point", "rewardPercent", "productRewardId")) addProperty(f, num(p, f).toInt())
                for (f in listOf("originalPrice", "promotePrice", "fromPrice", "toPrice", "rewardAmount", "fixedAmount")) addProperty(f, num(p, f))
                addProperty("hasFromToPrice", p.get("hasFromToPrice")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false)
                p.get("productReward_V2")?.takeIf { it.isJsonObject }?.let { add("productReward_V2", it) }
                // the reward's period: from the day it was set to the day it expires
                addProperty("rewardStartDate", reward?.let { text(it, "createdDate") } ?: "")
                addProperty("rewardEndDate", reward?.let { text(it, "expiredDate") } ?: "")
                addProperty("count", rows.size)
                addProperty("publishedCount", published)
                addProperty("draftCount", all.size - published)
            }
        }
    }

    server.get("/api/Order/GetOrderHistorySeller") { call ->
        call.seller()
        val voucher = call.q("VoucherNo")
        val orderStatus = call.qInt("OrderStatusId")
        val paymentStatus = call.qInt("PaymentStatusId")
        val rows = store.table("orders").filter { o ->
            (o.get("applicationConfigId")?.let { it.asInt == call.seller().get("applicationConfigId").asInt } ?: true) && (voucher.isNullOrEmpty() || o.get("voucherNo").asString.contains(voucher)) &&
                (orderStatus == 0 || o.get("orderStatusId").asInt == orderStatus) &&
                (paymentStatus == 0 || o.get("paymentStatusId").asInt == paymentStatus)
        }.sortedByDescending { it.get("orderId").asInt }
        // every row carries the total the list's header shows
        page(rows, call).map { it.deepCopy().apply { addProperty("totalCount", rows.size) } }
    }

    server.get("/api/Order/GetNotificationseller") { call ->
        call.seller()
        page(shopRows(store.table("notifications"), call).sortedByDescending { it.get("id").asInt }, call)
    }
}

/** The rows of the signed-in seller's shop (applicationConfigId); a row without one is every shop's, as orders have it. */
fun shopRows(rows: List<JsonObject>, call: Call): List<JsonObject> =
    rows.filter { r -> r.get("applicationConfigId")?.let { it.asInt == call.seller().get("applicationConfigId").asInt } ?: true }

/** PageNumber (from 1) and PageSize of a list; page 0 counts as 1. */
fun page(rows: List<JsonObject>, call: Call): List<JsonObject> {
    val size = call.qInt("PageSize", 10).takeIf { it > 0 } ?: 10
    val number = maxOf(call.qInt("PageNumber", 1), 1)
    return rows.drop((number - 1) * size).take(size)
}
