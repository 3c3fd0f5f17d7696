package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * One order as the seller sees it: detail, order status, payment check, delivery service, cancel,
 * and the vouchers printed from it. Rows of "orderDetails" (id = orderId) belong to the signed-in
 * seller's application (applicationConfigId); the list row of the same order in "orders" follows
 * its status.
 */
fun orderDetailRoutes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun str(o: JsonObject, name: String): String? = o.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject, name: String): Int? = o.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun dbl(o: JsonObject, name: String): Double = o.get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
    fun ok(message: String) = mapOf("message" to message)

    fun order(id: Int, call: Call): JsonObject {
        val row = store.find("orderDetails", id)
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Order $id not found")
        return row
    }

    val statusNames = mapOf(1 to "Order", 2 to "Packing", 3 to "Sending", 4 to "Complete", 6 to "Cancel", 7 to "Pending")
    fun setStatus(row: JsonObject, id: Int) {
        row.add("orderStatus", JsonObject().apply { addProperty("id", id); addProperty("name", statusNames[id]) })
        store.find("orders", int(row, "id")!!, "orderId")?.apply {
            addProperty("orderStatusId", id); addProperty("orderStatus", statusNames[id])
        }
    }
    fun lastPayment(row: JsonObject): JsonObject? = row.getAsJsonArray("paymentInfo")?.lastOrNull()?.asJsonObject
    fun cancel(row: JsonObject, note: String, call: Call) {
        if (row.get("isDeleted")?.asBoolean == true) throw HttpError(400, "This order is already cancelled")
        if (int(row.getAsJsonObject("orderStatus"), "id") == 4) throw HttpError(400, "A completed order cannot be cancelled")
        row.addProperty("isDeleted", true)
        row.addProperty("cancelNote", note)
        row.addProperty("orderCancelBy", call.seller().get("id").asString)
        setStatus(row, 6)
    }

    // the app reads a line's variation as skuValue; a line stored without one is a product's one Default SKU
    // (as Orders2Routes.skus names it), so the detail reads "/ 2 items" rather than "/  / 2 items"
    server.get("/api/Order/GetOrderDetail") { call -> order(call.qInt("orderId"), call).deepCopy().apply {
        getAsJsonArray("orderItem")?.forEach { it.asJsonObject.run { if (!has("skuValue")) addProperty("skuValue", "Default") } } } }

    // 1 order -> 2 packing -> 3 sending -> 4 complete; 6 cancels; 7 is a pre-order still pending.
    server.post("/api/Order/UpdateOrderStatus") { call ->
        val body = call.json
        val row = order(int(body, "orderId") ?: 0, call)
        val next = int(body, "orderStatusId") ?: 0
        if (next == 6) {
            cancel(row, str(body, "takeNote") ?: "", call)
            return@post ok("Order cancelled")
        }
        if (next !in statusNames.keys) throw HttpError(400, "Unknown order status $next")
        if (row.get("isDeleted")?.asBoolean == true) throw HttpError(400, "This order is already cancelled")
        val current = int(row.getAsJsonObject("orderStatus"), "id") ?: 1
        if (current != 7 && next <= current) throw HttpError(400, "The order is already ${statusNames[current]}")
        if (next in 2..4 && int(lastPayment(row)?.getAsJsonObject("paymentStatus") ?: JsonObject(), "id") == 3)
            throw HttpError(400, "The payment was rejected")
        when (next) {
            2 -> row.addProperty("takeNote", str(body, "takeNote") ?: "")
            4 -> {
                row.addProperty("sentNote", str(body, "sentNote") ?: "")
                // T&H's "Received" sends a note to the customer and photos: the detail answers them as
                // sellerMessage and orderSuccedInfo
                str(body, "sellerMessage")?.let { row.addProperty("sellerMessage", it) }
                val photos = row.getAsJsonArray("orderSuccedInfo") ?: JsonArray().also { row.add("orderSuccedInfo", it) }
                body.getAsJsonArray("imageList")?.forEach { e ->
                    val image = e.asJsonObject
                    val seq = photos.size() + 1
                    photos.add(JsonObject().apply {
                        addProperty("id", seq); addProperty("orderId", int(row, "id")); addProperty("seqNo", seq)
                        addProperty("imgPath", keepFile(server, "orders/${int(row, "id")}/$seq.${str(image, "extension") ?: "jpg"}", str(image, "imageContent") ?: ""))
                        addProperty("createdBy", call.seller().get("id").asInt)
                        addProperty("createdDate", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")))
                    })
                }
            }
        }
        setStatus(row, next)
        ok("Order status changed to ${statusNames[next]}")
    }

    // The seller checks a payment: 2 approved, 3 rejected (a rejection needs a reason).
    server.post("/api/Order/UpdatePaymentStatus") { call ->
        val body = call.json
        val id = int(body, "paymentInfoId") ?: 0
        val status = int(body, "paymentStatusId") ?: 0
        val app = appOf(call)
        val row = store.table("orderDetails").firstOrNull { o ->
            int(o, "applicationConfigId") == app && o.getAsJsonArray("paymentInfo").any { int(it.asJsonObject, "id") == id }
        } ?: throw HttpError(404, "Payment $id not found")
        if (row.get("isDeleted")?.asBoolean == true) throw HttpError(400, "This order is already cancelled")
        if (status !in 2..3) throw HttpError(400, "Unknown payment status $status")
        val remark = str(body, "sellerRemark") ?: ""
        if (status == 3 && remark.isBlank()) throw HttpError(400, "Write why the payment is rejected")
        val payment = row.getAsJsonArray("paymentInfo").map { it.asJsonObject }.first { int(it, "id") == id }
        payment.add("paymentStatus", JsonObject().apply {
            addProperty("id", status); addProperty("name", if (status == 2) "Approved" else "Rejected")
        })
        payment.addProperty("sellerRemark", remark)
        payment.addProperty("isApproved", status == 2)
        payment.addProperty("approvedBy", call.seller().get("name").asString)
        store.find("orders", int(row, "id")!!, "orderId")?.apply {
            addProperty("paymentStatusId", status); addProperty("paymentStatusName", if (status == 2) "အောင်မြင်သည်" else "မအောင်မြင်ပါ")
        }
        ok(if (status == 2) "Payment approved" else "Payment rejected")
    }

    // Hands the order to a delivery service: the order is then on its way (sending).
    server.post("/api/Order/UpdateDeliveryServiceStatus") { call ->
        val body = call.json
        val row = order(int(body, "orderId") ?: 0, call)
        if (row.get("isDeleted")?.asBoolean == true) throw HttpError(400, "This order is already cancelled")
        val current = int(row.getAsJsonObject("orderStatus"), "id") ?: 1
        if (current >= 3) throw HttpError(400, "The order is already ${statusNames[current]}")
        val service = store.find("orderDeliveryServices", int(body, "deliveryServiceStatusId") ?: 0)
            ?: throw HttpError(404, "No such delivery service")
        row.getAsJsonObject("deliveryInfo").apply {
            addProperty("deliveryServiceId", int(service, "id"))
            add("deliveryService", service.deepCopy())
        }
        row.addProperty("sendingNote", str(body, "sendingNote") ?: "")
        setStatus(row, 3)
        ok("Order sent with ${str(service, "name")}")
    }

    server.post("/api/Order/SellerOrderCancel") { call ->
        val body = call.json
        cancel(order(int(body, "orderId") ?: 0, call), str(body, "cancelNote") ?: "", call)
        ok("Order cancelled")
    }

    server.get("/api/Miscellaneous/GetDeliveryService") { call ->
        call.seller(); store.table("orderDeliveryServices").sortedBy { int(it, "id") }
    }

    // ---- vouchers, built from the order ----
    fun shop(call: Call) = store.get("applications", appOf(call))
    // A voucher line: price is the unit price paid, originalPrice and promotePrice the line's totals before and
    // after the promotion (the voucher screens read originalPrice as the line total).
    fun items(row: JsonObject) = JsonArray().apply {
        row.getAsJsonArray("orderItem").forEach { e ->
            val i = e.asJsonObject
            val qty = int(i, "qty") ?: 0
            val paid = dbl(i, "promotePrice").takeIf { it > 0 } ?: dbl(i, "originalPrice")
            add(JsonObject().apply {
                addProperty("name", str(i, "name")); addProperty("qty", qty)
                addProperty("price", paid); addProperty("originalPrice", dbl(i, "originalPrice") * qty)
                addProperty("promotePrice", paid * qty); addProperty("promotePercent", dbl(i, "promotePercent"))
                addProperty("sku", str(i, "sku") ?: ""); addProperty("skuId", int(i, "skuId") ?: 0)
            })
        }
    }
    fun voucher(row: JsonObject, call: Call) = JsonObject().apply {
        val payment = lastPayment(row)?.getAsJsonObject("paymentService") ?: JsonObject()
        val delivery = row.getAsJsonObject("deliveryInfo")
        addProperty("address", str(shop(call), "address") ?: "")
        addProperty("shopName", str(shop(call), "name"))
        addProperty("phoneNo", str(shop(call), "phoneNo") ?: "")
        addProperty("voucherNo", str(row, "voucherNo")); addProperty("orderDate", str(row, "orderDate"))
        addProperty("orderId", int(row, "id"))
        addProperty("paymentType", str(payment, "name") ?: ""); addProperty("bankName", str(payment, "bankName") ?: "")
        addProperty("totalAmount", dbl(row, "totalAmt")); addProperty("netAmount", dbl(row, "netAmt"))
        addProperty("deliveryAmount", dbl(row, "deliveryFee")); addProperty("discount", 0.0); addProperty("commercialTax", 0.0)
        addProperty("buyerName", str(delivery, "name") ?: ""); addProperty("buyerPhoneNo", str(delivery, "phNo") ?: "")
        addProperty("buyerAddress", str(delivery, "address") ?: ""); addProperty("buyerRemark", str(delivery, "remark") ?: "")
        addProperty("qrCode", str(row, "voucherNo")); addProperty("shopUrl", ""); addProperty("cashier", call.seller().get("name").asString)
        add("itemList", items(row))
    }
    server.get("/api/Order/GetVoucher") { call -> voucher(order(call.qInt("orderId"), call), call) }
    server.get("/api/Order/GetPOSVoucher") { call -> voucher(order(call.qInt("orderId"), call), call) }

    // ---- exam certificate and result requests ordered by a student (NHL) ----
    fun mineOnly(table: String, id: Int, call: Call): JsonObject {
        val row = store.find(table, id)
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Request $id not found")
        return row
    }
    server.get("/api/Miscellaneous/GetCertificateById") { call -> mineOnly("certificateRequests", call.qInt("Id"), call) }
    server.get("/api/Miscellaneous/GetScoreById") { call -> mineOnly("scoreRequests", call.qInt("Id"), call) }
    server.get("/api/Miscellaneous/GetSubjectById") { call -> call.seller(); store.get("subjects", call.qInt("Id")) }
}
