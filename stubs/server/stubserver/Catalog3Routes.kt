/*
 * Registers the currency, gold style and recommended section handlers. Each handler finds the
 * calling seller's shop through its applicationConfigId. The local helpers read a missing or JSON
 * null field as empty, 0 or 0.0. A handler refuses bad input by throwing HttpError with a status
 * and a message. A rate change is stored as one batch whose number is one past the shop's highest.
 * If the shop has batches 1 and 2, every rate sent gets batch 3 and one shared createdDate, and
 * the history groups rows by that number, newest first.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

/**
 * Currency price changes and their history, gold styles, and the parts of a recommended section
 * the section editors change (the section itself, its pictures and its brands).
 * - Currencies (table "currencies" of productsRoutes, whose mmkValue is the server's own rate): a
 *   shop's new rate is kept in "currencyRates" as one batch of its history, and its currency list
 *   shows its latest one.
 *   "Update with API" takes the listed currencies' rates from the server's own rate table (the
 *   stand-in has no outside rate service), keeps the ids in "currencyApiLinks" and the rates as a
 *   batch of the history.
 * - Gold styles share "goldStyles" with productsRoutes' list and the gold product editor; a style
 *   is of one of the shop's gold types ("goldTypes", the app names their karats by id 1..3) and its
 *   "amount" is its price per gram. A style a product's SKU uses is not deleted.
 * - Recommended sections share "recommended" with extrasRoutes; pictures are kept as files.
 */
