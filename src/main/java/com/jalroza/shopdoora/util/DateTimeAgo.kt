package com.jalroza.shopdoora.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeAgo {

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR
    private const val WEEK = 7 * DAY
    private const val MONTH = 30 * DAY
    private const val YEAR = 365 * DAY

    /**
     * How long before now time was: "Just now", "a minute ago", "5 min ago", "3 h ago",
     * "Yesterday", "4 d ago", "2 w ago", "5 mon ago", "1 y ago". Null for 0 or less (an unparsed
     * date).
     */
    fun getTimeAgo(time: Long): String? {
        if (time <= 0) return null
        val diff = System.currentTimeMillis() - time
        return when {
            diff < MINUTE -> "Just now"
            diff < 2 * MINUTE -> "a minute ago"
            diff < HOUR -> "${diff / MINUTE} min ago"
            diff < DAY -> "${diff / HOUR} h ago"
            diff < 2 * DAY -> "Yesterday"
            diff < WEEK -> "${diff / DAY} d ago"
            diff < MONTH -> "${diff / WEEK} w ago"
            diff < YEAR -> "${diff / MONTH} mon ago"
            else -> "${diff / YEAR} y ago"
        }
    }

    /**
     * Epoch milliseconds of date read with format, in the device's time zone; 0 when it does not
     * parse.
     */
    fun getMilliFromDate(date: String?, format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"): Long =
        try {
            SimpleDateFormat(format, Locale.US).parse(date ?: "")?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }

    /**
     * Like getMilliFromDate for a date alone, written "MM/dd/yyyy".
     */
    fun getMilliFromDateOnly(date: String?): Long = getMilliFromDate(date, "MM/dd/yyyy")
}
