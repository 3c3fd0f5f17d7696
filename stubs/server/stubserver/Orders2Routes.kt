package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Tyre78 pre-orders (final pricing), the seller's edits of an order's products and charges, and the order
 * activity log. A pre-order is an "orderDetails" row
 * (id = orderId) of the seller's application in status 6 whose range-priced items have no price yet;
 * approving it stores the seller's final prices, quantities and delivery, and moves it (and its
 * "orders" list row) to status 7. Every change to an order is written to "orderActivities".
 */
fun orders2Routes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun str(o: JsonObject, name: String): String? = o.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject, name: String): Int? = o.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun dbl(o: JsonObject, name: String): Double = o.get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
    fun bool(o: JsonObject, name: String): Boolean = o.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    fun order(id: Int, call: Call): JsonObject {
        val row = store.find("orderDetails", id)
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Order $id not found")
        return row
    }
    fun items(row: JsonObject): List<JsonObject> = row.getAsJsonArray("orderItem").map { it.asJsonObject }
    // every change to an order is written to its activity log
    fun log(row: JsonObject, what: String, call: Call) {
        store.insert("orderActivities", JsonObject().apply {
            addProperty("orderId", int(row, "id")); addProperty("orderActivity", "$what by ${call.seller().get("name").asString}")
            addProperty("timeStamp", now())
        })
    }

    // ---- Tyre78 pre-order: the order as the seller prices it ----
    server.get("/api/Order/GetOrderConfirm") { call ->
        val row = order(call.qInt("OrderId"), call)
        val delivery = row.getAsJsonObject("deliveryInfo")
        JsonObject().apply {
            addProperty("orderId", int(row, "id")); addProperty("voucherNo", str(row, "voucherNo"))
            addProperty("orderDate", str(row, "orderDate")); addProperty("isDeleted", bool(row, "isDeleted"))
            addProperty("isApprovedFinalPrice", bool(row, "isApprovedFinalPrice"))
            addProperty("commercialTax", int(row, "commercialTax") ?: 0); addProperty("discountTotal", int(row, "discountTotal") ?: 0)
            addProperty("deliveryFee", int(row, "deliveryFee") ?: 0)
            addProperty("totalAmt", dbl(row, "totalAmt")); addProperty("netAmt", dbl(row, "netAmt").toInt())
            add("deliveryInfo", JsonObject().apply {
                for (f in listOf("name", "cityId", "cityName", "townshipId", "townshipName", "address", "phNo", "remark",
                    "deliveryDate", "fromEstDeliveryDay", "toEstDeliveryDay")) delivery.get(f)?.let { add(f, it) }
                addProperty("landmark", str(delivery, "landMark") ?: "")
                addProperty("url", str(row, "userUrl") ?: "")
                add("mainDeliveryService", delivery.getAsJsonArray("mainDeliveryService") ?: JsonArray())
            })
            add("newPaymentService", JsonArray())
            add("productInfo", JsonArray().apply {
                items(row).forEach { i ->
                    add(JsonObject().apply {
                        addProperty("productId", int(i, "productId")); addProperty("skuId", int(i, "skuId"))
                        addProperty("name", str(i, "name")); addProperty("variation", str(i, "skuValue") ?: "")
                        addProperty("productUrl", str(i, "url") ?: ""); addProperty("qty", int(i, "qty"))
                        addProperty("availableQty", int(i, "availableQty") ?: 0)
                        addProperty("hasFromToPrice", bool(i, "hasFromToPrice"))
                        addProperty("fromPrice", int(i, "fromPrice") ?: 0); addProperty("toPrice", int(i, "toPrice") ?: 0)
                        addProperty("price", dbl(i, "originalPrice")); addProperty("promotePercent", int(i, "promotePercent") ?: 0)
                        addProperty("promotePrice", dbl(i, "promotePrice"))
                    })
                }
            })
        }
    }

    // The seller's final prices: every listed line must be one of the order's items, at a price inside
    // a range-priced item's from/to price; items left out of the list were deleted by the seller.
    server.post("/api/Order/ApproveFinalPrice") { call ->
        val body = call.json
        val row = order(int(body, "orderId") ?: 0, call)
        if (bool(row, "isDeleted")) throw HttpError(400, "This order is already cancelled")
        if (bool(row, "isApprovedFinalPrice")) throw HttpError(400, "The final price is already approved")
        val lines = body.getAsJsonArray("orderDetailList")?.map { it.asJsonObject } ?: listOf()
        if (lines.isEmpty()) throw HttpError(400, "The order has no products")
        val kept = lines.map { line ->
            val item = items(row).firstOrNull { int(it, "skuId") == int(line, "skuId") && int(it, "productId") == int(line, "productId") }
                ?: throw HttpError(400, "Product ${int(line, "productId")} is not in this order")
            val price = int(line, "finalPrice") ?: 0
            val qty = int(line, "qty") ?: 0
            if (qty <= 0) throw HttpError(400, "Quantity of ${str(item, "name")} must be more than 0")
            if (price <= 0) throw HttpError(400, "Set the price of ${str(item, "name")}")
            if (bool(item, "hasFromToPrice") && (price < (int(item, "fromPrice") ?: 0) || price > (int(item, "toPrice") ?: 0)))
                throw HttpError(400, "The price of ${str(item, "name")} must be between ${int(item, "fromPrice")} and ${int(item, "toPrice")}")
            item.deepCopy().apply { addProperty("originalPrice", price.toDouble()); addProperty("qty", qty) }
        }
        val total = kept.sumOf { dbl(it, "originalPrice") * int(it, "qty")!! }
        val fee = int(body, "deliveryFee") ?: 0
        row.add("orderItem", JsonArray().apply { kept.forEach { add(it) } })
        row.addProperty("totalAmt", total)
        row.addProperty("deliveryFee", fee)
        row.addProperty("netAmt", total + fee + (int(row, "commercialTax") ?: 0) - (int(row, "discountTotal") ?: 0))
        row.addProperty("isApprovedFinalPrice", true)
        row.addProperty("sellerOrderConfirmRemark", body.get("sellerOrderConfirmRemark")?.takeIf { !it.isJsonNull }?.asString ?: "")
        body.getAsJsonObject("deliveryInfo")?.let { d ->
            row.getAsJsonObject("deliveryInfo").apply {
                addProperty("fromEstDeliveryDay", str(d, "fromTime")?.toIntOrNull() ?: 0)
                addProperty("toEstDeliveryDay", str(d, "toTime")?.toIntOrNull() ?: 0)
                d.getAsJsonObject("selectedDeliveryInfo")?.let { s -> addProperty("deliveryServiceId", int(s, "deliveryServiceId") ?: 0) }
            }
        }
        row.add("orderStatus", JsonObject().apply { addProperty("id", 7); addProperty("name", "Approved") })
        store.find("orders", int(row, "id")!!, "orderId")?.apply {
            addProperty("orderStatusId", 7); addProperty("orderStatus", "Approved"); addProperty("isFinalPrice", true)
            addProperty("price", dbl(row, "netAmt")); addProperty("qty", kept.sumOf { int(it, "qty")!! })
        }
        log(row, "Final price approved: ${dbl(row, "netAmt").toLong()} Ks", call)
        mapOf("message" to "Final price approved")
    }

    // ---- the order's activity log: the order itself, then every change made through these routes ----
    server.get("/api/Order/GetOrderActivity") { call ->
        val row = order(call.qInt("OrderId"), call)
        val placed = mapOf("orderActivity" to "Order ${str(row, "voucherNo")} placed", "timeStamp" to (str(row, "orderDate") ?: ""))
        listOf(placed) + store.table("orderActivities").filter { int(it, "orderId") == int(row, "id") }
            .sortedBy { int(it, "id") }.map { mapOf("orderActivity" to str(it, "orderActivity"), "timeStamp" to str(it, "timeStamp")) }
    }

    // ---- the seller edits an order's products and charges while it is not yet sent ----
    fun editable(id: Int, call: Call): JsonObject {
        val row = order(id, call)
        if (bool(row, "isDeleted")) throw HttpError(400, "This order is already cancelled")
        val status = int(row.getAsJsonObject("orderStatus"), "id") ?: 1
        if (status in 3..4) throw HttpError(400, "The order is already ${str(row.getAsJsonObject("orderStatus"), "name")}")
        return row
    }
    fun unit(i: JsonObject) = dbl(i, "promotePrice").takeIf { it > 0 } ?: dbl(i, "originalPrice")
    fun total(row: JsonObject) {
        val sum = items(row).sumOf { unit(it) * (int(it, "qty") ?: 0) }
        row.addProperty("totalAmt", sum)
        row.addProperty("netAmt", sum + (int(row, "deliveryFee") ?: 0) + (int(row, "handlingFee") ?: 0) + (int(row, "tax") ?: 0) -
            (int(row, "discountPrice") ?: 0))
        store.find("orders", int(row, "id")!!, "orderId")?.apply {
            addProperty("price", dbl(row, "netAmt")); addProperty("qty", items(row).sumOf { int(it, "qty") ?: 0 })
        }
    }
    fun line(row: JsonObject, productId: Int, skuId: Int): JsonObject =
        items(row).firstOrNull { int(it, "id") == productId && int(it, "skuId") == skuId }
            ?: throw HttpError(404, "Product $productId is not in this order")
    fun skus(p: JsonObject): List<JsonObject> = p.getAsJsonArray("skuValue")?.map { it.asJsonObject } ?: listOf(JsonObject().apply {
        // a product without variations has one Default SKU with the product's id
        addProperty("skuId", int(p, "skuId") ?: int(p, "id")); addProperty("value", "Default")
        addProperty("originalPrice", dbl(p, "originalPrice")); addProperty("promotePrice", dbl(p, "promotePrice"))
        addProperty("promotePercent", int(p, "promotePercent") ?: 0); addProperty("qty", int(p, "qty") ?: 0)
    })

    /**
     * The values of the product's variant at [level] (its SKU values are "level1,level2,..."), in SKU
     * order, each once, its id the first SKU that carries it; only those of the SKUs [keep] lets
     * through. A colour catalog product's first-level values carry the catalog colour or image.
     */
    fun levelValues(p: JsonObject, level: Int, keep: (List<String>) -> Boolean = { true }): JsonArray {
        val skus = skus(p).map { int(it, "skuId") to (str(it, "value") ?: "").split(",") }
        val firsts = linkedMapOf<String, Int?>()
        skus.forEach { (id, parts) -> parts.getOrNull(level)?.let { firsts.putIfAbsent(it, id) } }
        val shown = skus.filter { keep(it.second) }.mapNotNull { it.second.getOrNull(level) }.toSet()
        val colours = store.table("catalogItems").filter { level == 0 && int(it, "colorCatalogId") == (int(p, "colorCatalogId") ?: 0) }
        return JsonArray().apply {
            firsts.filterKeys { it in shown }.forEach { (name, id) -> add(JsonObject().apply {
                addProperty("valueId", id); addProperty("valueName", name)
                addProperty("url", colours.firstOrNull { str(it, "name") == name }?.let { str(it, "colorCode")?.takeIf { c -> c.isNotEmpty() } ?: str(it, "url") } ?: "")
            }) }
        }
    }

    // the next level's values that the SKUs holding the selected value have
    server.post("/api/Product/GetVariantValue") { call ->
        call.seller()
        val req = call.json
        val p = store.get("products", int(req, "productId") ?: 0)
        val ids = (p.getAsJsonArray("variant") ?: JsonArray()).map { int(it.asJsonObject, "variantId") }
        val selected = ids.indexOf(int(req, "selectedVariantId")); val current = ids.indexOf(int(req, "currentVariantId"))
        if (selected < 0 || current < 0) throw HttpError(400, "No such variation")
        val value = skus(p).firstOrNull { int(it, "skuId") == int(req, "selectedValueId") }
            ?.let { (str(it, "value") ?: "").split(",").getOrNull(selected) } ?: throw HttpError(400, "No such value")
        levelValues(p, current) { it.getOrNull(selected) == value }
    }

    server.get("/api/Product/GetProductDetail_v2") { call ->
        call.seller()
        val p = store.get("products", call.qInt("ProductId"))
        JsonObject().apply {
            for (f in listOf("id", "name", "description", "originalPrice", "promotePrice", "promotePercent", "qty", "highLightMain", "variantIdForImage", "colorCatalogId")) p.get(f)?.let { add(f, it) }
            add("variant", p.getAsJsonArray("variant") ?: JsonArray().apply { add(JsonObject().apply { addProperty("variantId", 0); addProperty("name", "Default") }) })
            add("skuValue", JsonArray().apply { skus(p).forEach { add(it) } })
            add("variantValues", levelValues(p, 0))
            add("productImage", JsonArray().apply { str(p, "url")?.takeIf { it.isNotEmpty() }?.let { u -> add(JsonObject().apply { addProperty("url", u) }) } })
        }
    }

    server.post("/api/Order/UpdateOrderedProduct") { call ->
        val body = call.json
        val row = editable(int(body, "orderId") ?: 0, call)
        val item = line(row, int(body, "productId") ?: 0, int(body, "oldSkuId") ?: 0)
        val qty = int(body, "qty") ?: 0
        if (qty <= 0) throw HttpError(400, "Quantity must be more than 0")
        val skuId = int(body, "skuId") ?: 0
        if (skuId != int(item, "skuId")) {
            val sku = store.find("products", int(item, "id")!!)?.let { p -> skus(p).firstOrNull { int(it, "skuId") == skuId } }
                ?: throw HttpError(400, "No such variation")
            item.addProperty("skuId", skuId); item.addProperty("skuValue", str(sku, "value"))
        }
        item.addProperty("qty", qty)
        item.addProperty("promotePrice", dbl(body, "price"))
        total(row)
        log(row, "${str(item, "name")} changed to $qty x ${dbl(body, "price").toLong()} Ks", call)
        mapOf("message" to "Order updated")
    }

    server.post("/api/Order/AddProductOrder") { call ->
        val body = call.json
        val row = editable(int(body, "orderId") ?: 0, call)
        val p = store.get("products", int(body, "productId") ?: 0)
        val qty = int(body, "qty") ?: 0
        if (qty <= 0) throw HttpError(400, "Quantity must be more than 0")
        val sku = skus(p).firstOrNull { int(it, "skuId") == int(body, "skuId") } ?: throw HttpError(400, "No such variation")
        val had = items(row).firstOrNull { int(it, "id") == int(p, "id") && int(it, "skuId") == int(sku, "skuId") }
        if (had != null) had.addProperty("qty", (int(had, "qty") ?: 0) + qty)
        else row.getAsJsonArray("orderItem").add(JsonObject().apply {
            addProperty("id", int(p, "id")); addProperty("name", str(p, "name")); addProperty("sku", str(p, "sku") ?: "")
            addProperty("skuId", int(sku, "skuId")); addProperty("skuValue", str(sku, "value")); addProperty("url", str(p, "url") ?: "")
            addProperty("originalPrice", dbl(sku, "originalPrice")); addProperty("promotePrice", dbl(body, "price")); addProperty("qty", qty)
        })
        total(row)
        log(row, "${str(p, "name")} x $qty added", call)
        mapOf("message" to "Product added")
    }

    server.post("/api/Order/DeleteOrderedProduct") { call ->
        val body = call.json
        val row = editable(int(body, "orderId") ?: 0, call)
        val item = line(row, int(body, "productId") ?: 0, int(body, "skuId") ?: 0)
        if (items(row).size == 1) throw HttpError(400, "An order needs at least one product")
        row.getAsJsonArray("orderItem").remove(item)
        total(row)
        log(row, "${str(item, "name")} removed", call)
        mapOf("message" to "Product removed")
    }

    server.post("/api/Order/UpdateOrder") { call ->
        val body = call.json
        val row = editable(int(body, "orderId") ?: 0, call)
        val charges = listOf("deliveryFee", "handlingFee", "tax", "discountPercent", "discountPrice")
        if (charges.any { (int(body, it) ?: 0) < 0 }) throw HttpError(400, "Charges cannot be negative")
        if ((int(body, "discountPrice") ?: 0) > dbl(row, "totalAmt")) throw HttpError(400, "The discount is more than the order")
        charges.forEach { row.addProperty(it, int(body, it) ?: 0) }
        total(row)
        log(row, "Charges changed: delivery ${int(row, "deliveryFee")}, handling ${int(row, "handlingFee")}, tax ${int(row, "tax")}, discount ${int(row, "discountPrice")} Ks", call)
        mapOf("message" to "Order updated")
    }
}

private fun now(): String = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"))
