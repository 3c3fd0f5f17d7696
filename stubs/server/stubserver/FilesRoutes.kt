package stubserver

import com.google.gson.JsonObject

/**
 * The files the server's urls point at: a product photo's stored Base64 ("productImages", kept by
 * the product editors' CreateProduct and UpdateProduct) sent back as the image's bytes at
 * <server>/files/products/<id>.<extension>; any other file the app sends (brand, banner, logo and
 * course images, uploads) is kept by keepFile in "files", as are the seed's delivery logos and banners,
 * and sent back at <server>/files/<folder>/<name>.
 * Downloads carry no token, as a file host needs none.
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
    server.get("/files/{folder}/{file}") { call ->
        val path = "${call.param("folder")}/${call.param("file")}"
        val row = server.store.table("files").firstOrNull { it.get("path").asString == path } ?: throw HttpError(404, "$path not found")
        Bytes(java.net.URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream",
            java.util.Base64.getMimeDecoder().decode(row.get("imageContent").asString))
    }
}

/** Keeps a file the app sent (its Base64) at [path] in "files", in place of the one kept there before; gives its url. */
@Synchronized
fun keepFile(server: ShopServer, path: String, base64: String): String {
    server.store.table("files").removeIf { it.get("path").asString == path }
    server.store.insert("files", JsonObject().apply { addProperty("path", path); addProperty("imageContent", base64) })
    return "${server.url}files/$path"
}

/** The url a kept file is served at: a seed row names its file by its path in "files" ("banners/951.png"). */
fun servedUrl(server: ShopServer, path: String): String =
    if (path.isEmpty() || path.startsWith("http")) path else "${server.url}files/$path"

/** Keeps a multipart upload's bytes at [path], as keepFile does. */
fun keepFile(server: ShopServer, path: String, bytes: ByteArray): String =
    keepFile(server, path, java.util.Base64.getEncoder().encodeToString(bytes))
