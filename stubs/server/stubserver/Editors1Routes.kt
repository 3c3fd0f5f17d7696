package stubserver

import com.google.gson.JsonObject

/**
 * The first product editor's save, under the shop service's /api/: CreateProduct stores the
 * product with its tags, clip and SKUs as the app sends them, the category its SKUs were made
 * for, and its photos (Base64 in imageList) as "productImages" rows the product's productImage
 * and url point at. The variants, PopulateSku, the detail, UpdateProduct and the SKU add/delete
 * the editor also calls are goldEditorRoutes' (the same endpoints serve both editors).
 */
fun editors1Routes(server: ShopServer) {
    val store = server.store

    server.post("/api/Product/CreateProduct") { call ->
        call.seller()
        val req = call.json
        val name = req.get("name")?.asString?.trim() ?: ""
        if (name.isEmpty()) throw HttpError(400, "Product name is required.")
        // A taken name is answered with 200 and this message, which the app checks for.
        if (store.table("products").any { it.get("name").asString.equals(name, true) })
            return@post mapOf("message" to "$name, product name is already existed.", "error" to false)
        val skus = req.getAsJsonArray("sku")
        val images = req.getAsJsonArray("imageList")?.map { it.asJsonObject } ?: listOf()
        val product = store.insert("products", JsonObject().apply {
            addProperty("name", name)
            addProperty("description", req.get("description")?.asString ?: "")
            addProperty("sku", "")
            addProperty("productSku", "")
            addProperty("qty", skus?.sumOf { it.asJsonObject.get("qty")?.asInt ?: 0 } ?: 0)
            addProperty("url", "")
            addProperty("originalPrice", req.get("price")?.asDouble ?: 0.0)
            addProperty("promotePrice", 0.0)
            addProperty("promotePercent", req.get("promotion")?.asInt ?: 0)
            addProperty("productTypeId", req.get("productTypeId")?.asInt ?: 1)
            skus?.firstOrNull()?.let { store.find("productSkus", it.asJsonObject.get("skuId")?.asInt ?: 0) }
                ?.get("productCategoryId")?.let { add("productCategoryId", it) }
            addProperty("productStatus", req.get("productStatus")?.asString ?: "Draft")
            add("tagsList", req.get("tagsList"))
            add("productClip", req.get("productClip"))
            add("promoteType", req.get("promoteType"))
            add("skus", skus)
        })
        // Each photo is kept with its content; the first is the main one the list shows.
        val stored = images.mapIndexed { i, image ->
            val row = store.insert("productImages", JsonObject().apply {
                addProperty("productId", product.get("id").asInt)
                addProperty("imageContent", image.get("imageContent").asString)
                addProperty("extension", image.get("extension")?.asString ?: "jpg")
            })
            row.addProperty("url", "${server.url}files/products/${row.get("id").asInt}.${row.get("extension").asString}")
            JsonObject().apply {
                add("id", row.get("id")); add("url", row.get("url")); add("thumbnailUrl", row.get("url"))
                addProperty("isMain", i == 0); add("productId", product.get("id")); addProperty("seqNo", i + 1)
            }
        }
        product.add("productImage", server.tree(stored))
        stored.firstOrNull()?.let { product.add("url", it.get("url")) }
        mapOf("message" to "Product is saved.", "error" to false)
    }
}
