package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The category editors' calls under the shop service's /api/Miscellaneous/, on productsRoutes'
 * tables: a main category made and edited with its images (the _v2 calls; the image and the cover
 * are kept as files, the cover's url as backgroundUrl) and read back with its sub categories,
 * variants and linked brands; sub categories made, renamed and deleted (a "level3" one hangs
 * under the sub category named as its mainCategoryId); variants renamed and deleted ("variants");
 * and brands linked to or unlinked from a main category ("categoryBrands").
 */
fun category3Routes(server: ShopServer) {
    val store = server.store

    fun str(o: JsonObject?, name: String): String? = o?.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(o: JsonObject?, name: String): Int? = o?.get(name)?.takeIf { !it.isJsonNull }?.asInt
    fun message(text: String) = JsonObject().apply { addProperty("message", text) }
    fun info(text: String, ref: Int) = JsonObject().apply {
        addProperty("statusCode", 200); addProperty("message", text); addProperty("ref", ref.toString())
    }
    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun mainOf(call: Call, id: Int): JsonObject {
        val c = store.find("categories", id)
        if (c == null || int(c, "applicationConfigId") != appOf(call)) throw HttpError(404, "Category $id not found")
        return c
    }
    fun isLevel3(s: JsonObject) = str(s, "level") == "level3"
    /** A sub category of the caller's shop (level 2 under a main category, level 3 under a level-2 one). */
    fun subOf(call: Call, id: Int): JsonObject {
        val s = store.find("subCategories", id) ?: throw HttpError(404, "Sub category $id not found")
        val parent = if (isLevel3(s)) store.find("subCategories", int(s, "mainCategoryId") ?: 0) else s
        mainOf(call, int(parent, "mainCategoryId") ?: 0)
        return s
    }
    fun children(parentId: Int, level3: Boolean) =
        store.table("subCategories").filter { int(it, "mainCategoryId") == parentId && isLevel3(it) == level3 }.sortedBy { it.get("id").asInt }
    fun image(content: String?, old: String?): String =
        if (content.isNullOrEmpty()) old ?: "" else keepFile(server, "images/${content.hashCode().toUInt()}.png", content)

    // ---- main categories (v2) ----
    server.post("/api/Miscellaneous/CreateMainCategory_v2") { call ->
        val body = call.json
        val name = str(body, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Category name is required")
        val app = appOf(call)
        if (store.table("categories").any { int(it, "applicationConfigId") == app && str(it, "name").equals(name, true) })
            return@post message("The name already exists.")
        store.insert("categories", JsonObject().apply {
            addProperty("name", name); addProperty("url", image(str(body, "imageContent"), ""))
            addProperty("backgroundUrl", image(str(body, "coverContent"), "")); addProperty("videoUrl", "")
            addProperty("applicationConfigId", app)
        })
        message("Successfully Created")
    }

    fun variantsOf(subId: Int) = JsonArray().apply {
        store.table("variants").filter { int(it, "productCategoryId") == subId }.sortedBy { it.get("id").asInt }.forEach { v ->
            add(JsonObject().apply { addProperty("subCategoryId", subId); addProperty("variantId", v.get("id").asInt); addProperty("variantName", str(v, "name")) })
        }
    }
    fun products(subId: Int) = store.table("products").count { int(it, "productCategoryId") == subId }
    fun subView(s: JsonObject, mainId: Int) = JsonObject().apply {
        val id = s.get("id").asInt
        addProperty("id", id); addProperty("mainCategoryId", mainId); addProperty("name", str(s, "name"))
        addProperty("url", str(s, "url") ?: ""); addProperty("productCount", products(id)); add("variant", variantsOf(id))
    }
    server.get("/api/Miscellaneous/GetMainCategoryById_v2") { call ->
        val c = mainOf(call, call.qInt("productCategoryId"))
        val id = c.get("id").asInt
        JsonObject().apply {
            addProperty("id", id); addProperty("name", str(c, "name")); addProperty("url", str(c, "url") ?: "")
            addProperty("backgroundUrl", str(c, "backgroundUrl") ?: ""); addProperty("description", str(c, "description") ?: "")
            add("brand", JsonArray().apply {
                store.table("categoryBrands").filter { int(it, "mainCategoryId") == id }.forEach { link ->
                    val b = store.find("brands", int(link, "brandId") ?: 0) ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("mainCategoryId", id); addProperty("brandId", b.get("id").asInt); addProperty("brandName", str(b, "name"))
                        addProperty("url", str(b, "url") ?: ""); addProperty("logoUrl", str(b, "logoUrl") ?: "")
                    })
                }
            })
            add("subCategory1", JsonArray().apply {
                children(id, false).forEach { s ->
                    add(subView(s, id).apply {
                        add("subCategory2", JsonArray().apply { children(s.get("id").asInt, true).forEach { add(subView(it, id)) } })
                    })
                }
            })
        }
    }
    server.post("/api/Miscellaneous/UpdateMainCategory_v2") { call ->
        val body = call.json
        val c = mainOf(call, int(body, "id") ?: 0)
        val name = str(body, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Category name is required")
        // The app knows a duplicate by this message on a successful reply.
        if (store.table("categories").any { it !== c && int(it, "applicationConfigId") == int(c, "applicationConfigId") && str(it, "name").equals(name, true) })
            return@post info("Category name is duplicated!", c.get("id").asInt)
        c.addProperty("name", name)
        c.addProperty("url", image(str(body, "imageContent"), str(c, "url")))
        c.addProperty("backgroundUrl", image(str(body, "coverContent"), str(c, "backgroundUrl")))
        info("Successfully Updated", c.get("id").asInt)
    }

    // ---- sub categories ----
    server.post("/api/Miscellaneous/CreateSubCategory") { call ->
        val body = call.json
        val parentId = int(body, "mainCategoryId") ?: 0
        val level3 = str(body, "level") == "level3"
        if (level3) subOf(call, parentId) else mainOf(call, parentId)
        val name = str(body, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Sub category name is required")
        // The app knows a duplicate by this message on a successful reply.
        if (children(parentId, level3).any { str(it, "name").equals(name, true) })
            return@post message("Sub category name is duplicated!")
        val s = store.insert("subCategories", JsonObject().apply {
            addProperty("mainCategoryId", parentId); addProperty("name", name); addProperty("url", str(body, "url") ?: "")
            addProperty("isVariant", body.get("isVariant")?.takeIf { !it.isJsonNull }?.asBoolean ?: false)
            if (level3) addProperty("level", "level3")
        })
        body.getAsJsonArray("variantList")?.forEach { v ->
            store.insert("variants", JsonObject().apply { addProperty("name", str(v.asJsonObject, "name")); addProperty("productCategoryId", s.get("id").asInt) })
        }
        message("Successfully Created").apply {
            addProperty("id", s.get("id").asInt); addProperty("mainCategoryId", parentId); addProperty("name", name)
            addProperty("isVariant", s.get("isVariant").asBoolean); addProperty("url", str(s, "url"))
        }
    }
    server.post("/api/Miscellaneous/UpdateSubCategory") { call ->
        val body = call.json
        val s = subOf(call, int(body, "id") ?: 0)
        val name = str(body, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Sub category name is required")
        if (children(int(s, "mainCategoryId") ?: 0, isLevel3(s)).any { it !== s && str(it, "name").equals(name, true) })
            throw HttpError(400, "Sub category name is duplicated!")
        s.addProperty("name", name); s.addProperty("url", str(body, "url") ?: str(s, "url"))
        message("Successfully Updated.")
    }
    server.post("/api/Miscellaneous/DeleteSubCategory") { call ->
        val s = subOf(call, call.qInt("productCategoryId"))
        val ids = listOf(s.get("id").asInt) + (if (isLevel3(s)) listOf() else children(s.get("id").asInt, true).map { it.get("id").asInt })
        store.table("subCategories").removeIf { it.get("id").asInt in ids }
        store.table("variants").removeIf { int(it, "productCategoryId") in ids }
        message("Successfully Deleted")
    }

    // ---- variants ----
    fun variantOf(call: Call, id: Int): JsonObject {
        val v = store.find("variants", id) ?: throw HttpError(404, "Variant $id not found")
        subOf(call, int(v, "productCategoryId") ?: 0)
        return v
    }
    server.post("/api/Miscellaneous/UpdateVariant") { call ->
        val body = call.json
        val v = variantOf(call, int(body, "id") ?: 0)
        val name = str(body, "name")?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Variant name is required.")
        if (store.table("variants").any { it !== v && int(it, "productCategoryId") == int(v, "productCategoryId") && str(it, "name").equals(name, true) })
            throw HttpError(400, "Variant is duplicated!")
        v.addProperty("name", name)
        info("Successfully Updated", v.get("id").asInt)
    }
    server.post("/api/Miscellaneous/DeleteVariant") { call ->
        val v = variantOf(call, call.qInt("variantId"))
        store.delete("variants", v.get("id").asInt)
        message("Successfully Deleted")
    }

    // ---- brands linked to a main category ----
    server.post("/api/Miscellaneous/CreateCategoryBrand") { call ->
        val body = call.json
        val id = mainOf(call, int(body, "mainCategoryId") ?: 0).get("id").asInt
        val app = appOf(call)
        body.getAsJsonArray("brandId")?.map { it.asInt }?.distinct()?.forEach { brandId ->
            val b = store.find("brands", brandId)
            if (b == null || int(b, "applicationConfigId") != app) throw HttpError(404, "Brand $brandId not found")
            if (store.table("categoryBrands").none { int(it, "mainCategoryId") == id && int(it, "brandId") == brandId })
                store.insert("categoryBrands", JsonObject().apply { addProperty("mainCategoryId", id); addProperty("brandId", brandId) })
        }
        info("Successfully Created", id)
    }
    server.post("/api/Miscellaneous/DeleteCategoryBrand") { call ->
        val body = call.json
        val id = mainOf(call, int(body, "mainCategoryId") ?: 0).get("id").asInt
        val brandId = int(body, "brandId") ?: 0
        if (!store.table("categoryBrands").removeIf { int(it, "mainCategoryId") == id && int(it, "brandId") == brandId })
            throw HttpError(404, "Brand $brandId is not linked to this category")
        info("Successfully Deleted", id)
    }
}
