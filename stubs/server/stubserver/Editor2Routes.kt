package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The phase-2 product editor, under the shop service's /api/: the category tree it picks from and
 * the product-info create that makes a Draft product (its id comes back as ref); then its
 * variation step (a category's variants live in "variants", the SKUs PopulateSku_v2 makes for one
 * pass in "productSkus" under that pass's trnProductId, and CreateSku_v2 fixes their prices on the
 * product as its skuValue), the main highlight (the product's highLightMain) and weight units; and the
 * gold editor's edits of a product's unpaired variant options (its unpairedVariantList).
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
            addProperty("applicationConfigId", call.seller().get("applicationConfigId").asInt)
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
            // the recommended sections the product joins, "971,972" as the editor sends them
            addProperty("recommendedIds", req.get("recommendedIds")?.asString ?: "")
        })
        mapOf("statusCode" to 200, "message" to "Product info saved", "ref" to row.get("id").asInt.toString())
    }

    fun str(o: JsonObject?, name: String): String? = o?.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject?, name: String): Int? = o?.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun bool(o: JsonObject?, name: String): Boolean = o?.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    fun product(id: Int) = store.find("products", id) ?: throw HttpError(404, "Product $id not found")

    // A category with no variants gets one ("Default") before its SKUs are made.
    server.post("/api/Miscellaneous/CreateVariant") { call ->
        call.seller()
        val req = call.json
        val categoryId = int(req, "subCategoryId") ?: 0
        val name = str(req, "name")?.trim() ?: ""
        if (store.find("subCategories", categoryId) == null) throw HttpError(400, "Category $categoryId not found.")
        if (name.isEmpty()) throw HttpError(400, "Variant name is required.")
        if (store.table("variants").any { int(it, "productCategoryId") == categoryId && str(it, "name").equals(name, true) })
            throw HttpError(400, "Variant $name already exists.")
        val row = store.insert("variants", JsonObject().apply {
            addProperty("name", name); addProperty("productCategoryId", categoryId)
        })
        mapOf("message" to "Variant created", "variantId" to row.get("id").asInt)
    }

    // One SKU for every mix of the options' values, in option order, all under one new trnProductId.
    server.post("/api/Product/PopulateSku_v2") { call ->
        call.seller()
        val req = call.json
        val categoryId = int(req, "productCategoryId") ?: 0
        if (store.find("subCategories", categoryId) == null && store.find("categories", categoryId) == null)
            throw HttpError(400, "Category $categoryId not found.")
        val options = req.getAsJsonArray("options")?.map { it.asJsonObject } ?: listOf()
        if (options.isEmpty()) throw HttpError(400, "Options are required.")
        var mixes = listOf(listOf<String>())
        for (option in options) {
            val variant = store.find("variants", int(option, "variantId") ?: 0)
            if (variant == null || int(variant, "productCategoryId") != categoryId)
                throw HttpError(400, "Variant ${int(option, "variantId")} is not of this category.")
            val values = option.getAsJsonArray("optionValue")?.map { it.asString.trim() }?.filter { it.isNotEmpty() }?.distinct() ?: listOf()
            if (values.isEmpty()) throw HttpError(400, "Option values of ${str(variant, "name")} are required.")
            mixes = mixes.flatMap { m -> values.map { m + it } }
        }
        val trn = java.util.UUID.randomUUID().toString()
        val variantIds = JsonArray().apply { options.forEach { add(int(it, "variantId")) } }
        mixes.map { mix ->
            val sku = store.insert("productSkus", JsonObject().apply {
                addProperty("productCategoryId", categoryId); addProperty("variantOptions", mix.joinToString(","))
                addProperty("trnProductId", trn); add("variantIds", variantIds)
            })
            mapOf("productId" to trn, "skuId" to sku.get("id").asInt, "variantOptions" to str(sku, "variantOptions"),
                "statusCode" to 200, "message" to "", "ref" to "")
        }
    }

    // The populated SKUs, priced, become the product's skuValue; their variants its variant list; the variant
    // that carries pictures and its colour catalog are kept with them.
    server.post("/api/Product/CreateSku_v2") { call ->
        call.seller()
        val req = call.json
        val p = product(int(req, "productId") ?: 0)
        val trn = str(req, "trnProductId") ?: ""
        val sent = req.getAsJsonArray("sku")?.map { it.asJsonObject } ?: listOf()
        if (sent.isEmpty()) throw HttpError(400, "SKU list is required.")
        val values = JsonArray()
        var variantIds = JsonArray()
        for (s in sent) {
            val made = store.find("productSkus", int(s, "skuId") ?: 0)
            if (made == null || str(made, "trnProductId") != trn) throw HttpError(400, "SKU ${int(s, "skuId")} was not populated for this product.")
            val ranged = bool(s, "hasFromToPrice")
            val from = int(s, "fromPrice") ?: 0
            val to = int(s, "toPrice") ?: 0
            val price = int(s, "price") ?: 0
            if (ranged && (from <= 0 || to <= from)) throw HttpError(400, "To price must be more than from price (${str(made, "variantOptions")}).")
            if (!ranged && price <= 0) throw HttpError(400, "Price of ${str(made, "variantOptions")} must be more than 0.")
            if ((int(s, "qty") ?: 0) < 0) throw HttpError(400, "Quantity cannot be negative.")
            made.addProperty("productId", p.get("id").asInt)
            variantIds = made.getAsJsonArray("variantIds") ?: variantIds
            values.add(JsonObject().apply {
                addProperty("skuId", made.get("id").asInt); addProperty("value", str(made, "variantOptions"))
                addProperty("hasFromToPrice", ranged); addProperty("fromPrice", from); addProperty("toPrice", to)
                addProperty("originalPrice", if (ranged) from else price); addProperty("promotePrice", 0.0); addProperty("promotePercent", 0)
                addProperty("purchasePrice", int(s, "purchasePrice") ?: 0); addProperty("qty", int(s, "qty") ?: 0)
                addProperty("hideQty", bool(s, "hideQty")); addProperty("hideSaleQty", bool(s, "hideSaleQty"))
                s.get("weight")?.takeIf { it.isJsonObject }?.let { add("weight", it) }
            })
        }
        p.add("skuValue", values)
        p.add("variant", JsonArray().apply {
            variantIds.forEachIndexed { i, id -> store.find("variants", id.asInt)?.let { v ->
                add(JsonObject().apply { addProperty("variantId", v.get("id").asInt); addProperty("name", str(v, "name")); addProperty("serNo", i + 1) })
            } }
        })
        p.addProperty("qty", values.sumOf { it.asJsonObject.get("qty").asInt })
        p.addProperty("variantIdForImage", int(req, "variantIdForImage") ?: 0)
        p.addProperty("colorCatalogId", int(req, "colorCatalogId") ?: 0)
        mapOf("statusCode" to 200, "message" to "SKU saved", "ref" to p.get("id").asInt.toString())
    }

    server.get("/api/Product/GetSkuVariantByProductId") { call ->
        call.seller()
        val p = product(call.qInt("ProductId"))
        (p.getAsJsonArray("skuValue") ?: JsonArray()).map { it.asJsonObject }.map { s ->
            mapOf("productId" to p.get("id").asInt, "skuId" to int(s, "skuId"), "name" to str(s, "value"),
                "originalPrice" to (s.get("originalPrice")?.asDouble ?: 0.0).toInt(), "qty" to (int(s, "qty") ?: 0))
        }
    }

    // The main highlight is the product's description: one per product, a new one takes its place.
    server.post("/api/Product/CreateAndUpdateProductHighLight") { call ->
        call.seller()
        val req = call.json
        val list = req.getAsJsonArray("highLightList")?.map { it.asJsonObject } ?: listOf()
        if (list.isEmpty()) throw HttpError(400, "Highlight list is required.")
        for (h in list) {
            val p = product(int(h, "productId") ?: int(req, "productId") ?: 0)
            if ((str(h, "body") ?: "").isBlank()) throw HttpError(400, "Product description is required.")
            if (!bool(h, "isMain")) continue
            val old = p.getAsJsonObject("highLightMain")
            p.add("highLightMain", JsonObject().apply {
                addProperty("id", int(old, "id")?.takeIf { it != 0 } ?: ((store.table("products").maxOfOrNull { int(it.getAsJsonObject("highLightMain"), "id") ?: 0 } ?: 0) + 1))
                addProperty("title", str(h, "title") ?: ""); addProperty("body", str(h, "body"))
                addProperty("isMain", true); addProperty("productId", p.get("id").asInt); addProperty("serNo", int(h, "serNo") ?: 1)
            })
        }
        mapOf("message" to "Highlight saved")
    }

    // A product's unpaired variants (values chosen beside a SKU, not mixed into SKUs) are kept on it as
    // unpairedVariantList, each variant's values comma-joined as the app splits them.
    fun unpaired(p: JsonObject, variantId: Int): JsonObject =
        p.getAsJsonArray("unpairedVariantList")?.map { it.asJsonObject }?.firstOrNull { int(it, "variantId") == variantId }
            ?: throw HttpError(400, "Variant $variantId is not an unpaired variant of this product.")
    fun optionsOf(row: JsonObject): List<String> = (str(row, "variantValue") ?: "").split(",").filter { it.isNotEmpty() }

    server.post("/api/Product/AddUnpairedVariantOption") { call ->
        call.seller()
        val req = call.json
        val p = product(int(req, "productId") ?: 0)
        val sent = req.getAsJsonArray("unpairedVariantList")?.map { it.asJsonObject } ?: listOf()
        if (sent.isEmpty()) throw HttpError(400, "Unpaired variant list is required.")
        val changes = sent.map { s ->
            val row = unpaired(p, int(s, "variantId") ?: 0)
            val added = (str(s, "variantValue") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            if (added.isEmpty()) throw HttpError(400, "Option value of ${str(row, "variantName")} is required.")
            added.firstOrNull { it in optionsOf(row) }?.let { throw HttpError(400, "$it is already an option of ${str(row, "variantName")}.") }
            row to (optionsOf(row) + added).joinToString(",")
        }
        changes.forEach { (row, values) -> row.addProperty("variantValue", values) }
        // "Success" is the message the app checks before it shows the added value.
        mapOf("productId" to p.get("id").asInt, "unpairedVariantOptions" to changes.joinToString(";") { it.second }, "message" to "Success")
    }

    server.post("/api/Product/DeleteUnpairedVariantOption") { call ->
        call.seller()
        val req = call.json
        val p = product(int(req, "productId") ?: 0)
        val row = unpaired(p, int(req, "variantId") ?: 0)
        val value = str(req, "value") ?: ""
        if (value !in optionsOf(row)) throw HttpError(404, "$value is not an option of ${str(row, "variantName")}.")
        if (optionsOf(row).size == 1) throw HttpError(400, "${str(row, "variantName")} needs at least one option.")
        row.addProperty("variantValue", optionsOf(row).filter { it != value }.joinToString(","))
        mapOf("message" to "$value is deleted.")
    }

    server.get("/api/Product/GetWeightUnits") { call ->
        call.seller()
        store.table("weightUnits").sortedBy { it.get("id").asInt }
    }
}
