// Stand-in for the shop's server (none can be had here): a small HTTP server on 127.0.0.1 that keeps in
// memory what the app sends it and answers the app's Retrofit calls from that data. Seeded from seed/*.json.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An answer other than 200: the app reads "message" from the JSON body. */
class HttpError(val code: Int, message: String) : Exception(message)

/** A route's answer sent as it is (a file), not as JSON. */
class Bytes(val contentType: String, val data: ByteArray)

/** One request: path parameters, query parameters (repeated keys kept), JSON body, the caller. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val rawBody: ByteArray,
    val contentType: String,
    val user: JsonObject?,
    val server: ShopServer
) {
    val body: JsonElement by lazy {
        if (rawBody.isEmpty() || !contentType.contains("json")) JsonNull.INSTANCE
        else JsonParser().parse(String(rawBody, Charsets.UTF_8))
    }
    val json: JsonObject get() = body.asJsonObject

    fun q(name: String): String? = query.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
    fun qInt(name: String, default: Int = 0): Int = q(name)?.toIntOrNull() ?: default
    fun qList(name: String): List<String> = query.entries.firstOrNull { it.key.equals(name, true) }?.value ?: listOf()
    fun param(name: String): String = params.getValue(name)

    /** Multipart form fields by name (text parts only). */
    val form: Map<String, String> by lazy { multipartFields(rawBody, contentType) }

    /** The bytes of the multipart file part [name], or null when the form has none. */
    fun file(name: String): ByteArray? = multipartFile(rawBody, contentType, name)

    /** The signed-in seller; 401 without a valid token. */
    fun seller(): JsonObject = user ?: throw HttpError(401, "Unauthorized")
}

/** Named tables of JSON rows; a row gets the next "id" when it has none. Tables are copy-on-write lists, so a
 * test that reads one while the server's threads change it never meets a ConcurrentModificationException. */
class Store {
    val tables = java.util.concurrent.ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val nextIds = mutableMapOf<String, Int>()

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { java.util.concurrent.CopyOnWriteArrayList() }

    @Synchronized
    fun insert(name: String, row: JsonObject, idField: String = "id"): JsonObject {
        val rows = table(name)
        val given = row.get(idField)?.takeIf { !it.isJsonNull }?.asInt ?: 0
        if (given == 0) {
            val next = maxOf(nextIds[name] ?: 0, rows.maxOfOrNull { it.get(idField)?.asInt ?: 0 } ?: 0) + 1
            nextIds[name] = next
            row.addProperty(idField, next)
        }
        rows.removeIf { it.get(idField)?.asInt == row.get(idField).asInt }
        rows.add(row)
        return row
    }

    fun find(name: String, id: Int, idField: String = "id"): JsonObject? =
        table(name).firstOrNull { it.get(idField)?.asInt == id }

    fun get(name: String, id: Int, idField: String = "id"): JsonObject =
        find(name, id, idField) ?: throw HttpError(404, "$name $id not found")

    @Synchronized
    fun delete(name: String, id: Int, idField: String = "id"): Boolean = table(name).removeIf { it.get(idField)?.asInt == id }
}

class ShopServer(private val port: Int = 0) {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val store = Store()
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Any?>>()
    private val paramNames = mutableMapOf<Regex, List<String>>()
    private var http: HttpServer? = null

    /** The server's own address, e.g. http://127.0.0.1:8089/ */
    val url: String get() = "http://127.0.0.1:${http!!.address.port}/"

