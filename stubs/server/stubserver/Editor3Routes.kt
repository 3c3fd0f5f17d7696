package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Under the shop service's /api/: the product list's name suggestions for its search text (from the
 * "products" rows the list shows), the phase-2 editor's removal of a product's video (its stored
 * videoList) and the removal of a file the app was given a url for (a kept upload in "files", or a
 * product photo in "productImages"), and the phase-2 editor's colour photos of a product's stored
 * SKUs (each SKU's productSkuImages, removed by image id and added to the SKUs named).
 */
fun editor3Routes(server: ShopServer) {
    val store = server.store

    fun str(o: JsonObject?, name: String): String? = o?.get(name)?.takeIf { !it.isJsonNull }?.asString

    // Names of products holding the search text, newest first, a page at a time, as the list's search finds them.
    server.get("/api/Product/GetProductNameSuggestion") { call ->
        call.seller()
        val text = call.q("SearchText")?.trim() ?: ""
        val rows = shopRows(store.table("products"), call).filter { text.isEmpty() || (str(it, "name") ?: "").contains(text, true) }
            .sortedByDescending { it.get("id").asInt }
        page(rows, call).map { mapOf("name" to str(it, "name"), "imageUrl" to (str(it, "url") ?: "")) }
    }

    server.put("/api/Product/DeleteProductClip") { call ->
        call.seller()
        val id = call.qInt("productId")
        val p = store.find("products", id) ?: throw HttpError(404, "Product $id not found")
        if ((p.getAsJsonArray("videoList")?.size() ?: 0) == 0) throw HttpError(404, "The product has no video.")
        p.add("videoList", JsonArray())
        mapOf("statusCode" to 200, "message" to "Successfully Deleted", "ref" to id.toString())
    }

    // The file at url (and its thumbnail, when one is named) is dropped; a url the server never gave is refused.
    server.post("/api/Miscellaneous/DeleteFile") { call ->
        call.seller()
        fun drop(url: String): Boolean {
            val path = url.removePrefix("${server.url}files/").takeIf { it != url } ?: return false
            val photo = Regex("products/(\\d+)\\.\\w+").matchEntire(path)
            if (photo != null) return store.delete("productImages", photo.groupValues[1].toInt())
            store.table("uploads").removeIf { str(it, "url") == url }
            return store.table("files").removeIf { str(it, "path") == path }
        }
        val url = call.q("url") ?: ""
        if (!drop(url)) throw HttpError(404, "File not found")
        call.q("thumbnailUrl")?.takeIf { it.isNotEmpty() && it != url }?.let { drop(it) }
        mapOf("statusCode" to 200, "message" to "Successfully Deleted", "ref" to "")
    }

    server.post("/api/Product/UpdateProductSkuImages_v2") { call ->
        call.seller()
        val req = call.json
        val p = store.find("products", req.get("productId")?.asInt ?: 0) ?: throw HttpError(404, "Product not found")
        val skus = p.getAsJsonArray("skuValue")?.map { it.asJsonObject } ?: listOf()
        fun images(sku: JsonObject): JsonArray = sku.getAsJsonArray("productSkuImages") ?: JsonArray().also { sku.add("productSkuImages", it) }
        val gone = req.getAsJsonArray("productSkuImageListToDelete")?.map { it.asJsonObject.get("skuImageId").asInt } ?: listOf()
        for (id in gone) {
            val sku = skus.firstOrNull { s -> images(s).any { it.asJsonObject.get("id").asInt == id } } ?: throw HttpError(404, "Image $id not found")
            images(sku).iterator().let { while (it.hasNext()) if (it.next().asJsonObject.get("id").asInt == id) it.remove() }
        }
        var next = (skus.flatMap { images(it) }.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1
        req.getAsJsonArray("productSkuImageToAddList")?.map { it.asJsonObject }?.forEach { a ->
            val sku = skus.firstOrNull { it.get("skuId").asInt == a.get("skuId").asInt } ?: throw HttpError(400, "No such SKU")
            images(sku).add(a.deepCopy().apply { addProperty("id", next++); remove("skuId") })
        }
        mapOf("message" to "Successfully Updated", "error" to false)
    }
}
