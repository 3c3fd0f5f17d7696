package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * NHL's article screen (view, create, edit, delete, comments and their likes) on the "articles"
 * table of nhlResetRoutes, the file upload the article editor uses for its pictures, and NHL's
 * address book (states, addresses per state). Rows belong to the seller's app (applicationConfigId).
 */
fun nhl2Routes(server: ShopServer) {
    val store = server.store
    val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

    fun now(): String = LocalDateTime.now().format(stamp)
    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun str(o: JsonObject, name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(o: JsonObject, name: String): Int = o.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    fun ok(message: String) = mapOf("message" to message, "error" to false)

    fun article(id: Int, call: Call): JsonObject {
        val row = store.find("articles", id)
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Article not found")
        return row
    }

    fun comment(id: Int, call: Call): JsonObject {
        val row = store.find("articleComments", id) ?: throw HttpError(404, "Comment not found")
        article(int(row, "articleId"), call)
        return row
    }

    fun likedBy(c: JsonObject): JsonArray = c.getAsJsonArray("likedBy") ?: JsonArray().also { c.add("likedBy", it) }

    // ---- articles ----
    server.get("/api/Article/GetArticleById") { call ->
        val a = article(call.qInt("Id"), call)
        mapOf(
            "id" to int(a, "id"), "title" to str(a, "title"), "contentHtml" to str(a, "contentHtml"),
            "coverPhotoUrl" to str(a, "coverPhotoUrl"), "createdDateTime" to str(a, "createdDateTime"),
            "likeCount" to int(a, "likeCount"), "commentCount" to int(a, "commentCount"), "isLiked" to false,
            "isDraft" to (int(a, "status") == 0), "isPublishImmediately" to (int(a, "status") == 1),
            "scheduleDateTime" to str(a, "scheduleDateTime")
        )
    }

    fun fill(row: JsonObject, body: JsonObject) {
        if (str(body, "title").isBlank()) throw HttpError(400, "Title is required")
        if (str(body, "coverPhotoUrl").isBlank()) throw HttpError(400, "Cover photo is required")
        row.addProperty("title", str(body, "title"))
        row.addProperty("contentHtml", str(body, "contentHtml"))
        row.addProperty("coverPhotoUrl", str(body, "coverPhotoUrl"))
        row.addProperty("status", if (body.get("isDraft")?.asBoolean == true) 0 else 1)
        row.addProperty("scheduleDateTime", str(body, "scheduleDateTime"))
    }

    server.post("/api/Article/CreateArticle") { call ->
        val row = JsonObject().apply {
            addProperty("applicationConfigId", appOf(call))
            addProperty("createdDateTime", now())
            addProperty("likeCount", 0)
            addProperty("commentCount", 0)
        }
        fill(row, call.json)
        store.insert("articles", row)
        ok("Article created")
    }

    server.post("/api/Article/UpdateArticle") { call ->
        fill(article(int(call.json, "id"), call), call.json)
        ok("Article updated")
    }

    server.post("/api/Article/DeleteArticle") { call ->
        val id = int(call.json, "articleId")
        article(id, call)
        store.delete("articles", id)
        store.table("articleComments").removeIf { int(it, "articleId") == id }
        ok("Article deleted")
    }

    // ---- comments ----
    server.get("/api/Article/GetCommmentsByArticleId") { call ->
        val a = article(call.qInt("ArticleId"), call)
        val me = int(call.seller(), "id")
        val size = call.qInt("PageSize", 10)
        store.table("articleComments").filter { int(it, "articleId") == int(a, "id") }
            .sortedByDescending { str(it, "commentedDateTime") }
            .drop((call.qInt("PageNumber", 1) - 1) * size).take(size)
            .map { c ->
                val likes = likedBy(c)
                mapOf(
                    "id" to int(c, "id"), "articleId" to int(c, "articleId"), "text" to str(c, "text"),
                    "commentedDateTime" to str(c, "commentedDateTime"),
                    "commentedUserName" to str(c, "commentedUserName"),
                    "commentedProfileUrl" to str(c, "commentedProfileUrl"),
                    "isCommentByAdmin" to (c.get("isCommentByAdmin")?.asBoolean == true),
                    "canModify" to (int(c, "userId") == me),
                    "likeCount" to likes.size(), "isLiked" to likes.any { it.asInt == me },
                    "replyCount" to 0, "replyList" to listOf<Any>()
                )
            }
    }

    server.post("/api/Article/CreateComment") { call ->
        val body = call.json
        val a = article(int(body, "atticleId"), call)
        if (str(body, "text").isBlank()) throw HttpError(400, "Comment is empty")
        val seller = call.seller()
        store.insert("articleComments", JsonObject().apply {
            addProperty("articleId", int(a, "id"))
            addProperty("text", str(body, "text"))
            addProperty("userId", int(seller, "id"))
            addProperty("commentedUserName", str(seller, "name"))
            addProperty("commentedProfileUrl", "")
            addProperty("isCommentByAdmin", true)
            addProperty("commentedDateTime", now())
            add("likedBy", JsonArray())
        })
        a.addProperty("commentCount", int(a, "commentCount") + 1)
        ok("Comment posted")
    }

    server.post("/api/Article/UpdateComment") { call ->
        val body = call.json
        val c = comment(int(body, "id"), call)
        if (int(c, "userId") != int(call.seller(), "id")) throw HttpError(403, "Only the writer can edit a comment")
        if (str(body, "text").isBlank()) throw HttpError(400, "Comment is empty")
        c.addProperty("text", str(body, "text"))
        ok("Comment updated")
    }

    server.post("/api/Article/DeleteComment") { call ->
        val c = comment(int(call.json, "id"), call)
        val a = article(int(c, "articleId"), call)
        store.delete("articleComments", int(c, "id"))
        a.addProperty("commentCount", maxOf(0, int(a, "commentCount") - 1))
        ok("Comment deleted")
    }

    server.post("/api/Article/LikeComment") { call ->
        val c = comment(int(call.json, "commentId"), call)
        if (int(c, "articleId") != int(call.json, "articleId")) throw HttpError(400, "The comment is not on this article")
        val me = int(call.seller(), "id")
        val likes = likedBy(c)
        if (likes.none { it.asInt == me }) likes.add(me)
        ok("Liked")
    }

    server.post("/api/Article/RemoveLikeComment") { call ->
        val c = comment(int(call.json, "commentId"), call)
        val me = int(call.seller(), "id")
        val likes = likedBy(c)
        likes.firstOrNull { it.asInt == me }?.let { likes.remove(it) }
        ok("Like removed")
    }

    // ---- uploads: the picture is kept and served under the folder the app names ----
    server.post("/api/Miscellaneous/FileUpload") { call ->
        call.seller()
        val folder = call.form["FolderName"] ?: throw HttpError(400, "FolderName is required")
        if (call.form["File"] == null) throw HttpError(400, "No file")
        val name = Regex("filename=\"([^\"]+)\"").find(String(call.rawBody, Charsets.ISO_8859_1))?.groupValues?.get(1) ?: "file"
        val row = store.insert("uploads", JsonObject().apply {
            addProperty("folder", folder)
            addProperty("fileName", name)
            addProperty("size", call.rawBody.size)
        })
        val ext = name.substringAfterLast('.', "")
        val url = keepFile(server, "$folder/${int(row, "id")}${if (ext.isEmpty()) "" else ".$ext"}", call.file("File")!!)
        row.addProperty("url", url)
        mapOf("url" to url, "thumbnailUrl" to url, "fileName" to name, "extension" to ext, "serNo" to int(row, "id"),
            "statusCode" to 200, "message" to "Uploaded", "miniUrl" to url, "ref" to "", "videoType" to "")
    }

    // ---- address book: the shop's addresses per state ----
    server.get("/api/Miscellaneous/GetNHLState") { call ->
        call.seller()
        store.table("nhlStates").sortedBy { int(it, "id") }
    }

    server.get("/api/Miscellaneous/GetNHLAddressByStateId") { call ->
        val app = appOf(call)
        store.table("nhlAddresses").filter { int(it, "applicationConfigId") == app && int(it, "stateId") == call.qInt("StateId") }
            .sortedBy { int(it, "id") }
    }

    fun address(row: JsonObject, body: JsonObject, phones: String) {
        if (store.find("nhlStates", int(body, "nhlStateId")) == null) throw HttpError(400, "Select a state")
        if (str(body, "fullAddress").isBlank()) throw HttpError(400, "Fill the address")
        row.addProperty("name", str(body, "name"))
        row.addProperty("stateId", int(body, "nhlStateId"))
        row.addProperty("fullAddress", str(body, "fullAddress"))
        row.add("phoneNumbers", body.getAsJsonArray(phones) ?: JsonArray())
    }

    server.post("/api/Miscellaneous/CreateNHLAddress") { call ->
        val row = JsonObject().apply { addProperty("applicationConfigId", appOf(call)) }
        address(row, call.json, "phoneNumbers")
        store.insert("nhlAddresses", row)
        ok("Address saved")
    }

    server.post("/api/Miscellaneous/UpdateNHLAddress") { call ->
        val row = store.find("nhlAddresses", int(call.json, "addressId"))
        if (row == null || int(row, "applicationConfigId") != appOf(call)) throw HttpError(404, "Address not found")
        address(row, call.json, "phoneNumberList")
        ok("Address updated")
    }
}
