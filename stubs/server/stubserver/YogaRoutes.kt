/*
 * Registers the course endpoints on the in-memory server, keeping every course, description,
 * exercise and clip as a JSON row in the server's Store. The routes see only courses whose
 * applicationConfigId matches the signed-in seller's, and a course with status "Deleted" is left
 * out, so DeleteCourse only marks the row. Creating a course inserts the row first so that its new
 * id can name the cover file and link its description rows. Combined courses are ordinary course
 * rows that carry an amountOff and a comma-joined list of course ids.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Courses of the shop (course service under /api/Course/): list, detail, create and update with
 * their descriptions, delete, exercises by day, video upload, bind courses, combined courses and
 * the merchant's contact. Rows are kept per tenant (the caller's applicationConfigId).
 */
fun yogaRoutes(server: ShopServer) {
    val store = server.store

    fun tenant(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun courses(call: Call): List<JsonObject> {
        val app = tenant(call)
        return store.table("courses").filter { it.get("applicationConfigId")?.asInt == app && it.str("status") != "Deleted" }
    }
    fun course(call: Call, id: Int): JsonObject =
        courses(call).firstOrNull { it.get("id").asInt == id } ?: throw HttpError(404, "Course $id not found")

    fun price(c: JsonObject): Double = c.get("price")?.asDouble ?: 0.0
    /** The price after the course's promotion: a percent off, or (a combined course's) an amount off. */
    fun promotePrice(c: JsonObject): Int {
        val percent = c.get("promotion")?.asInt ?: 0
        val amountOff = c.get("amountOff")?.asInt ?: 0
        return if (amountOff != 0) (price(c) - amountOff).toInt() else if (percent == 0) 0 else (price(c) - price(c) * percent / 100).toInt()
    }

    /** Description rows of a course, in seqNo order. */
    fun descriptions(courseId: Int): JsonArray = JsonArray().apply {
        store.table("courseDescriptions").filter { it.get("courseId").asInt == courseId }
            .sortedBy { it.get("seqNo").asInt }.forEach { add(it.deepCopy()) }
    }

    fun addDescriptions(courseId: Int, infos: JsonElement?) {
        infos?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { e ->
            val info = e.asJsonObject
            store.insert("courseDescriptions", JsonObject().apply {
                addProperty("courseId", courseId)
                addProperty("clipId", info.get("clipId")?.asInt ?: 0)
                addProperty("clipUrl", info.str("clipUrl"))
                addProperty("seqNo", info.get("seqNo")?.asInt ?: 0)
                addProperty("text", info.str("text"))
            })
        }
    }

    fun saveCover(row: JsonObject, cover: JsonElement?) {
        val content = cover?.takeIf { it.isJsonObject }?.asJsonObject?.str("imageContent") ?: ""
        // An empty image keeps the cover the course had.
        if (content.isNotEmpty()) row.addProperty("imgPath", keepFile(server, "images/course${row.get("id").asInt}.jpg", content))
    }

    fun listRow(c: JsonObject, count: Int): JsonObject = JsonObject().apply {
        addProperty("count", count)
        addProperty("id", c.get("id").asInt)
        addProperty("name", c.str("name"))
        addProperty("url", c.str("imgPath"))
        addProperty("originalPrice", price(c))
        addProperty("promotePrice", promotePrice(c).toDouble())
        addProperty("promotePercent", c.get("promotion")?.asInt ?: 0)
        addProperty("amountOff", c.get("amountOff")?.asInt ?: 0)
        addProperty("isBatch", c.get("isBatch")?.asBoolean ?: false)
        addProperty("combineCourseIds", c.str("combineCourseIds"))
        addProperty("quantity", c.get("quantity")?.asInt ?: 0)
        addProperty("fromDate", c.str("fromDate"))
        addProperty("toDate", c.str("toDate"))
    }

    /** Filter 1: all courses, 2: those with a promotion; SearchText matches the name. */
    server.get("/api/Course/GetCourseList") { call ->
        val search = call.q("SearchText")?.lowercase() ?: ""
        val filter = call.qInt("Filter", 1)
        val rows = courses(call).filter { c ->
            c.str("name").lowercase().contains(search) && (filter != 2 || (c.get("promotion")?.asInt ?: 0) != 0 || (c.get("amountOff")?.asInt ?: 0) != 0)
        }.sortedByDescending { it.get("id").asInt }
        page(rows, call).map { listRow(it, rows.size) }
    }

    server.get("/api/Course/GetCourseDetail") { call ->
        val c = course(call, call.qInt("courseId"))
        val id = c.get("id").asInt
        c.deepCopy().apply {
            addProperty("promotePercent", c.get("promotion")?.asInt ?: 0)
            addProperty("promotePrice", promotePrice(c))
            addProperty("promoteId", if ((c.get("promotion")?.asInt ?: 0) != 0) id else 0)
            add("description", descriptions(id))
            val bindId = c.get("bindCourseId")?.asInt ?: 0
            add("bindCourse", JsonObject().apply {
                val bound = courses(call).firstOrNull { it.get("id").asInt == bindId }
                addProperty("id", bindId)
                addProperty("courseId", id)
                addProperty("name", bound?.str("name") ?: "")
                addProperty("durationInDays", bound?.get("durationInDays")?.asInt ?: 0)
            })
            add("combineCourse", JsonArray().apply {
                c.str("combineCourseIds").split(",").mapNotNull { it.trim().toIntOrNull() }.forEach { cid ->
                    val part = store.find("courses", cid) ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("id", cid)
                        addProperty("name", part.str("name"))
                        add("description", descriptions(cid))
                        addProperty("coverImgPath", part.str("imgPath"))
                    })
                }
            })
        }
    }

    server.post("/api/Course/CreateCourse") { call ->
        val body = call.json
        if (body.str("name").isBlank()) throw HttpError(400, "Course name is required")
        if ((body.get("durationInDays")?.asInt ?: 0) <= 0) throw HttpError(400, "Duration must be at least one day")
        val row = body.deepCopy().apply {
            remove("descriptionInfo")
            remove("coverImg")
            addProperty("id", 0)
            addProperty("applicationConfigId", tenant(call))
            addProperty("imgPath", "")
            addProperty("status", "Published")
        }
        store.insert("courses", row)
        saveCover(row, body.get("coverImg"))
        addDescriptions(row.get("id").asInt, body.get("descriptionInfo"))
        mapOf("courseId" to row.get("id").asInt, "message" to "Course created")
    }

    /** Descriptions come with an action each: Edit keeps the row's id, New adds one, Delete removes it. */
    server.post("/api/Course/UpdateCourse") { call ->
        val body = call.json
        val c = course(call, body.get("courseId")?.asInt ?: 0)
        val id = c.get("id").asInt
        if (body.str("name").isBlank()) throw HttpError(400, "Course name is required")
        listOf("name", "price", "durationInDays", "bindCourseId").forEach { k -> body.get(k)?.let { c.add(k, it) } }
        body.get("promotion")?.let { c.add("promotion", it) }
        saveCover(c, body.get("coverImg"))
        body.get("updateDescriptionInfo")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { e ->
            val info = e.asJsonObject
            val rowId = info.get("id")?.asInt ?: 0
            when (info.str("action")) {
                "Edit" -> {
                    val row = store.find("courseDescriptions", rowId)?.takeIf { it.get("courseId").asInt == id }
                        ?: throw HttpError(400, "Description $rowId is not part of course $id")
                    row.addProperty("text", info.str("text"))
                    row.addProperty("clipUrl", info.str("clipUrl"))
                    row.addProperty("seqNo", info.get("seqNo")?.asInt ?: 0)
                }
                "New" -> addDescriptions(id, JsonArray().apply { add(info) })
                "Delete" -> store.delete("courseDescriptions", rowId)
            }
        }
        mapOf("message" to "Course updated")
    }

    server.put("/api/Course/DeleteCourse") { call ->
        val c = course(call, call.json.get("courseId")?.asInt ?: 0)
        c.addProperty("status", "Deleted")
        mapOf("message" to "Course deleted")
    }

    /** Courses a new course can be bound to. */
    server.get("/api/Course/GetBindCourses") { call ->
        val except = call.qInt("CourseId")
        courses(call).filter { it.get("id").asInt != except && it.str("combineCourseIds").isEmpty() }.map { bindRow(it) }
    }
    server.get("/api/Course/GetCourses") { call -> page(courses(call), call).map { bindRow(it) } }

    /** Plain courses that can be put into a combined course. */
    server.get("/api/Course/GetCoursesForAdd") { call ->
        val search = call.q("SearchText")?.lowercase() ?: ""
        val rows = courses(call).filter { it.str("combineCourseIds").isEmpty() && it.str("name").lowercase().contains(search) }
        page(rows, call).map { c ->
            JsonObject().apply {
                addProperty("id", c.get("id").asInt)
                addProperty("name", c.str("name"))
                addProperty("price", price(c).toInt())
                addProperty("durationInDays", c.get("durationInDays")?.asInt ?: 0)
                addProperty("imgPath", c.str("imgPath"))
                addProperty("promotePrice", promotePrice(c))
                addProperty("promotePercent", (c.get("promotion")?.asInt ?: 0).toDouble())
            }
        }
    }

    /** A combined course sells its courses together, at originalPrice less promotion (an amount), between two dates. */
    server.post("/api/Course/CombineCoursePromotion") { call ->
        val body = call.json
        val ids = body.str("combineCourseIds").split(",").mapNotNull { it.trim().toIntOrNull() }
        if (ids.size < 2) throw HttpError(400, "A combined course needs at least two courses")
        ids.forEach { course(call, it) }
        val original = body.get("originalPrice")?.asInt ?: 0
        val discount = body.get("promotion")?.asInt ?: 0
        if (discount < 0 || discount >= original) throw HttpError(400, "Promotion must be below the original price")
        val row = JsonObject().apply {
            addProperty("applicationConfigId", tenant(call))
            addProperty("name", body.str("name"))
            addProperty("price", original)
            addProperty("amountOff", discount)
            addProperty("durationInDays", ids.sumOf { store.get("courses", it).get("durationInDays")?.asInt ?: 0 })
            addProperty("combineCourseIds", ids.joinToString(","))
            addProperty("fromDate", body.str("fromDate"))
            addProperty("toDate", body.str("toDate"))
            addProperty("quantity", body.get("quantity")?.asInt ?: 0)
            addProperty("imgPath", "")
            addProperty("status", "Published")
        }
        store.insert("courses", row)
        saveCover(row, body.get("coverImg"))
        mapOf("message" to "Combined course created")
    }

    /** An exercise image is kept; its url is the entry's data. */
    fun exerciseImage(item: JsonObject): String =
        keepFile(server, "exercises/${item.str("imageContent").hashCode().toUInt()}.jpg", item.str("imageContent"))

    /** One exercise row per course day; its texts, clips and images become exerciseData entries. */
    server.post("/api/Course/CreateCourseExerciseByDay") { call ->
        val body = call.json
        val courseId = body.get("courseId")?.asInt ?: 0
        course(call, courseId)
        val day = body.str("day")
        if (store.table("exercises").any { it.get("courseId").asInt == courseId && it.str("day") == day })
            throw HttpError(400, "$day already has exercises")
        val row = store.insert("exercises", JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("name", body.str("name").ifEmpty { day })
            addProperty("day", day)
            addProperty("daySerNo", body.get("daySerNo")?.asInt ?: 0)
        })
        val exerciseId = row.get("id").asInt
        body.arr("exerciseText").forEach { addExerciseData(store, courseId, exerciseId, "Text", it.str("text"), it, 0, 0) }
        body.arr("exerciseClip").forEach { addExerciseData(store, courseId, exerciseId, "Video", it.str("clipPath"), it, 0, it.get("clipId")?.asInt ?: 0) }
        body.arr("imageList").forEach { addExerciseData(store, courseId, exerciseId, "Image", exerciseImage(it), it, 0, 0) }
        mapOf("exerciseId" to exerciseId, "message" to "Exercises saved")
    }

    server.post("/api/Course/UpdateCourseExerciseByDay") { call ->
        val body = call.json
        val exerciseId = body.get("exerciseId")?.asInt ?: 0
        val row = store.get("exercises", exerciseId)
        val courseId = row.get("courseId").asInt
        course(call, courseId)
        fun apply(items: List<JsonObject>, type: String, value: (JsonObject) -> String) = items.forEach { item ->
            when (item.str("action")) {
                "New" -> addExerciseData(store, courseId, exerciseId, type, value(item), item, 0, 0)
                "Edit" -> store.find("exerciseData", item.get("id")?.asInt ?: item.get("imageId")?.asInt ?: 0)?.let {
                    it.addProperty("data", value(item)); it.addProperty("seqNo", item.get("seqNo")?.asInt ?: 0)
                }
                "Delete" -> store.delete("exerciseData", item.get("id")?.asInt ?: item.get("imageId")?.asInt ?: 0)
            }
        }
        apply(body.arr("exerciseText"), "Text") { it.str("text") }
        apply(body.arr("exerciseClip"), "Video") { it.str("clipPath") }
        apply(body.arr("imageList"), "Image") { exerciseImage(it) }
        mapOf("message" to "Exercises updated")
    }

    server.get("/api/Course/GetExerciseByCourseId") { call ->
        val courseId = call.qInt("courseId")
        course(call, courseId)
        store.table("exercises").filter { it.get("courseId").asInt == courseId }.sortedBy { it.get("daySerNo").asInt }.map { e ->
            e.deepCopy().apply {
                val data = store.table("exerciseData").filter { it.get("exerciseId").asInt == e.get("id").asInt }
                    .sortedBy { it.get("seqNo").asInt }
                add("exerciseData", server.tree(data))
                add("exerciseClipList", JsonArray())
            }
        }
    }

    /** The uploaded video becomes a clip the app links to its exercise. */
    server.post("/api/Course/OnPostUploadAsync") { call ->
        if (!call.contentType.contains("multipart")) throw HttpError(400, "No file")
        val clip = store.insert("clips", JsonObject().apply { addProperty("size", call.rawBody.size) })
        mapOf("clipId" to clip.get("id").asInt, "clipUri" to "/videos/${clip.get("id").asInt}")
    }

    server.post("/api/Course/DeleteVideo") { call ->
        val videoId = call.qInt("videoId")
        if (!store.delete("clips", videoId)) throw HttpError(404, "Video $videoId not found")
        mapOf("message" to "Video deleted")
    }

    server.get("/api/Course/GetMerchantInfo") { call ->
        val app = store.get("applications", tenant(call))
        store.find("merchants", app.get("id").asInt) ?: JsonObject().apply { addProperty("name", app.str("name")) }
    }
}

private fun bindRow(c: JsonObject) = JsonObject().apply {
    addProperty("id", c.get("id").asInt)
    addProperty("name", c.str("name"))
    addProperty("durationInDays", c.get("durationInDays")?.asInt ?: 0)
    addProperty("imgPath", c.str("imgPath"))
    addProperty("price", c.get("price")?.asDouble?.toInt() ?: 0)
}

private fun addExerciseData(store: Store, courseId: Int, exerciseId: Int, type: String, data: String, item: JsonObject, imageId: Int, clipId: Int) {
    val row = store.insert("exerciseData", JsonObject().apply {
        addProperty("courseId", courseId)
        addProperty("exerciseId", exerciseId)
        addProperty("type", type)
        addProperty("data", data)
        addProperty("seqNo", item.get("seqNo")?.asInt ?: 0)
        addProperty("imageId", imageId)
        addProperty("clipId", clipId)
    })
    // An image is edited and deleted by its imageId.
    if (type == "Image") row.addProperty("imageId", row.get("id").asInt)
}

private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
private fun JsonObject.arr(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: listOf()