    /** [pattern] is the full path, with {name} for a path parameter: "/api/Product/{id}". */
    fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }, RegexOption.IGNORE_CASE)
        paramNames[regex] = names
        routes.add(Triple(method, regex, handler))
    }

    fun get(pattern: String, handler: (Call) -> Any?) = route("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Any?) = route("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Any?) = route("PUT", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Any?) = route("DELETE", pattern, handler)

    /** A JSON tree of any value, for building answers from rows. */
    fun tree(value: Any?): JsonElement = gson.toJsonTree(value)

    fun seed(json: String): ShopServer {
        val root = JsonParser().parse(json).asJsonObject
        for ((name, rows) in root.entrySet()) rows.asJsonArray.forEach { store.insert(name, it.asJsonObject) }
        return this
    }

    fun start(): ShopServer {
        ROUTES.forEach { it(this) }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = java.util.concurrent.Executors.newFixedThreadPool(4)
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
    }

    /** The seller whose token the request carries. */
    private fun caller(exchange: HttpExchange): JsonObject? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        return store.table("users").firstOrNull { it.get("token")?.asString == token }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        var code = 200
        var answer: Any?
        try {
            val match = routes.firstNotNullOfOrNull { (m, regex, handler) ->
                if (m == method) regex.matchEntire(path)?.let { Triple(regex, it, handler) } else null
            } ?: throw HttpError(404, "No route for $method $path")
            val (regex, found, handler) = match
            val params = paramNames.getValue(regex).zip(found.groupValues.drop(1).map { decode(it) }).toMap()
            val call = Call(method, path, params, parseQuery(exchange.requestURI.rawQuery),
                exchange.requestBody.readBytes(), exchange.requestHeaders.getFirst("Content-Type") ?: "",
                caller(exchange), this)
            answer = handler(call)
        } catch (e: HttpError) {
            code = e.code
            answer = mapOf("message" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            code = 500
            answer = mapOf("message" to (e.message ?: e.toString()))
        }
        val bytes = (answer as? Bytes)?.data ?: (if (answer is String) answer else gson.toJson(answer)).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", (answer as? Bytes)?.contentType ?: "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Each part of the app adds its endpoints here. */
        val ROUTES: List<(ShopServer) -> Unit> = listOf(::authRoutes, ::commerceRoutes, ::membersRoutes, ::ordersRoutes, ::productsRoutes, ::mainRoutes, ::mainTabsRoutes, ::extrasRoutes, ::orderDetailRoutes, ::feesRoutes, ::yogaRoutes, ::danceRoutes, ::editor2Routes, ::editors1Routes, ::nhlResetRoutes, ::orders2Routes, ::goldEditorRoutes, ::nhl2Routes, ::phase2EditRoutes, ::filesRoutes, ::catalog3Routes, ::category3Routes, ::orders3Routes, ::rewards3Routes, ::editor3Routes)

        /** Every .json file in stubs/server/seed, in name order: the data the server starts with. */
        fun defaultSeeds(): List<String> =
            File("stubs/server/seed").listFiles { f -> f.name.endsWith(".json") }!!.sortedBy { it.name }.map { it.readText() }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ShopServer(args.firstOrNull()?.toInt() ?: 8089)
            defaultSeeds().forEach { server.seed(it) }
            server.start()
            println("Shop server on ${server.url}")
        }
    }
}

private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")

private fun parseQuery(raw: String?): Map<String, List<String>> =
    (raw ?: "").split("&").filter { it.isNotEmpty() }.map { part ->
        val i = part.indexOf('=')
        if (i < 0) decode(part) to "" else decode(part.substring(0, i)) to decode(part.substring(i + 1))
    }.groupBy({ it.first }, { it.second })

/** Text fields of a multipart/form-data body. */
private fun multipartFields(body: ByteArray, contentType: String): Map<String, String> {
    val boundary = contentType.substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) return mapOf()
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").mapNotNull { part ->
        val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1) ?: return@mapNotNull null
        if (part.contains("filename=")) return@mapNotNull name to "file"
        val value = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
        name to String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
    }.toMap()
}

/** The bytes of the file part [name] of a multipart/form-data body (ISO-8859-1 keeps each byte as one char). */
private fun multipartFile(body: ByteArray, contentType: String, name: String): ByteArray? {
    val boundary = contentType.substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) return null
    val part = String(body, Charsets.ISO_8859_1).split("--$boundary").firstOrNull {
        Regex("name=\"([^\"]+)\"").find(it)?.groupValues?.get(1) == name && it.contains("filename=")
    } ?: return null
    return part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
}
