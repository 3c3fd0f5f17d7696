package stubserver

import com.google.gson.JsonObject

/**
 * NHL articles for the seller's article tab: the recent list grouped by day (paged), the popular
 * list (most liked first) and the search by title. Rows belong to the seller's app
 * (applicationConfigId); "status" is 0 draft or 1 published, StatusFilter 2 takes both.
 */
fun nhlResetRoutes(server: ShopServer) {
    val store = server.store

    fun articlesOf(seller: JsonObject) = store.table("articles")
        .filter { it.get("applicationConfigId").asInt == seller.get("applicationConfigId").asInt }
        .sortedByDescending { it.get("createdDateTime").asString }

    fun item(a: JsonObject) = mapOf(
        "id" to a.get("id").asInt,
        "title" to a.get("title").asString,
        "contentHtml" to a.get("contentHtml").asString,
        "coverPhotoUrl" to a.get("coverPhotoUrl").asString,
        "createdDateTime" to a.get("createdDateTime").asString,
        "likeCount" to a.get("likeCount").asInt,
        "commentCount" to a.get("commentCount").asInt,
        "isLiked" to false,
        "isNew" to false
    )

    fun page(list: List<JsonObject>, call: Call): List<JsonObject> {
        val size = call.qInt("PageSize", 10)
        return list.drop((call.qInt("PageNumber", 1) - 1) * size).take(size)
    }

    server.get("/api/Article/GetArticlesForSellerView") { call ->
        val filter = call.qInt("StatusFilter", 2)
        val rows = articlesOf(call.seller()).filter { filter == 2 || it.get("status").asInt == filter }
        page(rows, call).groupBy { it.get("createdDateTime").asString.substring(0, 10) }
            .map { (day, list) -> mapOf("groupDate" to day, "articleList" to list.map { item(it) }) }
    }

    server.get("/api/Article/GetPopularArticles") { call ->
        val rows = articlesOf(call.seller()).filter { it.get("status").asInt == 1 }
        val likes = rows.sumOf { it.get("likeCount").asInt }.coerceAtLeast(1)
        page(rows.sortedByDescending { it.get("likeCount").asInt }, call)
            .map { item(it) + ("popularPercentage" to it.get("likeCount").asInt * 100.0 / likes) }
    }

    server.get("/api/Article/GetArticles") { call ->
        val name = call.q("Filter.Name") ?: ""
        articlesOf(call.seller()).filter { it.get("title").asString.contains(name, ignoreCase = true) }.map { item(it) }
    }
}
