package stubserver

/**
 * The files the server's urls point at: a product photo's stored Base64 ("productImages", kept by
 * the product editors' CreateProduct and UpdateProduct) sent back as the image's bytes at
 * <server>/files/products/<id>.<extension>. Downloads carry no token, as a file host needs none.
 */
fun filesRoutes(server: ShopServer) {
    server.get("/files/products/{file}") { call ->
        val file = call.param("file")
        val row = server.store.get("productImages", file.substringBefore('.').toIntOrNull() ?: 0)
        val extension = row.get("extension")?.asString ?: "jpg"
        if (file.substringAfter('.', "") != extension) throw HttpError(404, "$file not found")
        // Android's Base64.DEFAULT breaks lines every 76 characters; the MIME decoder reads past them.
        Bytes(if (extension == "png") "image/png" else "image/jpeg", java.util.Base64.getMimeDecoder().decode(row.get("imageContent").asString))
    }
}
