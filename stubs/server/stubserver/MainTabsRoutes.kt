package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The main tabs and the screens they open: the order editor (payment services, customers, new
 * orders, each with its detail), orders by product, the shop's info sections (terms, pre-order
 * terms, shipping, warranty, installation) and NHL's newspapers. Rows belong to the seller's application.
 */
fun mainTabsRoutes(server: ShopServer) {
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
    fun str(o: JsonObject, name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(o: JsonObject, name: String): Int = o.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    fun ok(message: String) = mapOf("statusCode" to 200, "message" to message)

    // ---- order editor ----
    server.get("/api/Miscellaneous/GetPaymentServiceForSeller") { call -> mine("paymentServices", call) }

    server.get("/auth/api/Auth/GetCustomerList") { call ->
        val name = call.q("Name") ?: ""
        val app = call.qInt("ApplicationConfigId")
        if (app != appOf(call)) throw HttpError(403, "Not your shop")
        page(store.table("customers").filter {
            int(it, "applicationConfigId") == app && str(it, "name").contains(name, true)
        }, call)
    }

    server.post("/api/Order/PostOrder") { call ->
        val seller = call.seller()
        val order = call.json
        val lines = order.getAsJsonArray("productInfo") ?: JsonArray()
        if (lines.size() == 0) throw HttpError(400, "The order has no products")
        val payment = order.getAsJsonObject("paymentInfo")
        if (payment == null || mine("paymentServices", call).none { int(it, "paymentServiceId") == int(payment, "paymentServiceId") })
            throw HttpError(400, "Choose a payment service")
        val delivery = order.getAsJsonObject("deliveryInfo")
        val first = lines[0].asJsonObject
        val id = (store.table("orders").maxOfOrNull { int(it, "orderId") } ?: 0) + 1
        val date = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"))
        val row = store.insert("orders", JsonObject().apply {
            addProperty("id", id)
            addProperty("orderId", id)
            addProperty("voucherNo", "V-%06d".format(id))
            addProperty("applicationConfigId", int(seller, "applicationConfigId"))
            addProperty("productUrl", "")
            addProperty("price", order.get("netAmt").asDouble)
            addProperty("qty", lines.sumOf { int(it.asJsonObject, "qty") })
            addProperty("orderStatusId", 1)
            addProperty("orderStatus", "Order")
            addProperty("orderDate", date)
            addProperty("paymentStatusId", 1)
            addProperty("paymentStatusName", "စစ်ဆေးနေသည်") // the name the order list reads for status 1
            addProperty("orderName", store.find("products", int(first, "productId"))?.let { str(it, "name") } ?: "Custom product")
            addProperty("paymentDate", "")
            addProperty("userName", str(delivery, "name"))
            addProperty("phoNo", str(delivery, "phoNo"))
            add("productInfo", lines)
            add("deliveryInfo", delivery)
            add("paymentInfo", payment)
        })
        // the order's detail, which its list row opens
        val service = mine("paymentServices", call).first { int(it, "paymentServiceId") == int(payment, "paymentServiceId") }
        store.insert("orderDetails", JsonObject().apply {
            addProperty("id", id); addProperty("orderId", id); addProperty("applicationConfigId", int(seller, "applicationConfigId"))
            addProperty("voucherNo", "V-%06d".format(id)); addProperty("orderDate", date); addProperty("orderName", "Product")
            for (f in listOf("totalAmt", "deliveryFee", "netAmt", "handlingFee", "tax", "discountPercent", "discountPrice")) add(f, order.get(f))
            addProperty("buyerMessage", ""); addProperty("cancelNote", ""); addProperty("orderCancelBy", ""); addProperty("isDeleted", false)
            add("orderStatus", JsonObject().apply { addProperty("id", 1); addProperty("name", "Order") })
            add("orderItem", JsonArray().apply { lines.forEach { l ->
                val p = store.find("products", int(l.asJsonObject, "productId"))
                add(JsonObject().apply {
                    addProperty("id", int(l.asJsonObject, "productId")); addProperty("name", p?.let { str(it, "name") } ?: "Custom product")
                    addProperty("originalPrice", l.asJsonObject.get("price").asDouble); addProperty("qty", int(l.asJsonObject, "qty"))
                    addProperty("skuId", int(l.asJsonObject, "skuId")); addProperty("sku", p?.let { str(it, "sku") } ?: ""); addProperty("url", "")
                })
            } })
            add("deliveryInfo", JsonObject().apply {
                for (f in listOf("name", "cityId", "townshipId", "address", "remark", "landMark")) add(f, delivery.get(f))
                addProperty("cityName", store.find("cities", int(delivery, "cityId"))?.let { str(it, "name") } ?: "")
                addProperty("townshipName", store.find("towns", int(delivery, "townshipId"))?.let { str(it, "name") } ?: "")
                addProperty("phNo", str(delivery, "phoNo")); addProperty("deliveryDate", "")
            })
            add("paymentInfo", JsonArray().apply { add(JsonObject().apply {
                addProperty("id", id * 10 + 1); addProperty("transactionDate", date); addProperty("approveImg", ""); add("approvedImageList", JsonArray())
                addProperty("phoneNo", str(delivery, "phoNo")); addProperty("remark", str(payment, "remark")); addProperty("sellerRemark", "")
                addProperty("approvedBy", ""); addProperty("isApproved", false)
                add("paymentService", JsonObject().apply { addProperty("name", str(service, "name")); addProperty("bankName", ""); addProperty("imgPath", "") })
                add("paymentStatus", JsonObject().apply { addProperty("id", 1); addProperty("name", "Checking") })
            }) })
        })
        mapOf("orderId" to int(row, "orderId"), "productIssues" to listOf<Any>(), "nonceStr" to "", "timestamp" to 0,
            "transactionId" to "")
    }

    // ---- orders by product: one row per product with the orders that hold it ----
    fun ordersOf(productId: Int) = store.table("orders").filter { o ->
        o.getAsJsonArray("productInfo")?.any { int(it.asJsonObject, "productId") == productId } == true
    }
    fun qtyOf(order: JsonObject, productId: Int) = order.getAsJsonArray("productInfo")
        .filter { int(it.asJsonObject, "productId") == productId }.sumOf { int(it.asJsonObject, "qty") }

    server.get("/api/Order/GetOrderListByProduct") { call ->
        call.seller()
        val name = call.q("ProductName") ?: ""
        val rows = shopRows(store.table("products"), call).filter { str(it, "name").contains(name, true) }
            .map { it to ordersOf(int(it, "id")) }.filter { it.second.isNotEmpty() }
            .sortedByDescending { (_, orders) -> orders.maxOf { str(it, "orderDate") } }
            .map { (p, orders) ->
                val id = int(p, "id")
                JsonObject().apply {
                    addProperty("productId", id)
                    addProperty("productUrl", str(p, "url"))
                    addProperty("productName", str(p, "name"))
                    addProperty("originalPrice", p.get("originalPrice").asDouble)
                    addProperty("promotePrice", p.get("promotePrice")?.asDouble ?: 0.0)
                    addProperty("promotePercent", int(p, "promotePercent"))
                    addProperty("orderDate", orders.maxOf { str(it, "orderDate") })
                    addProperty("totalQty", int(p, "qty"))
                    addProperty("orderCount", orders.size)
                    add("userImage", JsonArray())
                }
            }
        page(rows, call)
    }

    server.get("/api/Order/GetOrderListByProductId") { call ->
        call.seller()
        val id = call.qInt("ProductId")
        val product = store.get("products", id)
        val orders = ordersOf(id).sortedByDescending { int(it, "orderId") }
        mapOf(
            "orderCount" to orders.size, "price" to product.get("originalPrice").asDouble, "productId" to id,
            "productName" to str(product, "name"), "productUrl" to str(product, "url"), "skuValue" to str(product, "sku"),
            "totalQty" to int(product, "qty"),
            "userList" to orders.map { o ->
                mapOf("createdDate" to str(o, "orderDate"), "orderCreatedDate" to str(o, "orderDate"), "orderId" to int(o, "orderId"),
                    "orderStatus" to str(o, "orderStatus"), "orderStatusId" to int(o, "orderStatusId"), "paymentInfoId" to 0,
                    "paymentServiceImgPath" to "", "paymentServiceName" to "", "paymentStatus" to str(o, "paymentStatusName"),
                    "paymentStatusId" to int(o, "paymentStatusId"), "qty" to qtyOf(o, id), "sku" to str(product, "sku"),
                    "userId" to 0, "userName" to str(o, "userName"), "userUrl" to "")
            }
        )
    }

    // ---- shop info sections: the same five calls for each kind ----
    fun infoRoutes(table: String, get: String, create: String, update: String, delete: String, label: String) {
        server.get("/api/Miscellaneous/$get") { call -> mine(table, call).sortedBy { int(it, "serNo") } }
        server.post("/api/Miscellaneous/$create") { call ->
            val body = call.json
            if (str(body, "title").isBlank()) throw HttpError(400, "Title is required")
            val rows = mine(table, call)
            store.insert(table, JsonObject().apply {
                addProperty("serNo", (rows.maxOfOrNull { int(it, "serNo") } ?: 0) + 1)
                addProperty("title", str(body, "title"))
                addProperty("description", str(body, "description"))
                addProperty("createdDate", java.time.LocalDateTime.now().withNano(0).toString())
                addProperty("createdBy", int(call.seller(), "id"))
                addProperty("applicationConfigId", appOf(call))
            })
            ok("$label saved")
        }
        server.post("/api/Miscellaneous/$update") { call ->
            val body = call.json
            val row = owned(table, int(body, "id"), call)
            if (str(body, "title").isBlank()) throw HttpError(400, "Title is required")
            row.addProperty("title", str(body, "title"))
            row.addProperty("description", str(body, "description"))
            ok("$label updated")
        }
        server.post("/api/Miscellaneous/$delete") { call ->
            owned(table, call.qInt("Id"), call)
            store.delete(table, call.qInt("Id"))
            null
        }
    }
    infoRoutes("shippingInfo", "GetShippingInformation", "CreateShippingInformation", "UpdateShippingInformation",
        "DeleteShippingInformation", "Shipping information")
    infoRoutes("warranties", "GetWarranty", "CreateWarranty", "UpdateWarranty", "DeleteWarranty", "Warranty")
    infoRoutes("installations", "GetInstallation", "CreateInstallation", "UpdateInstallation", "DeleteInstallation", "Installation")
    infoRoutes("preOrderTerms", "GetProductPreOrderTC", "CreateProductPreOrderTC", "UpdateProductPreOrderTC",
        "DeleteProductPreOrderTC", "Pre-order terms")

    // Terms and conditions live in the auth service and name the application in the request.
    server.get("/auth/api/Auth/GetTermsAndConditions") { call ->
        if (call.qInt("ApplicationConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        mine("terms", call)
    }
    server.post("/auth/api/Auth/CreateTermsAndConditions") { call ->
        val body = call.json
        if (int(body, "applicationConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        if (mine("terms", call).isNotEmpty()) throw HttpError(400, "The shop already has its terms")
        store.insert("terms", JsonObject().apply {
            addProperty("applicationConfigId", appOf(call))
            addProperty("title", str(body, "title"))
            addProperty("description", str(body, "description"))
            addProperty("createdDate", java.time.LocalDateTime.now().withNano(0).toString())
            addProperty("createdBy", int(call.seller(), "id"))
        })
        null
    }
    server.post("/auth/api/Auth/UpdateTermsAndConditions") { call ->
        val body = call.json
        val row = owned("terms", int(body, "id"), call)
        row.addProperty("title", str(body, "title"))
        row.addProperty("description", str(body, "description"))
        null
    }
    server.post("/auth/api/Auth/DeleteTermsAndConditions") { call ->
        owned("terms", call.qInt("Id"), call)
        store.delete("terms", call.qInt("Id"))
        null
    }

    // ---- NHL newspapers ----
    server.get("/api/Miscellaneous/GetNewspaper") { call ->
        val date = call.q("PublishedDate")
        page(mine("newspapers", call).filter { date.isNullOrEmpty() || str(it, "publishedDate").startsWith(date) }
            .sortedByDescending { str(it, "publishedDate") }, call)
    }
    server.post("/api/Miscellaneous/CreateNewspaper") { call ->
        val body = call.json
        if (str(body, "title").isBlank() || str(body, "url").isBlank()) throw HttpError(400, "Title and link are required")
        store.insert("newspapers", JsonObject().apply {
            addProperty("title", str(body, "title"))
            addProperty("url", str(body, "url"))
            addProperty("downloadUrl", str(body, "downloadUrl"))
            // a date-time column: a bare date is stored at midnight
            addProperty("publishedDate", str(body, "publishedDate").let { if (it.contains('T')) it else it + "T00:00:00" })
            addProperty("createdDate", java.time.LocalDateTime.now().withNano(0).toString())
            addProperty("applicationConfigId", appOf(call))
        })
        ok("Newspaper published")
    }
    server.post("/api/Miscellaneous/DeleteNewspaper") { call ->
        val ids = call.body.asJsonArray.map { it.asInt }
        if (ids.isEmpty()) throw HttpError(400, "Nothing to delete")
        ids.forEach { owned("newspapers", it, call) }
        ids.forEach { store.delete("newspapers", it) }
        ok("Deleted ${ids.size}")
    }

    // ---- Profile: the seller's name and logo (multipart form) ----
    server.post("/auth/api/Auth/changenameandlogo") { call ->
        val seller = call.seller()
        val form = call.form
        if (form["UserId"]?.toIntOrNull() != int(seller, "id")) throw HttpError(403, "Not your account")
        val name = form["Name"] ?: ""
        if (name.isEmpty() && form["LogoFile"] == null) throw HttpError(400, "Nothing to change")
        if (name.isNotEmpty()) seller.addProperty("name", name)
        // The account keeps its logo's path; myaccount answers it as the url it is served at.
        if (form["LogoFile"] != null) {
            keepFile(server, "logos/${int(seller, "id")}.png", call.file("LogoFile")!!)
            seller.addProperty("url", "logos/${int(seller, "id")}.png")
        }
        ok("Profile updated")
    }
}
