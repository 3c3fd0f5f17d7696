package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Dance courses (DWM tenant). The course service under /api/Course/ is shared with the other course
 * screens (YogaRoutes serves it); a dance course carries more than those screens send: a level
 * (coureseLevelId), dance styles (danceStyle), batch dates and a student limit, an amount off. Here the
 * shared endpoints are wrapped so those fields are checked, kept on update and answered on detail;
 * GetCourseForBatch (the courses a dance course can bind to) is served here. Register after yogaRoutes.
 */
fun danceRoutes(server: ShopServer) {
    val store = server.store

    fun tenant(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun str(o: JsonObject, name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(o: JsonObject, name: String): Int = o.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    fun mine(table: String, call: Call) = store.table(table).filter { int(it, "applicationConfigId") == tenant(call) }
    fun course(call: Call, id: Int): JsonObject? =
        mine("courses", call).firstOrNull { int(it, "id") == id && str(it, "status") != "Deleted" }

    /** The level and styles a dance course names must be the tenant's own. */
    fun checkDance(body: JsonObject, call: Call) {
        val level = int(body, "coureseLevelId")
        if (level != 0 && mine("danceLevels", call).none { int(it, "id") == level })
            throw HttpError(400, "Dance level $level not found")
        body.getAsJsonArray("danceStyle")?.forEach { s ->
            val style = int(s.asJsonObject, "danceStyleId")
            if (mine("danceStyles", call).none { int(it, "id") == style }) throw HttpError(400, "Dance style $style not found")
        }
        if (body.get("isBatch")?.asBoolean == true) {
            if (int(body, "studentLimit") <= 0) throw HttpError(400, "A batch needs a student limit")
            if (str(body, "fromDate").isEmpty() || str(body, "toDate").take(10) < str(body, "fromDate").take(10))
                throw HttpError(400, "The batch must end after it starts")
        }
    }

    val danceFields = listOf("coureseLevelId", "danceStyle", "isBatch", "studentLimit", "amountOff",
        "courseAvailableDays", "batchCourseId", "bindCourseId", "fromDate", "toDate")

    server.wrap("POST", "/api/Course/CreateCourse") { call, next ->
        checkDance(call.json, call)
        next(call)
    }

    server.wrap("POST", "/api/Course/UpdateCourse") { call, next ->
        val body = call.json
        checkDance(body, call)
        val answer = next(call)
        // The shared update keeps name, price, duration and promotion; the dance fields are kept here.
        course(call, int(body, "courseId"))?.let { row -> danceFields.forEach { f -> body.get(f)?.let { row.add(f, it) } } }
        answer
    }

    server.wrap("GET", "/api/Course/GetCourseDetail") { call, next ->
        val detail = next(call) as JsonObject
        val levelId = int(detail, "coureseLevelId")
        detail.addProperty("courseLevelId", levelId)
        detail.addProperty("level", store.find("danceLevels", levelId)?.let { str(it, "name") } ?: "")
        detail.add("styles", JsonArray().apply {
            detail.getAsJsonArray("danceStyle")?.forEach { s ->
                val id = int(s.asJsonObject, "danceStyleId")
                add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("styleName", store.find("danceStyles", id)?.let { str(it, "name") } ?: "")
                })
            }
        })
        // No seat of a batch is booked here: every seat is free.
        detail.addProperty("availableStudentQty", int(detail, "studentLimit"))
        val price = int(detail, "price")
        val amountOff = int(detail, "amountOff")
        if (int(detail, "promotePrice") == 0 && amountOff != 0) detail.addProperty("promotePrice", price - amountOff)
        detail
    }

    /** Clips are found by the app in exerciseClipList (by seqNo and exerciseId): one entry per video. */
    server.wrap("GET", "/api/Course/GetExerciseByCourseId") { call, next ->
        @Suppress("UNCHECKED_CAST")
        val days = next(call) as List<JsonObject>
        days.forEach { day ->
            day.add("exerciseClipList", JsonArray().apply {
                day.getAsJsonArray("exerciseData").map { it.asJsonObject }.filter { str(it, "type") == "Video" }.forEach { clip ->
                    add(JsonObject().apply {
                        addProperty("id", int(clip, "id"))
                        addProperty("exerciseId", int(clip, "exerciseId"))
                        addProperty("seqNo", int(clip, "seqNo"))
                    })
                }
            })
        }
        days
    }

    /** Courses a course can be bound to: the tenant's courses that are not a batch, less the given one. */
    server.get("/api/Course/GetCourseForBatch") { call ->
        val except = call.qInt("CourseId")
        mine("courses", call).filter { str(it, "status") != "Deleted" && it.get("isBatch")?.asBoolean != true && int(it, "id") != except }
            .map { c ->
                mapOf("id" to int(c, "id"), "name" to str(c, "name"), "durationInDays" to int(c, "durationInDays"),
                    "imgPath" to str(c, "imgPath"), "price" to int(c, "price"))
            }
    }
}

/**
 * Puts [around] in front of the handler already registered for [method] [path] (it gets the call and
 * that handler); with none registered it gets a handler that answers 404.
 */
@Suppress("UNCHECKED_CAST")
private fun ShopServer.wrap(method: String, path: String, around: (Call, (Call) -> Any?) -> Any?) {
    val field = ShopServer::class.java.getDeclaredField("routes").apply { isAccessible = true }
    val routes = field.get(this) as MutableList<Triple<String, Regex, (Call) -> Any?>>
    val i = routes.indexOfFirst { it.first == method && it.second.matches(path) }
    if (i < 0) {
        route(method, path) { call -> around(call) { throw HttpError(404, "No route for $method $path") } }
        return
    }
    val (m, regex, handler) = routes[i]
    routes[i] = Triple(m, regex) { call -> around(call, handler) }
}
