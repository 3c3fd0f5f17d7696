package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The gold shop's product editor (phaseII), under the shop service's /api/: role permissions that
 * gate the product list, the variants of a category, SKUs made from the picked variant values,
 * and a product's detail, update (its photos kept by editors1Routes' saveProductImages) and SKU
 * changes. The product itself is created by editors1Routes' CreateProduct (it keeps the SKUs as
 * sent); SKUs made here are kept in
 * "productSkus" with their category and option text; a SKU added to or deleted from a saved
 * product is added to or removed from both "productSkus" and the product's "skus" at once.
 */
fun goldEditorRoutes(server: ShopServer) {
    val store = server.store

    fun str(o: JsonObject?, name: String): String? = o?.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject?, name: String): Int? = o?.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun dbl(o: JsonObject?, name: String): Double = o?.get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

    // ---- role permissions: admins get every module's actions, other roles what rolePermissions allows ----
    server.get("/api/RoleAuthentication/GetAuthSettingListByRoleId") { call ->
        val user = call.seller()
        if (int(user, "roleId") == 1) store.table("authModules").sortedBy { it.get("id").asInt }.map {
            mapOf("moduleName" to str(it, "moduleName"), "actionNameList" to it.get("actionNameList"))
        } else store.table("rolePermissions").filter { int(it, "customizeRoleId") == int(user, "customizeRoleId") }
            .groupBy { str(it, "moduleName") }
            .map { (module, rows) -> mapOf("moduleName" to module, "actionNameList" to rows.map { str(it, "actionName") }) }
    }

    // ---- variants of a (sub) category ----
    fun variants(categoryId: Int) = store.table("variants").filter { int(it, "productCategoryId") == categoryId }.sortedBy { it.get("id").asInt }
    server.get("/api/Product/GetVariantByCategoryId") { call ->
        call.seller()
        variants(call.qInt("categoryId")).map {
            mapOf("id" to it.get("id").asInt, "name" to str(it, "name"), "optionValue" to listOf<String>(), "isPairedVariant" to true)
        }
    }

    fun newSku(categoryId: Int, options: String, productId: Int?): JsonObject = store.insert("productSkus", JsonObject().apply {
        addProperty("productCategoryId", categoryId); addProperty("variantOptions", options)
        if (productId != null) addProperty("productId", productId)
    })

    // ---- one SKU for every mix of the paired variants' values, in variant order ----
    server.post("/api/Product/PopulateSku") { call ->
        call.seller()
        val req = call.json
        val categoryId = int(req, "productCategoryId") ?: 0
        if (store.find("subCategories", categoryId) == null) throw HttpError(400, "Category $categoryId not found.")
        val known = variants(categoryId).map { it.get("id").asInt }
        val paired = req.getAsJsonArray("options")?.map { it.asJsonObject }?.filter { it.get("isPairedVariant")?.asBoolean != false } ?: listOf()
        if (paired.isEmpty()) throw HttpError(400, "Options are required.")
        var mixes = listOf(listOf<String>())
        for (option in paired) {
            if (int(option, "variantId") !in known) throw HttpError(400, "Variant ${int(option, "variantId")} is not of this category.")
            val values = option.getAsJsonArray("optionValue")?.map { it.asString.trim() }?.filter { it.isNotEmpty() } ?: listOf()
            if (values.isEmpty()) throw HttpError(400, "Option values are required.")
            mixes = mixes.flatMap { mix -> values.map { mix + it } }
        }
        mixes.map { mix ->
            val sku = newSku(categoryId, mix.joinToString(", "), null)
            // No product yet: CreateProduct makes it.
            mapOf("productId" to "", "skuId" to sku.get("id").asInt, "variantOptions" to str(sku, "variantOptions"), "qty" to 1)
        }
    }

    // ---- a product as the editor reads it ----
    fun latestRate(goldStateId: Int): Double =
        store.table("goldRates").filter { int(it, "goldStateId") == goldStateId }.maxByOrNull { it.get("id").asInt }?.let { dbl(it, "amount") } ?: 0.0
    fun skusOf(product: JsonObject): List<JsonObject> = product.getAsJsonArray("skus")?.map { it.asJsonObject } ?: listOf()
    fun categoryOf(product: JsonObject): Int =
        int(product, "productCategoryId") ?: skusOf(product).firstNotNullOfOrNull { s -> store.find("productSkus", int(s, "skuId") ?: 0)?.let { int(it, "productCategoryId") } } ?: 0
    fun product(call: Call, id: Int): JsonObject { call.seller(); return store.get("products", id) }

    server.get("/api/Product/GetProductDetail") { call ->
        val p = product(call, call.qInt("ProductId"))
        val sub = store.find("subCategories", categoryOf(p))
        val main = store.find("categories", int(sub, "mainCategoryId") ?: 0)
        // The list reads "promoteType" as text, so the flags are kept as "productPromotion".
        val promote = p.get("productPromotion")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        JsonObject().apply {
            addProperty("id", p.get("id").asInt)
            addProperty("name", str(p, "name")); addProperty("description", str(p, "description"))
            addProperty("priceId", 0); addProperty("price", dbl(p, "originalPrice"))
            addProperty("promoteId", 0); addProperty("promotePercent", int(p, "promotePercent") ?: 0)
            addProperty("qty", int(p, "qty") ?: 0); addProperty("productCategoryId", int(sub, "id"))
            add("tagsList", p.get("tagsList")?.takeIf { it.isJsonArray } ?: JsonArray())
            add("productImage", p.get("productImage")?.takeIf { it.isJsonArray } ?: JsonArray())
            add("unpairedVariantList", p.get("unpairedVariantList")?.takeIf { it.isJsonArray } ?: JsonArray())
            add("productPromotion", promote.deepCopy().apply { addProperty("percent", int(p, "promotePercent") ?: 0); addProperty("productId", p.get("id").asInt) })
            add("productClip", p.get("productClip")?.takeIf { it.isJsonObject } ?: JsonObject())
            add("productCategory", server.tree(listOf(main, sub).filterNotNull().map { c ->
                mapOf("productCategoryId" to c.get("id").asInt, "productCategoryName" to str(c, "name"), "url" to str(c, "url"),
                    "isVariant" to (c.get("isVariant")?.asBoolean ?: false), "isMainCategory" to (c === main))
            }))
            add("variant", server.tree(variants(int(sub, "id") ?: 0).map { mapOf("variantId" to it.get("id").asInt, "name" to str(it, "name")) }))
            add("skuValue", server.tree(skusOf(p).map { s ->
                val gram = dbl(s, "gram")
                val style = store.find("goldStyles", int(s, "goldStyleId") ?: 0)
                val additional = s.getAsJsonArray("additionalPrice") ?: JsonArray()
                val addSum = additional.sumOf { dbl(it.asJsonObject, "price") }
                val goldPrice = latestRate(int(s, "goldStateId") ?: 0)
                mapOf("skuId" to int(s, "skuId"), "goldStateId" to (int(s, "goldStateId") ?: 0), "goldStyleId" to (int(s, "goldStyleId") ?: 0),
                    "gram" to gram, "value" to str(store.find("productSkus", int(s, "skuId") ?: 0), "variantOptions"),
                    "qty" to (int(s, "qty") ?: 0), "goldPrice" to goldPrice, "stylePrice" to dbl(style, "amount") * gram,
                    "additionalPrice" to addSum.toInt(), "originalPrice" to dbl(s, "price"),
                    "grandPrice" to goldPrice * gram + dbl(style, "amount") * gram + addSum + dbl(s, "price"),
                    "additionalList" to additional)
            }))
        }
    }

    server.post("/api/Product/UpdateProduct") { call ->
        val req = call.json
        val p = product(call, int(req, "productId") ?: 0)
        val name = str(req, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Product name is required.")
        if (store.table("products").any { it.get("id").asInt != p.get("id").asInt && str(it, "name").equals(name, true) })
            throw HttpError(400, "$name, product name is already existed.")
        val skus = req.getAsJsonArray("sku") ?: JsonArray()
        if (skus.size() == 0) throw HttpError(400, "A product needs at least one SKU.")
        p.addProperty("name", name)
        p.addProperty("description", str(req, "description") ?: "")
        p.addProperty("originalPrice", dbl(req, "price"))
        p.addProperty("promotePercent", int(req, "promotion") ?: 0)
        p.addProperty("qty", skus.sumOf { int(it.asJsonObject, "qty") ?: 0 })
        p.add("tagsList", req.get("tagsList"))
        p.add("productClip", req.get("productClip"))
        p.add("productPromotion", req.get("promoteType"))
        p.add("skus", skus)
        // The photos as the editor holds them now: kept ones ("Edit"), new ones, none of the removed.
        req.getAsJsonArray("imageList")?.let { list -> saveProductImages(server, p, list.map { it.asJsonObject }) }
        str(req, "productStatus")?.takeIf { it.isNotEmpty() }?.let { p.addProperty("productStatus", it) }
        mapOf("message" to "Product is updated.", "error" to false)
    }

    // ---- SKUs of a saved product ----
    server.post("/api/Product/addskuforupdateproduct") { call ->
        val req = call.json
        val p = product(call, int(req, "productId") ?: 0)
        val values = req.getAsJsonArray("variantList")?.map { str(it.asJsonObject, "variantName")?.trim() ?: "" } ?: listOf()
        if (values.isEmpty() || values.any { it.isEmpty() }) throw HttpError(400, "Option values are required.")
        // Kept in the order sent, joined without spaces ("3g,22K"); a SKU with the same values in any order is taken.
        val options = values.joinToString(",")
        fun parts(o: String?) = o?.split(",")?.map { it.trim() }?.sorted()
        val taken = skusOf(p).any { parts(str(store.find("productSkus", int(it, "skuId") ?: 0), "variantOptions")) == parts(options) }
        if (taken) throw HttpError(400, "$options is already a SKU of this product.")
        val sku = newSku(categoryOf(p), options, p.get("id").asInt)
        // The product holds it at once (quantity 1, as the editor shows it); the next UpdateProduct sends its details.
        val skus = JsonArray().apply { skusOf(p).forEach { add(it) } }
        skus.add(JsonObject().apply { addProperty("skuId", sku.get("id").asInt); addProperty("qty", 1); add("additionalPrice", JsonArray()) })
        p.add("skus", skus)
        p.addProperty("qty", skusOf(p).sumOf { int(it, "qty") ?: 0 })
        mapOf("productId" to p.get("id").asInt, "skuId" to sku.get("id").asInt, "variantOptions" to options, "message" to "Success")
    }
    server.post("/api/Product/DeleteSku") { call ->
        val req = call.json
        val p = product(call, int(req, "productId") ?: 0)
        val skus = skusOf(p)
        val skuId = int(req, "skuId") ?: 0
        if (skus.none { int(it, "skuId") == skuId }) throw HttpError(404, "SKU $skuId not found")
        if (skus.size == 1) throw HttpError(400, "A product needs at least one SKU.")
        p.add("skus", server.tree(skus.filter { int(it, "skuId") != skuId }))
        p.addProperty("qty", skus.filter { int(it, "skuId") != skuId }.sumOf { int(it, "qty") ?: 0 })
        store.delete("productSkus", skuId)
        mapOf("message" to "SKU is deleted.")
    }
}
