package stubserver

import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDateTime

/**
 * The seller's member (customer) list as the customer search screen asks for it, under
 * /memberpoint/api/: the shop's customers filtered by member level, name, join date (the
 * customer's joinDate) and order date (any of the customer's orders in the shop), newest join
 * first, with the total in each row's count, the last active date (and how long ago) and the last
 * order date (yyyy-MM-dd HH:mm:ss, the form the list splits) of each.
 */
fun rewards3Routes(server: ShopServer) {
    val store = server.store

    fun appOf(call: Call): Int = call.seller().get("applicationConfigId").asInt
    fun mine(table: String, call: Call): List<JsonObject> {
        val app = appOf(call)
        return store.table(table).filter { it.get("applicationConfigId")?.asInt == app }
    }
    fun str(o: JsonObject, name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(o: JsonObject, name: String): Int = o.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    /** A yyyy-MM-dd... date against an inclusive from/to pair of days; an empty bound is open. */
    fun within(date: String, from: String, to: String): Boolean {
        if (date.isEmpty()) return false
        val day = date.take(10)
        return (from.isEmpty() || day >= from.take(10)) && (to.isEmpty() || day <= to.take(10))
    }
    fun ago(date: String): String {
        if (date.isEmpty()) return ""
        val d = Duration.between(LocalDateTime.parse(date.take(19)), LocalDateTime.now())
        return when {
            d.toMinutes() < 1 -> "just now"
            d.toMinutes() < 2 -> "a minute"
            d.toHours() < 1 -> "${d.toMinutes()} minutes ago"
            d.toDays() < 1 -> "${d.toHours()} hours ago"
            else -> "${d.toDays()} days ago"
        }
    }

    server.get("/memberpoint/api/MemberPoint/GetMemberListSellerView") { call ->
        if (call.qInt("ApplicationConfigId") != appOf(call)) throw HttpError(403, "Not your shop")
        val level = call.qInt("LevelId")
        val name = call.q("Name") ?: ""
        val members = mine("members", call)
        val orders = mine("orders", call)
        fun ordersOf(c: JsonObject) = orders.filter { int(it, "userId") == int(c, "id") || str(it, "userName") == str(c, "name") }
            .map { str(it, "orderDate") }
        val rows = mine("customers", call).filter { c ->
            (level == 0 || members.any { int(it, "userId") == int(c, "id") && int(it, "configLevelId") == level }) &&
                str(c, "name").contains(name, true) &&
                (call.q("JoinFromDate").isNullOrEmpty() && call.q("JoinToDate").isNullOrEmpty() ||
                    within(str(c, "joinDate"), call.q("JoinFromDate") ?: "", call.q("JoinToDate") ?: "")) &&
                (call.q("OrderFromDate").isNullOrEmpty() && call.q("OrderToDate").isNullOrEmpty() ||
                    ordersOf(c).any { within(it, call.q("OrderFromDate") ?: "", call.q("OrderToDate") ?: "") })
        }.sortedByDescending { str(it, "joinDate") }
        page(rows, call).map { c ->
            mapOf(
                "count" to rows.size, "userId" to int(c, "id"), "name" to str(c, "name"), "url" to str(c, "url"),
                "phoneNo" to str(c, "phoneNo"), "lastActiveDate" to str(c, "lastActiveDate"), "ago" to ago(str(c, "lastActiveDate")),
                "lastOrderDate" to (ordersOf(c).maxOrNull()?.take(19)?.replace('T', ' ') ?: "")
            )
        }
    }
}
