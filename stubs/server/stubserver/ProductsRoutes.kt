package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Catalogue data of the signed-in seller's shop, under the shop service's /api/Miscellaneous/:
 * brands, colour catalogs with their items, currencies and rate history, gold types / rates /
 * styles, and main categories with sub categories. Rows belong to the seller's application
 * (applicationConfigId).
 */
fun productsRoutes(server: ShopServer) {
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
    fun str(o: JsonObject?, name: String): String? = o?.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject?, name: String): Int? = o?.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun message(text: String) = JsonObject().apply { addProperty("message", text) }
    fun info(text: String, ref: Int) = JsonObject().apply {
        addProperty("statusCode", 200); addProperty("message", text); addProperty("ref", ref.toString())
    }
    fun sameName(table: String, name: String, call: Call, except: Int = 0, field: String = "name") =
        mine(table, call).any { it.get("id").asInt != except && str(it, field)?.trim().equals(name.trim(), true) }
    /** An uploaded image (Base64 content) is kept and gets its url; none keeps the old one. */
    fun imageUrl(image: JsonObject?, old: String?): String {
        val content = str(image, "imageContent")
        return if (content.isNullOrEmpty()) old ?: "" else keepFile(server, "images/${content.hashCode().toUInt()}.jpg", content)
    }

    // ---- brands ----
    server.get("/api/Miscellaneous/GetBrand") { call -> mine("brands", call).sortedBy { it.get("id").asInt } }

    fun saveBrand(call: Call, update: Boolean): JsonObject {
        val body = call.json
        val name = str(body, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Brand name is required")
        val id = if (update) int(body, "id") ?: 0 else 0
        val old = if (update) owned("brands", id, call) else null
        if (sameName("brands", name, call, id)) throw HttpError(400, "Brand name already exists")
        val row = JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("description", str(body, "description"))
            addProperty("url", imageUrl(body.getAsJsonObject("coverImage"), str(old, "url")))
            addProperty("logoUrl", imageUrl(body.getAsJsonObject("logoImage"), str(old, "logoUrl")))
            addProperty("facebookUrl", str(body, "faceBookUrl"))
            addProperty("messengerUrl", str(body, "messengerUrl"))
            addProperty("applicationConfigId", appOf(call))
        }
        val saved = store.insert("brands", row)
        return info(if (update) "Successfully Updated" else "Successfully Created", saved.get("id").asInt)
    }
    server.post("/api/Miscellaneous/AddBrand") { call -> saveBrand(call, false) }
    server.post("/api/Miscellaneous/UpdateBrand") { call -> saveBrand(call, true) }
    server.post("/api/Miscellaneous/DeleteBrand") { call ->
        val id = call.qInt("id")
        owned("brands", id, call)
        store.delete("brands", id)
        message("Successfully Deleted")
    }

    // ---- colour catalogs: a catalog holds colour (code) and material (image) items ----
    fun catalogItems(catalogId: Int) = store.table("catalogItems").filter { it.get("colorCatalogId").asInt == catalogId }
    server.get("/api/Miscellaneous/GetColorCatalog") { call ->
        mine("catalogs", call).sortedByDescending { it.get("id").asInt }.let { page(it, call) }.map { c ->
            val items = catalogItems(c.get("id").asInt)
            JsonObject().apply {
                addProperty("id", c.get("id").asInt); addProperty("name", str(c, "name"))
                addProperty("totalColor", items.count { str(it, "type") == "Color" })
                addProperty("totalMaterial", items.count { str(it, "type") != "Color" })
            }
        }
    }
    server.get("/api/Miscellaneous/GetColorCatalogById") { call ->
        val c = owned("catalogs", call.qInt("catalogId"), call)
        JsonObject().apply {
            addProperty("id", c.get("id").asInt); addProperty("name", str(c, "name"))
            add("catalogItem", JsonArray().also { a -> catalogItems(c.get("id").asInt).forEach { a.add(it) } })
        }
    }
    fun addItem(catalogId: Int, item: JsonObject) {
        val name = str(item, "catalogItemName")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Item name is required")
        store.insert("catalogItems", JsonObject().apply {
            addProperty("colorCatalogId", catalogId); addProperty("name", name)
            addProperty("colorCode", str(item, "colorCode")); addProperty("type", str(item, "type") ?: "Color")
            addProperty("url", if (str(item, "imageContent").isNullOrEmpty()) "" else imageUrl(item, null))
        })
    }
    server.post("/api/Miscellaneous/CreateColorCatalog") { call ->
        val body = call.json
        val name = str(body, "catalogName")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Catalog name is required")
        if (sameName("catalogs", name, call)) throw HttpError(400, "Catalog name already exists")
        val c = store.insert("catalogs", JsonObject().apply { addProperty("name", name); addProperty("applicationConfigId", appOf(call)) })
        body.getAsJsonArray("catalogItem")?.forEach { addItem(c.get("id").asInt, it.asJsonObject) }
        JsonObject().apply { addProperty("message", "Successfully Created"); addProperty("catalogId", c.get("id").asInt) }
    }
    server.post("/api/Miscellaneous/UpdateColorCatalog") { call ->
        val c = owned("catalogs", int(call.json, "catalogId") ?: 0, call)
        val name = str(call.json, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Catalog name is required")
        c.addProperty("name", name)
        message("Successfully Updated")
    }
    server.post("/api/Miscellaneous/DeleteColorCatalog") { call ->
        val id = call.qInt("catalogId")
        owned("catalogs", id, call)
        store.delete("catalogs", id)
        store.table("catalogItems").removeIf { it.get("colorCatalogId").asInt == id }
        message("Successfully Deleted")
    }
    server.post("/api/Miscellaneous/CreateColorCatalogItem") { call ->
        val catalogId = int(call.json, "colorCatalogId") ?: 0
        owned("catalogs", catalogId, call)
        addItem(catalogId, call.json)
        message("Successfully Created")
    }
    server.post("/api/Miscellaneous/UpdateColorCatalogItem") { call ->
        val item = store.get("catalogItems", int(call.json, "id") ?: 0)
        owned("catalogs", item.get("colorCatalogId").asInt, call)
        str(call.json, "catalogItemName")?.let { item.addProperty("name", it) }
        item.addProperty("colorCode", str(call.json, "colorCode"))
        message("Successfully Updated")
    }
    server.post("/api/Miscellaneous/DeleteColorCatalogItem") { call ->
        val item = store.get("catalogItems", call.qInt("catalogItemId"))
        owned("catalogs", item.get("colorCatalogId").asInt, call)
        store.delete("catalogItems", item.get("id").asInt)
        message("Successfully Deleted")
    }

    // ---- currencies: each shop switches currencies on and off and sets their MMK rates ----
    // A currency's mmkValue is the server's own rate; a shop that set its own (its latest "currencyRates") sees that.
    fun currencyRows(call: Call): List<JsonObject> {
        val app = appOf(call)
        val active = store.table("currencyStatus").filter { it.get("applicationConfigId").asInt == app }
            .associate { it.get("currencyId").asInt to it.get("isActive").asBoolean }
        val own = store.table("currencyRates").filter { it.get("applicationConfigId").asInt == app }.sortedBy { it.get("id").asInt }
            .associate { it.get("currencyId").asInt to it.get("amount").asDouble }
        return store.table("currencies").map { c ->
            c.deepCopy().apply {
                addProperty("isActive", active[c.get("id").asInt] ?: false)
                own[c.get("id").asInt]?.let { addProperty("mmkValue", it) }
            }
        }
    }
    server.get("/api/Miscellaneous/GetCurrencyList") { call ->
        val status = call.q("ActiveStatus")?.toIntOrNull()
        val name = call.q("Name")?.lowercase() ?: ""
        currencyRows(call).filter { c ->
            (status == null || status == 0 || c.get("isActive").asBoolean == (status == 1)) &&
                (str(c, "name") ?: "").lowercase().contains(name)
        }
    }
    server.post("/api/Miscellaneous/UpdateCurrencyStatus") { call ->
        val app = appOf(call)
        call.json.getAsJsonArray("currencylist").forEach { e ->
            val u = e.asJsonObject
            val id = int(u, "currencyId") ?: 0
            store.get("currencies", id)
            store.table("currencyStatus").removeIf { it.get("applicationConfigId").asInt == app && it.get("currencyId").asInt == id }
            store.insert("currencyStatus", JsonObject().apply {
                addProperty("applicationConfigId", app); addProperty("currencyId", id)
                addProperty("isActive", int(u, "activeStaus") == 1)
            })
        }
        info("Successfully Updated", 0)
    }

    // ---- gold: three gold types (states) with their latest rate, rate history and styles ----
    server.get("/api/Miscellaneous/GetGoldStateWithLatestPrice") { call ->
        mine("goldTypes", call).sortedBy { it.get("id").asInt }.map { t ->
            val rates = store.table("goldRates").filter { it.get("goldStateId").asInt == t.get("id").asInt }
            t.deepCopy().apply { rates.maxByOrNull { it.get("id").asInt }?.let { addProperty("latestPrice", it.get("amount").asDouble) } }
        }
    }
    server.get("/api/Miscellaneous/GetGoldRateHistory") { call ->
        val types = mine("goldTypes", call).associateBy { it.get("id").asInt }
        val rates = store.table("goldRates").filter { it.get("goldStateId").asInt in types }
        JsonObject().apply {
            add("goldRateHistory", JsonArray().also { history ->
                rates.groupBy { it.get("batchId").asInt }.toSortedMap(compareByDescending { it }).values.forEach { batch ->
                    history.add(JsonObject().apply {
                        add("goldRates", JsonArray().also { a -> batch.forEach { r ->
                            a.add(r.deepCopy().apply { addProperty("goldname", str(types[r.get("goldStateId").asInt], "name")) })
                        } })
                    })
                }
            })
        }
    }
    server.post("/api/Miscellaneous/CreateGoldRate") { call ->
        val rates = call.json.getAsJsonArray("goldRates")
        val types = mine("goldTypes", call).map { it.get("id").asInt }
        val batch = (store.table("goldRates").filter { it.get("goldStateId").asInt in types }.maxOfOrNull { it.get("batchId").asInt } ?: 0) + 1
        val now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"))
        rates.forEach { e ->
            val r = e.asJsonObject
            val typeId = int(r, "goldStateId") ?: 0
            owned("goldTypes", typeId, call)
            val price = r.get("price")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
            if (price <= 0) throw HttpError(400, "Price must be more than 0")
        }
        rates.forEach { e ->
            val r = e.asJsonObject
            store.insert("goldRates", JsonObject().apply {
                addProperty("goldStateId", int(r, "goldStateId")); addProperty("amount", r.get("price").asDouble)
                addProperty("batchId", batch); addProperty("createdDate", now)
            })
        }
        null
    }
    server.get("/api/Miscellaneous/GetGoldStyles") { call -> mine("goldStyles", call).sortedBy { it.get("id").asInt } }

    // ---- categories: main categories with their sub categories ----
    fun subCategories(mainId: Int) = store.table("subCategories").filter { it.get("mainCategoryId").asInt == mainId }
    server.get("/api/Miscellaneous/GetCategoryIcon") { call -> call.seller(); store.table("categoryIcons") }
    server.get("/api/Miscellaneous/SearchCategory") { call ->
        val name = call.q("searchText") ?: ""
        mine("categories", call).filter { (str(it, "name") ?: "").contains(name, true) }.sortedBy { it.get("id").asInt }.map { c ->
            JsonObject().apply {
                addProperty("id", c.get("id").asInt); addProperty("url", str(c, "url")); addProperty("name", str(c, "name"))
                addProperty("subCount", subCategories(c.get("id").asInt).size); addProperty("mainCategoryId", c.get("id").asInt)
            }
        }
    }
    server.get("/api/Miscellaneous/GetMainCategoryById") { call ->
        // Main and sub categories share one id space: a sub category's id answers with that sub category
        // (the phase-2 editor reads the name of the product's category this way).
        store.find("subCategories", call.qInt("productCategoryId"))?.let { s ->
            owned("categories", s.get("mainCategoryId").asInt, call)
            return@get s.deepCopy().apply { add("subCategory", JsonArray()) }
        }
        val c = owned("categories", call.qInt("productCategoryId"), call)
        c.deepCopy().apply { add("subCategory", JsonArray().also { a -> subCategories(c.get("id").asInt).forEach { a.add(it) } }) }
    }
    server.post("/api/Miscellaneous/CreateMainCategory") { call ->
        val body = call.json
        val name = str(body, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Category name is required")
        // The app knows a duplicate by this exact message on a successful reply.
        if (sameName("categories", name, call)) return@post message("The name already exists.")
        val c = store.insert("categories", JsonObject().apply {
            addProperty("name", name); addProperty("url", str(body, "url")); addProperty("videoUrl", str(body, "videoUrl") ?: "")
            addProperty("applicationConfigId", appOf(call))
        })
        body.getAsJsonArray("subCategory")?.forEach { e ->
            val s = e.asJsonObject
            store.insert("subCategories", JsonObject().apply {
                addProperty("mainCategoryId", c.get("id").asInt); addProperty("name", str(s, "name"))
                addProperty("url", str(s, "url") ?: ""); addProperty("isVariant", s.get("isVariant")?.asBoolean ?: false)
            })
        }
        message("Successfully Created").apply { addProperty("id", c.get("id").asInt) }
    }
    server.post("/api/Miscellaneous/UpdateMainCategory") { call ->
        val c = owned("categories", int(call.json, "id") ?: 0, call)
        val name = str(call.json, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Category name is required")
        if (sameName("categories", name, call, c.get("id").asInt)) throw HttpError(400, "Category name is duplicated!")
        c.addProperty("name", name); c.addProperty("url", str(call.json, "url"))
        message("Successfully Updated")
    }
    fun deleteCategory(id: Int, call: Call): JsonObject {
        owned("categories", id, call)
        store.delete("categories", id)
        store.table("subCategories").removeIf { it.get("mainCategoryId").asInt == id }
        return message("Successfully Deleted")
    }
    server.post("/api/Miscellaneous/DeleteMainCategory") { call -> deleteCategory(call.qInt("productCategoryId"), call) }
    server.post("/api/Miscellaneous/DeleteMainCategory_v2") { call -> deleteCategory(call.qInt("mainCategoryId"), call) }

    // ---- expiry dates of a product's SKUs ----
    server.get("/api/Product/GetProductExpiredDateByProductId") { call ->
        call.seller()
        store.find("productExpiry", call.qInt("productId"), "productId") ?: throw HttpError(404, "Product not found")
    }
    server.post("/api/Product/UpdateProductExpiredDateByProductId") { call ->
        call.seller()
        val body = call.json
        val id = int(body, "productId") ?: 0
        store.find("productExpiry", id, "productId") ?: throw HttpError(404, "Product not found")
        body.getAsJsonArray("sku")?.forEach { sku ->
            sku.asJsonObject.getAsJsonArray("productExpiredDate")?.forEach { d ->
                val qty = int(d.asJsonObject, "qty") ?: 0
                if (qty <= 0) throw HttpError(400, "Quantity must be more than 0")
            }
        }
        store.insert("productExpiry", body, "productId")
        message("Successfully Updated")
    }
}