fun catalog3Routes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun str(o: JsonObject?, name: String): String = o?.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(o: JsonObject?, name: String): Int = o?.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    fun dbl(o: JsonObject?, name: String): Double = o?.get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
    fun info(message: String, ref: Int) = mapOf("statusCode" to 200, "message" to message, "ref" to ref.toString())
    fun now(): String = LocalDateTime.now().withNano(0).toString()

    // ---- currencies: price changes and their history ----
    fun addBatch(app: Int, rates: List<Pair<JsonObject, Double>>): Int {
        val batch = (store.table("currencyRates").filter { int(it, "applicationConfigId") == app }.maxOfOrNull { int(it, "batchId") } ?: 0) + 1
        val time = now()
        for ((currency, amount) in rates) store.insert("currencyRates", JsonObject().apply {
            addProperty("applicationConfigId", app); addProperty("currencyId", int(currency, "id"))
            addProperty("amount", amount); addProperty("batchId", batch); addProperty("createdDate", time)
        })
        return batch
    }
    server.post("/api/Miscellaneous/CreateCurrencyRate") { call ->
        val app = appOf(call)
        val sent = call.json.getAsJsonArray("currencyRates")?.map { it.asJsonObject } ?: listOf()
        if (sent.isEmpty()) throw HttpError(400, "No rate sent")
        val rates = sent.map { r ->
            val currency = store.find("currencies", int(r, "currencyId")) ?: throw HttpError(404, "Currency ${int(r, "currencyId")} not found")
            if (dbl(r, "amount") <= 0) throw HttpError(400, "The rate of ${str(currency, "name")} must be more than 0")
            currency to dbl(r, "amount")
        }
        info("Successfully Updated", addBatch(app, rates))
    }
    server.post("/api/Miscellaneous/UpdateCurrencyWithApi") { call ->
        val app = appOf(call)
        val ids = call.body.asJsonArray.map { it.asInt }
        val currencies = ids.map { store.find("currencies", it) ?: throw HttpError(404, "Currency $it not found") }
        store.table("currencyApiLinks").removeIf { int(it, "applicationConfigId") == app }
        store.insert("currencyApiLinks", JsonObject().apply {
            addProperty("applicationConfigId", app); add("currencyIds", server.tree(ids))
        })
        if (currencies.isNotEmpty()) addBatch(app, currencies.map { it to dbl(it, "mmkValue") })
        info("${currencies.size} rates updated", currencies.size)
    }
    fun ago(created: LocalDateTime): String {
        val minutes = Duration.between(created, LocalDateTime.now()).toMinutes()
        return when {
            minutes < 1 -> "Updated just now"
            minutes < 60 -> "Updated $minutes min ago"
            minutes < 24 * 60 -> "Updated ${minutes / 60} hr ago"
            else -> "Updated ${minutes / (24 * 60)} days ago"
        }
    }
    // FilterType 1 today, 2 yesterday, 0 the day in CustomDate (yyyy-MM-dd); newest batch first.
    server.get("/api/Miscellaneous/GetCurrencyRateHistory") { call ->
        val app = appOf(call)
        val day = when (call.qInt("FilterType", 1)) {
            1 -> LocalDate.now()
            2 -> LocalDate.now().minusDays(1)
            0 -> try { LocalDate.parse(call.q("CustomDate") ?: "") } catch (e: DateTimeParseException) { throw HttpError(400, "Choose a date") }
            else -> throw HttpError(400, "Unknown filter ${call.q("FilterType")}")
        }
        val batches = store.table("currencyRates")
            .filter { int(it, "applicationConfigId") == app && LocalDateTime.parse(str(it, "createdDate")).toLocalDate() == day }
            .groupBy { int(it, "batchId") }.toSortedMap(compareByDescending { it }).values
        mapOf("statusCode" to 200, "currencyRateHistory" to batches.map { batch ->
            mapOf("updatedDayAgo" to ago(LocalDateTime.parse(str(batch[0], "createdDate"))), "currencyRates" to batch.map { r ->
                val c = store.find("currencies", int(r, "currencyId"))
                val active = store.table("currencyStatus").any { int(it, "applicationConfigId") == app && int(it, "currencyId") == int(r, "currencyId") && it.get("isActive").asBoolean }
                mapOf("id" to int(r, "id"), "currencyId" to int(r, "currencyId"), "currencyName" to str(c, "name"),
                    "currencyDescription" to str(c, "description"), "currencySymbol" to str(c, "symbol"), "currencyUrl" to str(c, "url"),
                    "amount" to dbl(r, "amount"), "batchId" to int(r, "batchId"), "createdDate" to str(r, "createdDate"), "isActive" to active)
            })
        })
    }

    // ---- gold styles ----
    fun style(call: Call, id: Int): JsonObject {
        val row = store.find("goldStyles", id)
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Gold style $id not found")
        return row
    }
    fun checkStyle(call: Call, name: String, price: Double, except: Int) {
        if (name.isEmpty()) throw HttpError(400, "Style name is required")
        if (price <= 0) throw HttpError(400, "Price must be more than 0")
        if (store.table("goldStyles").any { int(it, "applicationConfigId") == appOf(call) && int(it, "id") != except && str(it, "styleName").equals(name, true) })
            throw HttpError(400, "$name already exists")
    }
    server.post("/api/Miscellaneous/CreteGoldStyle") { call ->
        val body = call.json
        val name = str(body, "styleName").trim()
        checkStyle(call, name, dbl(body, "price"), 0)
        // the form offers 18 K, 22 K and 24 K as ids 1..3: the shop's gold type of that karat
        val karat = listOf("18K", "22K", "24K").getOrNull(int(body, "goldStateId") - 1)
        val state = store.table("goldTypes").firstOrNull { int(it, "applicationConfigId") == appOf(call) && str(it, "karat") == karat }
            ?: throw HttpError(400, "Choose a gold type")
        store.insert("goldStyles", JsonObject().apply {
            addProperty("styleName", name); addProperty("goldStateId", int(state, "id")); addProperty("goldName", str(state, "name"))
            addProperty("amount", dbl(body, "price")); addProperty("applicationConfigId", appOf(call))
        })
        null
    }
    // The editor cannot change a style's gold type: the style keeps its own.
    server.post("/api/Miscellaneous/UpdateGoldStyle") { call ->
        val body = call.json
        val row = style(call, int(body, "id"))
        val name = str(body, "styleName").trim()
        checkStyle(call, name, dbl(body, "price"), int(row, "id"))
        row.addProperty("styleName", name); row.addProperty("amount", dbl(body, "price"))
        null
    }
    server.post("/api/Miscellaneous/DeleteGoldStyle") { call ->
        val row = style(call, call.qInt("Id"))
        val used = store.table("products").any { p ->
            p.get("skus")?.takeIf { it.isJsonArray }?.asJsonArray?.any { int(it.asJsonObject, "goldStyleId") == int(row, "id") } == true
        }
        // The app knows this refusal by its exact text.
        if (used) mapOf("message" to "There is product with this syle", "error" to true)
        else { store.delete("goldStyles", int(row, "id")); mapOf("message" to "Successfully Deleted", "error" to false) }
    }

    // ---- recommended sections ----
    fun section(call: Call, id: Int): JsonObject {
        val row = store.find("recommended", id)
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Section $id not found")
        return row
    }
    fun picture(content: String): String = keepFile(server, "recommended/${content.hashCode().toUInt()}.png", content)
    fun brandsOf(row: JsonObject) = (row.getAsJsonArray("brandIds") ?: JsonArray()).mapNotNull { store.find("brands", it.asInt) }
        .map { mapOf("id" to int(it, "id"), "name" to str(it, "name"), "logoUrl" to str(it, "logoUrl")) }

    server.post("/api/Product/CreateRecommended") { call ->
        val body = call.json
        val title = str(body, "title").trim()
        if (title.isEmpty()) throw HttpError(400, "Title is required")
        if (str(body, "imageContentMobile").isEmpty() || str(body, "coverContentMobile").isEmpty())
            throw HttpError(400, "The mobile profile and cover pictures are required")
        val row = store.insert("recommended", JsonObject().apply {
            addProperty("title", title); addProperty("description", str(body, "description").trim())
            addProperty("thumbnailUrlMobile", picture(str(body, "imageContentMobile")))
            addProperty("coverUrlMobile", picture(str(body, "coverContentMobile")))
            addProperty("thumbnailUrlWeb", str(body, "imageContentWeb").takeIf { it.isNotEmpty() }?.let { picture(it) } ?: "")
            addProperty("coverUrlWeb", str(body, "coverContentWeb").takeIf { it.isNotEmpty() }?.let { picture(it) } ?: "")
            add("brandIds", JsonArray()); addProperty("applicationConfigId", appOf(call))
        })
        info("Section saved", int(row, "id"))
    }
    server.post("/api/Product/UpdateRecommended") { call ->
        val row = section(call, int(call.json, "id"))
        val title = str(call.json, "title").trim()
        if (title.isEmpty()) throw HttpError(400, "Title is required")
        row.addProperty("title", title); row.addProperty("description", str(call.json, "description").trim())
        info("Section updated", int(row, "id"))
    }
    // A platform's profile picture and cover come together.
    server.post("/api/Product/UpdateRecommendedImage") { call ->
        val body = call.json
        val row = section(call, int(body, "id"))
        if (str(body, "imageContent").isEmpty() || str(body, "coverContent").isEmpty()) throw HttpError(400, "Both pictures are required")
        val side = if (body.get("isWeb")?.asBoolean == true) "Web" else "Mobile"
        row.addProperty("thumbnailUrl$side", picture(str(body, "imageContent")))
        row.addProperty("coverUrl$side", picture(str(body, "coverContent")))
        info("Pictures updated", int(row, "id"))
    }
    server.delete("/api/Product/DeleteRecommendedImage") { call ->
        val row = section(call, call.qInt("id"))
        val side = if (call.q("IsWeb").toBoolean()) "Web" else "Mobile"
        row.addProperty("thumbnailUrl$side", ""); row.addProperty("coverUrl$side", "")
        info("Pictures deleted", int(row, "id"))
    }
    // The brands sent are added to those the section has.
    server.post("/api/Product/CreateRecommendedBrand") { call ->
        val row = section(call, int(call.json, "recommendedId"))
        val ids = call.json.getAsJsonArray("brandId")?.map { it.asString.toIntOrNull() ?: 0 } ?: listOf()
        if (ids.isEmpty()) throw HttpError(400, "Choose a brand")
        ids.forEach { id ->
            val brand = store.find("brands", id)
            if (brand == null || int(brand, "applicationConfigId") != appOf(call)) throw HttpError(404, "Brand $id not found")
        }
        val linked = (row.getAsJsonArray("brandIds") ?: JsonArray()).map { it.asInt }
        row.add("brandIds", server.tree((linked + ids).distinct()))
        info("Brands linked", int(row, "id"))
    }
    server.get("/api/Product/GetRecommendedBrandbyId") { call -> brandsOf(section(call, call.qInt("id"))) }
    server.get("/api/Product/GetRecommendedByIdBuyer") { call ->
        val row = section(call, call.qInt("id"))
        mapOf("id" to int(row, "id"), "title" to str(row, "title"), "description" to str(row, "description"),
            "coverUrlMobile" to str(row, "coverUrlMobile"), "coverUrlWeb" to str(row, "coverUrlWeb"), "brands" to brandsOf(row))
    }
}
