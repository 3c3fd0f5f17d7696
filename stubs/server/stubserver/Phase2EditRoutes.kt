package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The phase-2 product editor opened on a stored product (edit mode), under the shop service's
 * /api/: the product's info as the info step reads it, the info update that writes it back to the
 * "products" row (productCategoryId, originalPrice, promotePercent... as the list and the other
 * editors keep them; the picture, clip, chart and tag lists as the app sends them), the brand
 * the step looks up by id, and the variation step's update of the product's stored SKUs (its skuValue);
 * and the variant structure changed in edit mode: SKUs added for new option values, one SKU or all deleted.
 */
fun phase2EditRoutes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun str(o: JsonObject?, name: String): String? = o?.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject?, name: String): Int? = o?.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun bool(o: JsonObject?, name: String): Boolean = o?.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    fun list(o: JsonObject, name: String): JsonElement = o.get(name)?.takeIf { it.isJsonArray } ?: JsonArray()
    fun product(call: Call, id: Int): JsonObject { call.seller(); return store.find("products", id) ?: throw HttpError(404, "Product $id not found") }
    /** The main category of a category id: a sub category's main one, or the main category itself. */
    fun mainOf(categoryId: Int): Int? =
        store.find("subCategories", categoryId)?.let { int(it, "mainCategoryId") } ?: store.find("categories", categoryId)?.let { int(it, "id") }

    server.get("/api/Product/GetProductInfoById") { call ->
        val p = product(call, call.qInt("productId"))
        val categoryId = int(p, "productCategoryId") ?: 0
        val images = list(p, "imageList").asJsonArray
        JsonObject().apply {
            addProperty("productId", p.get("id").asInt)
            addProperty("name", str(p, "name") ?: "")
            addProperty("sku", str(p, "sku") ?: "")
            addProperty("productTypeId", int(p, "productTypeId") ?: 1)
            addProperty("categoryId", categoryId)
            addProperty("mainCategoryId", mainOf(categoryId) ?: 0)
            addProperty("brandId", int(p, "brandId") ?: 0)
            addProperty("price", (p.get("originalPrice")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0).toInt())
            addProperty("hasFromToPrice", bool(p, "hasFromToPrice"))
            addProperty("fromPrice", int(p, "fromPrice") ?: 0)
            addProperty("toPrice", int(p, "toPrice") ?: 0)
            addProperty("productStatus", str(p, "productStatus") ?: "")
            addProperty("promotion", int(p, "promotePercent") ?: 0)
            addProperty("promotionId", int(p, "promotionId") ?: 0)
            addProperty("isAvailable", p.get("isAvailable")?.takeIf { !it.isJsonNull }?.asBoolean ?: true)
            addProperty("isThaiCurrency", bool(p, "isThaiCurrency"))
            addProperty("recommendedIds", str(p, "recommendedIds") ?: "")
            add("tagsList", list(p, "tagsList"))
            add("imageList", images)
            add("videoList", list(p, "videoList"))
            add("chartImageList", list(p, "chartImageList"))
            addProperty("maxSerNo", images.maxOfOrNull { int(it.asJsonObject, "serNo") ?: 0 } ?: 0)
        }
    }

    server.post("/api/Product/UpdateProductInfo") { call ->
        val req = call.json
        val p = product(call, int(req, "productId") ?: 0)
        val name = str(req, "name")?.trim() ?: ""
        val sku = str(req, "sku")?.trim() ?: ""
        val categoryId = int(req, "categoryId") ?: 0
        if (name.isEmpty()) throw HttpError(400, "Product name is required.")
        if (mainOf(categoryId) == null) throw HttpError(400, "Category $categoryId not found.")
        if (sku.isNotEmpty() && store.table("products").any { it !== p && str(it, "sku").equals(sku, true) })
            throw HttpError(400, "Product SKU is already existed.")
        val price = int(req, "price") ?: 0
        val percent = int(req, "promotion") ?: 0
        p.addProperty("name", name)
        p.addProperty("sku", sku)
        p.addProperty("productSku", sku)
        p.addProperty("productCategoryId", categoryId)
        p.addProperty("brandId", int(req, "brandId") ?: 0)
        p.addProperty("productTypeId", int(req, "productTypeId") ?: 1)
        p.addProperty("originalPrice", price)
        p.addProperty("hasFromToPrice", bool(req, "hasFromToPrice"))
        p.addProperty("fromPrice", int(req, "fromPrice") ?: 0)
        p.addProperty("toPrice", int(req, "toPrice") ?: 0)
        if (percent != (int(p, "promotePercent") ?: 0)) p.addProperty("promotePrice", if (percent == 0) 0.0 else price * (100 - percent) / 100.0)
        p.addProperty("promotePercent", percent)
        p.addProperty("promotionId", int(req, "promotionId") ?: 0)
        p.addProperty("isAvailable", bool(req, "isAvailable"))
        p.addProperty("isThaiCurrency", bool(req, "isThaiCurrency"))
        p.addProperty("recommendedIds", str(req, "recommendedIds") ?: "")
        str(req, "productStatus")?.takeIf { it.isNotEmpty() }?.let { p.addProperty("productStatus", it) }
        for (field in listOf("tagsList", "imageList", "videoList", "chartImageList")) p.add(field, list(req, field))
        mapOf("statusCode" to 200, "message" to "Product info updated", "ref" to p.get("id").asInt.toString())
    }

    // The stored SKUs' prices and quantities, each found in the product's skuValue by its skuId;
    // the product's quantity is their sum again.
    server.post("/api/Product/UpdateProductSkuInfo_v2") { call ->
        val req = call.json
        val p = product(call, int(req, "productId") ?: 0)
        val stored = p.getAsJsonArray("skuValue")?.map { it.asJsonObject } ?: listOf()
        val sent = req.getAsJsonArray("skuToUpdate")?.map { it.asJsonObject } ?: listOf()
        if (sent.isEmpty()) throw HttpError(400, "SKU list is required.")
        val changes = sent.map { s ->
            val sku = stored.firstOrNull { int(it, "skuId") == int(s, "skuId") }
                ?: throw HttpError(400, "SKU ${int(s, "skuId")} is not of this product.")
            val ranged = bool(s, "hasFromToPrice")
            val from = int(s, "fromPrice") ?: 0
            val to = int(s, "toPrice") ?: 0
            if (ranged && (from <= 0 || to <= from)) throw HttpError(400, "To price must be more than from price (${str(sku, "value")}).")
            if (!ranged && (int(s, "price") ?: 0) <= 0) throw HttpError(400, "Price of ${str(sku, "value")} must be more than 0.")
            if ((int(s, "qty") ?: 0) < 0) throw HttpError(400, "Quantity cannot be negative.")
            sku to s
        }
        for ((sku, s) in changes) {
            val ranged = bool(s, "hasFromToPrice")
            sku.addProperty("hasFromToPrice", ranged); sku.addProperty("fromPrice", int(s, "fromPrice") ?: 0); sku.addProperty("toPrice", int(s, "toPrice") ?: 0)
            sku.addProperty("originalPrice", if (ranged) int(s, "fromPrice") ?: 0 else int(s, "price") ?: 0)
            sku.addProperty("purchasePrice", int(s, "purchasePrice") ?: 0); sku.addProperty("qty", int(s, "qty") ?: 0)
            sku.addProperty("hideQty", bool(s, "hideQty")); sku.addProperty("hideSaleQty", bool(s, "hideSaleQty"))
            s.get("weight")?.takeIf { it.isJsonObject }?.let { sku.add("weight", it) } ?: sku.remove("weight")
        }
        p.addProperty("qty", stored.sumOf { int(it, "qty") ?: 0 })
        mapOf("message" to "SKU info updated")
    }

    // A new SKU of a stored product from one option per variant of the product (SkuUpdateReq2): its value is the
    // options in the product's variant order, it starts unpriced with no quantity, and a mix the product already
    // has is answered with that SKU, not added twice.
    fun addSku(req: JsonObject): Map<String, Any?> {
        val p = store.find("products", int(req, "productId") ?: 0) ?: throw HttpError(404, "Product ${int(req, "productId")} not found")
        val variants = p.getAsJsonArray("variant")?.map { it.asJsonObject } ?: listOf()
        val sent = req.getAsJsonArray("variantList")?.map { it.asJsonObject } ?: listOf()
        if (sent.size != variants.size || variants.any { v -> sent.none { int(it, "variantId") == int(v, "variantId") } })
            throw HttpError(400, "One option is required for each variant of the product.")
        val options = variants.map { v -> str(sent.first { int(it, "variantId") == int(v, "variantId") }, "variantOption")?.trim() ?: "" }
        if (options.any { it.isEmpty() }) throw HttpError(400, "Variant option is required.")
        val value = options.joinToString(",")
        val values = p.getAsJsonArray("skuValue") ?: JsonArray().also { p.add("skuValue", it) }
        values.map { it.asJsonObject }.firstOrNull { str(it, "value") == value }?.let {
            return mapOf("productId" to p.get("id").asInt, "skuId" to int(it, "skuId"), "variantOptions" to value, "message" to "SKU already exists")
        }
        // A SKU id no product's SKU nor populated SKU has.
        val taken = store.table("products").flatMap { it.getAsJsonArray("skuValue")?.map { s -> int(s.asJsonObject, "skuId") ?: 0 } ?: listOf() } +
            store.table("productSkus").map { it.get("id").asInt }
        val made = store.insert("productSkus", JsonObject().apply {
            addProperty("id", (taken.maxOrNull() ?: 0) + 1); addProperty("productId", p.get("id").asInt); addProperty("variantOptions", value)
            add("variantIds", JsonArray().apply { variants.forEach { add(int(it, "variantId")) } })
        })
        values.add(JsonObject().apply {
            addProperty("skuId", made.get("id").asInt); addProperty("value", value)
            addProperty("hasFromToPrice", false); addProperty("fromPrice", 0); addProperty("toPrice", 0)
            addProperty("originalPrice", 0.0); addProperty("promotePrice", 0.0); addProperty("promotePercent", 0)
            addProperty("purchasePrice", 0); addProperty("qty", 0); addProperty("hideQty", false); addProperty("hideSaleQty", false)
            list(req, "skuImages").takeIf { it.asJsonArray.size() > 0 }?.let { add("skuImages", it) }
        })
        return mapOf("productId" to p.get("id").asInt, "skuId" to made.get("id").asInt, "variantOptions" to value, "message" to "SKU added")
    }

    server.post("/api/Product/AddSkuListForUpdateProduct_v2") { call ->
        call.seller()
        val sent = call.json.getAsJsonArray("skuList")?.map { it.asJsonObject } ?: listOf()
        if (sent.isEmpty()) throw HttpError(400, "SKU list is required.")
        sent.map { addSku(it) }
    }

    // One SKU out of the product's skuValue; the product's quantity is the rest's sum.
    server.post("/api/Product/DeleteSku_v2") { call ->
        val req = call.json
        val p = product(call, int(req, "productId") ?: 0)
        val values = p.getAsJsonArray("skuValue") ?: JsonArray()
        val sku = values.firstOrNull { int(it.asJsonObject, "skuId") == int(req, "skuId") }
            ?: throw HttpError(400, "SKU ${int(req, "skuId")} is not of this product.")
        values.remove(sku)
        store.delete("productSkus", int(req, "skuId") ?: 0)
        p.addProperty("qty", values.sumOf { int(it.asJsonObject, "qty") ?: 0 })
        mapOf("message" to "SKU deleted", "ref" to (int(req, "skuId") ?: 0).toString())
    }

    // Every SKU and the variant list, before the product's SKUs are made again for other variants.
    server.post("/api/Product/DeleteAllSku_v2") { call ->
        val p = product(call, int(call.json, "productId") ?: 0)
        (p.getAsJsonArray("skuValue") ?: JsonArray()).forEach { store.delete("productSkus", int(it.asJsonObject, "skuId") ?: 0) }
        p.add("skuValue", JsonArray())
        p.add("variant", JsonArray())
        p.addProperty("qty", 0)
        mapOf("message" to "All SKUs deleted", "ref" to p.get("id").asInt.toString())
    }

    // No brand (0) or another shop's brand: a null answer, which the info step shows as "Select Brand".
    server.get("/api/Miscellaneous/GetBrandById") { call ->
        store.find("brands", call.qInt("id"))?.takeIf { int(it, "applicationConfigId") == appOf(call) }
    }
}
