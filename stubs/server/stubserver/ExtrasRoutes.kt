package stubserver

import com.google.gson.JsonObject

/**
 * A product's extra information (shipping, return policy, warranty, installation, pre-order terms):
 * the product names one of the shop's entries of each kind (tables of the main-tabs and orders parts);
 * kept in "productOtherInfo", one row per product and kind. Also the shop's banners and its recommended sections.
 */
fun extrasRoutes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun str(o: JsonObject, name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(o: JsonObject, name: String): Int = o.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0

    /** referenceType as the app sends it -> the shop's table of that kind, and its label. */
    val kinds = mapOf(
        "shippingInfo" to ("shippingInfo" to "Shipping information"),
        "returnPolicy" to ("policies" to "Return policy"),
        "warranty" to ("warranties" to "Warranty"),
        "installation" to ("installations" to "Installation"),
        "productPreOrder" to ("preOrderTerms" to "Pre-order terms")
    )
    fun kind(type: String) = kinds[type] ?: throw HttpError(400, "Unknown information type $type")
    fun product(id: Int) = store.find("products", id) ?: throw HttpError(404, "Product $id not found")
    fun entry(type: String, id: Int, call: Call): JsonObject {
        val row = store.find(kind(type).first, id)
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "${kind(type).second} $id not found")
        return row
    }
    fun linksOf(productId: Int) = store.table("productOtherInfo").filter { int(it, "productId") == productId }

    server.get("/api/Product/GetProductOtherInformationByProductId") { call ->
        appOf(call)
        linksOf(product(call.qInt("productId")).get("id").asInt).map { link ->
            JsonObject().apply {
                addProperty("productId", int(link, "productId"))
                addProperty("referenceId", int(link, "referenceId"))
                addProperty("referenceType", str(link, "referenceType"))
                addProperty("title", str(entry(str(link, "referenceType"), int(link, "referenceId"), call), "title"))
            }
        }
    }

    // One entry of each kind per product: a second one of the same kind takes the first one's place.
    server.post("/api/Product/UpdateProductOtherInformation") { call ->
        val body = call.json
        val productId = product(int(body, "productId")).get("id").asInt
        val type = str(body, "referenceType")
        val row = entry(type, int(body, "referenceId"), call)
        val old = linksOf(productId).firstOrNull { str(it, "referenceType") == type }
        store.insert("productOtherInfo", JsonObject().apply {
            addProperty("id", old?.get("id")?.asInt ?: 0)
            addProperty("productId", productId)
            addProperty("referenceId", row.get("id").asInt)
            addProperty("referenceType", type)
        })
        mapOf("message" to "${kind(type).second} saved for the product", "error" to false)
    }

    server.post("/api/Product/DeleteProductOtherInformation") { call ->
        appOf(call)
        val productId = call.qInt("productId")
        val type = call.q("referenceType") ?: ""
        kind(type)
        val link = linksOf(productId).firstOrNull { str(it, "referenceType") == type && int(it, "referenceId") == call.qInt("referenceId") }
            ?: throw HttpError(404, "The product has no such ${kind(type).second.lowercase()}")
        store.delete("productOtherInfo", link.get("id").asInt)
        mapOf("message" to "${kind(type).second} removed", "ref" to productId.toString())
    }

    // ---- banners and ads (bannerType 1 banner, 2 ad): four app banner slots of each type ----
    server.get("/api/Miscellaneous/GetBannerLink") { call ->
        val app = appOf(call)
        store.table("bannerLinks").filter { int(it, "applicationConfigId") == app }.map { mapOf("id" to int(it, "id"), "name" to str(it, "name")) }
    }
    fun bannersOf(call: Call, type: Int) =
        store.table("banners").filter { int(it, "applicationConfigId") == appOf(call) && int(it, "bannerType") == type }
    server.get("/api/Miscellaneous/GetBannerList") { call ->
        bannersOf(call, call.qInt("bannerType")).sortedBy { int(it, "id") }.map { b ->
            mapOf("id" to int(b, "id"), "name" to str(b, "name"), "url" to servedUrl(server, str(b, "url")),
                "bannerLinkId" to int(b, "bannerLinkId"), "isWeb" to int(b, "isWeb"))
        }
    }
    server.post("/api/Miscellaneous/CreateMultipleBanner") { call ->
        val banners = call.json.getAsJsonArray("banners").map { it.asJsonObject }
        if (banners.isEmpty()) throw HttpError(400, "No banner sent")
        val app = appOf(call)
        val links = store.table("bannerLinks").filter { int(it, "applicationConfigId") == app }.map { int(it, "id") }
        for (b in banners) {
            val type = int(b, "bannerType")
            if (type != 1 && type != 2) throw HttpError(400, "Unknown banner type $type")
            if (int(b, "bannerLinkId") !in links) throw HttpError(400, "Choose a link for ${str(b, "name")}")
            val content = b.getAsJsonObject("imageRequest")?.let { str(it, "imageContent") } ?: ""
            if (content.isBlank()) throw HttpError(400, "${str(b, "name")} has no image")
        }
        if (banners.groupBy { int(it, "bannerType") }.any { it.value.size > 4 }) throw HttpError(400, "Four banners at most")
        // The banners sent are the type's app banners in slot order: each takes the place of the one in its
        // slot (keeping its id), those past the shop's last slot are added.
        for ((type, sent) in banners.groupBy { int(it, "bannerType") }) {
            val slots = bannersOf(call, type).filter { int(it, "isWeb") == 0 }.sortedBy { int(it, "id") }
            sent.forEachIndexed { i, b ->
                val content = str(b.getAsJsonObject("imageRequest"), "imageContent")
                store.insert("banners", JsonObject().apply {
                    addProperty("id", slots.getOrNull(i)?.let { int(it, "id") } ?: 0)
                    addProperty("name", str(b, "name"))
                    addProperty("url", keepFile(server, "banners/${content.hashCode().toUInt()}.${str(b.getAsJsonObject("imageRequest"), "extension")}", content))
                    addProperty("bannerLinkId", int(b, "bannerLinkId"))
                    addProperty("bannerType", type)
                    addProperty("isWeb", 0)
                    addProperty("applicationConfigId", app)
                })
            }
        }
        mapOf("message" to "Banners saved", "error" to false)
    }
    server.post("/api/Miscellaneous/DeleteBanner") { call ->
        val row = store.find("banners", call.qInt("id"))
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Banner ${call.qInt("id")} not found")
        store.delete("banners", call.qInt("id"))
        mapOf("message" to "Banner deleted", "error" to false)
    }

    // ---- recommended sections: one title per shop, then its sections (products join them, brands are linked) ----
    fun info(message: String, ref: Int) = mapOf("statusCode" to 200, "message" to message, "ref" to ref.toString())
    server.get("/api/Product/GetRecommendedTitle") { call ->
        val app = appOf(call)
        store.table("recommendedTitles").filter { int(it, "applicationConfigId") == app }
            .map { mapOf("id" to int(it, "id"), "title" to str(it, "title"), "key" to int(it, "key")) }
    }
    server.post("/api/Product/CreateRecommendedTitle") { call ->
        val app = appOf(call)
        val title = str(call.json, "title").trim()
        if (title.isEmpty()) throw HttpError(400, "Title is required")
        if (store.table("recommendedTitles").any { int(it, "applicationConfigId") == app }) throw HttpError(400, "The shop already has a title")
        val row = store.insert("recommendedTitles", JsonObject().apply {
            addProperty("title", title); addProperty("key", int(call.json, "key")); addProperty("applicationConfigId", app)
        })
        info("Title saved", row.get("id").asInt)
    }
    server.post("/api/Product/UpdateRecommendedTitle") { call ->
        val row = store.find("recommendedTitles", int(call.json, "id"))
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Title ${int(call.json, "id")} not found")
        val title = str(call.json, "title").trim()
        if (title.isEmpty()) throw HttpError(400, "Title is required")
        row.addProperty("title", title)
        info("Title updated", row.get("id").asInt)
    }
    // A section's products are those whose recommendedIds ("971,972") name it.
    fun productCount(id: Int) = store.table("products").count { p -> str(p, "recommendedIds").split(",").any { it.trim() == id.toString() } }
    server.get("/api/Product/GetRecommendedList") { call ->
        val app = appOf(call)
        val search = call.q("SearchByTitle") ?: ""
        val size = call.qInt("PageSize", 10).coerceAtLeast(1)
        val rows = store.table("recommended").filter { int(it, "applicationConfigId") == app && str(it, "title").contains(search, true) }
            .sortedBy { int(it, "id") }.drop((call.qInt("PageNumber", 1).coerceAtLeast(1) - 1) * size).take(size)
        mapOf(
            "recommendedTitle" to (store.table("recommendedTitles").firstOrNull { int(it, "applicationConfigId") == app }?.let { str(it, "title") } ?: ""),
            "recommendedList" to rows.map { r ->
                mapOf("id" to int(r, "id"), "title" to str(r, "title"), "thumbnailUrlMobile" to str(r, "thumbnailUrlMobile"),
                    "thumbnailUrlWeb" to str(r, "thumbnailUrlWeb"),
                    "productCount" to productCount(int(r, "id")), "brandCount" to (r.getAsJsonArray("brandIds")?.size() ?: 0))
            })
    }
    server.delete("/api/Product/DeleteRecommended") { call ->
        val row = store.find("recommended", call.qInt("id"))
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Section ${call.qInt("id")} not found")
        store.delete("recommended", call.qInt("id"))
        info("Section deleted", call.qInt("id"))
    }
}
