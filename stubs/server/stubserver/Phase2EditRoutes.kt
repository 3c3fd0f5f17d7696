package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The phase-2 product editor opened on a stored product (edit mode), under the shop service's
 * /api/: the product's info as the info step reads it, the info update that writes it back to the
 * "products" row (productCategoryId, originalPrice, promotePercent... as the list and the other
 * editors keep them; the picture, clip, chart and tag lists as the app sends them), and the brand
 * the step looks up by id.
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

    // No brand (0) or another shop's brand: a null answer, which the info step shows as "Select Brand".
    server.get("/api/Miscellaneous/GetBrandById") { call ->
        store.find("brands", call.qInt("id"))?.takeIf { int(it, "applicationConfigId") == appOf(call) }
    }
}
