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
            addProperty("applicationConfigId", call.seller().get("applicationConfigId").asInt)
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
            // The gold editor only publishes (it hides Draft) and sends no status; the first editor sends its choice.
            addProperty("productStatus", req.get("productStatus")?.asString?.ifEmpty { null } ?: "Published")
            add("tagsList", req.get("tagsList"))
            add("productClip", req.get("productClip"))
            // the gold editor's promotion flags, kept where UpdateProduct keeps them (the first editor sends none)
            req.get("promoteType")?.let { add("productPromotion", it) }
            add("skus", skus)
        })
        saveProductImages(server, product, images)
        mapOf("message" to "Product is saved.", "error" to false)
    }
}

/**
 * Makes [images] (the imageList the app sends) the product's photos, in the order sent. Each is kept
 * with its content in "productImages" and served at <server>/files/products/<id>.<extension>
 * (filesRoutes). A photo sent with action "Edit" (one of the product's photos) keeps its id, with
 * the content sent; any other ("New", "Add") is a new row; the product's rows not sent are dropped.
 * The first is the main one, whose url the product (and so the list) shows.
 */
fun saveProductImages(server: ShopServer, product: JsonObject, images: List<JsonObject>) {
    val store = server.store
    val productId = product.get("id").asInt
    val current = product.getAsJsonArray("productImage")?.map { it.asJsonObject.get("id").asInt } ?: listOf()
    val rows = images.map { image ->
        val imageId = image.get("imageId")?.asInt ?: 0
        if (image.get("action")?.asString == "Edit" && imageId !in current) throw HttpError(400, "Image $imageId is not of this product.")
        val kept = if (image.get("action")?.asString != "Edit") null
            else store.find("productImages", imageId) ?: JsonObject().apply { addProperty("id", imageId) }
        store.insert("productImages", (kept ?: JsonObject()).apply {
            addProperty("productId", productId)
            addProperty("imageContent", image.get("imageContent").asString)
            addProperty("extension", image.get("extension")?.asString ?: "jpg")
        }).also { it.addProperty("url", "${server.url}files/products/${it.get("id").asInt}.${it.get("extension").asString}") }
    }
    store.table("productImages").removeIf { row -> row.get("productId").asInt == productId && rows.none { it === row } }
    val stored = rows.mapIndexed { i, row ->
        JsonObject().apply {
            add("id", row.get("id")); add("url", row.get("url")); add("thumbnailUrl", row.get("url"))
            addProperty("isMain", i == 0); addProperty("productId", productId); addProperty("seqNo", i + 1)
        }
    }
    product.add("productImage", server.tree(stored))
    product.addProperty("url", stored.firstOrNull()?.get("url")?.asString ?: "")
}
