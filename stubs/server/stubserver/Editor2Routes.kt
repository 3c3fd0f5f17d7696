package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The phase-2 product editor's first step, under the shop service's /api/: the category tree it
 * picks from and the product-info create that makes a Draft product (its id comes back as ref).
 */
fun editor2Routes(server: ShopServer) {
    val store = server.store

    server.get("/api/Miscellaneous/GetMainCategoryForDetail") { call ->
        val app = call.seller().get("applicationConfigId").asInt
        store.table("categories").filter { (it.get("applicationConfigId")?.asInt ?: 0) == app }.map { c ->
            JsonObject().apply {
                addProperty("id", c.get("id").asInt)
                addProperty("name", c.get("name").asString)
                addProperty("url", c.get("url")?.asString ?: "")
                addProperty("backgroundUrl", "")
                addProperty("description", "")
                add("brand", JsonArray())
                add("subCategory1", JsonArray().apply {
                    store.table("subCategories").filter { it.get("mainCategoryId").asInt == c.get("id").asInt }.forEach { s ->
                        add(JsonObject().apply {
                            addProperty("id", s.get("id").asInt)
                            addProperty("name", s.get("name").asString)
                            addProperty("url", s.get("url")?.asString ?: "")
                            add("subCategory2", JsonArray())
                        })
                    }
                })
            }
        }
    }

    server.post("/api/Product/CreateProductInfo") { call ->
        call.seller()
        val req = call.json
        val name = req.get("name")?.asString?.trim() ?: ""
        val sku = req.get("sku")?.asString?.trim() ?: ""
        val categoryId = req.get("categoryId")?.asInt ?: 0
        if (name.isEmpty()) throw HttpError(400, "Product name is required.")
        if (store.find("subCategories", categoryId) == null && store.find("categories", categoryId) == null)
            throw HttpError(400, "Category $categoryId not found.")
        // A taken SKU is answered with 200 and no ref, as the app expects.
        if (sku.isNotEmpty() && store.table("products").any { it.get("sku")?.asString.equals(sku, true) })
            return@post mapOf("statusCode" to 200, "message" to "Product SKU is already existed.", "ref" to "")
        val row = store.insert("products", JsonObject().apply {
            addProperty("name", name)
            addProperty("sku", sku)
            addProperty("productSku", sku)
            addProperty("qty", 0)
            addProperty("url", "")
            addProperty("originalPrice", req.get("price")?.asInt ?: 0)
            addProperty("promotePrice", 0.0)
            addProperty("promotePercent", 0)
            addProperty("hasFromToPrice", req.get("hasFromToPrice")?.asBoolean ?: false)
            addProperty("fromPrice", req.get("fromPrice")?.asInt ?: 0)
            addProperty("toPrice", req.get("toPrice")?.asInt ?: 0)
            addProperty("productCategoryId", categoryId)
            addProperty("brandId", req.get("brandId")?.asInt ?: 0)
            addProperty("productStatus", req.get("productStatus")?.asString ?: "Draft")
        })
        mapOf("statusCode" to 200, "message" to "Product info saved", "ref" to row.get("id").asInt.toString())
    }
}
