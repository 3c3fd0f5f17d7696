package stubserver

import com.google.gson.JsonObject

/** Products, orders and notifications of the shop, under the shop service's /api/. */
fun commerceRoutes(server: ShopServer) {
    val store = server.store

    server.get("/api/Product/GetProductList") { call ->
        call.seller()
        val all = store.table("products")
        val status = call.q("ProductStatus")
        val search = call.q("SearchText")?.lowercase()
        val rows = all.filter { p ->
            (status.isNullOrEmpty() || p.get("productStatus")?.asString.equals(status, true)) &&
                (search.isNullOrEmpty() || p.get("name").asString.lowercase().contains(search) ||
                    (p.get("sku")?.asString ?: "").lowercase().contains(search))
        }.sortedByDescending { it.get("id").asInt }
        val published = all.count { it.get("productStatus")?.asString == "Published" }
        page(rows, call).map { p ->
            p.deepCopy().apply {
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
            (voucher.isNullOrEmpty() || o.get("voucherNo").asString.contains(voucher)) &&
                (orderStatus == 0 || o.get("orderStatusId").asInt == orderStatus) &&
                (paymentStatus == 0 || o.get("paymentStatusId").asInt == paymentStatus)
        }.sortedByDescending { it.get("orderId").asInt }
        page(rows, call)
    }

    server.get("/api/Order/GetNotificationseller") { call ->
        call.seller()
        page(store.table("notifications").sortedByDescending { it.get("id").asInt }, call)
    }
}

/** PageNumber (from 1) and PageSize of a list; page 0 counts as 1. */
fun page(rows: List<JsonObject>, call: Call): List<JsonObject> {
    val size = call.qInt("PageSize", 10).takeIf { it > 0 } ?: 10
    val number = maxOf(call.qInt("PageNumber", 1), 1)
    return rows.drop((number - 1) * size).take(size)
}
