/*
 * Turns a millisecond timestamp into a relative label by picking a bucket from the elapsed time.
 * Beyond 24 hours it stops using the timestamp and formats the apiDate string given to the
 * constructor, as "Yesterday at …" below 42 hours or as a day, month and year label after that. In
 * both of these cases an apiDate of "-" is returned unchanged. Month names come from the
 * R.array.months resource through context.
 */
package com.jalroza.shopdoora.util

import android.content.Context
import com.jalroza.shopdoora.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeUtils(val apiDate: String?, val context: Context) {

    @Throws(ParseException::class)
    fun timeAgo(millis: Long)
            : String {

        // Get current difference between dates in second, minutes, hours
        val diffInSeconds =
            (Math.abs(Date().time - millis) / 1000).toDouble()
        // These divisions stay in Double, so 5400 s gives 90.0 minutes and 1.5 hours. The abs call
        // makes a future timestamp fall into the same buckets as a past one.
        val diffInMinutes = diffInSeconds / 60
        val diffInHours = diffInMinutes / 60

        var ago: String? = null

        // Less than 1 min ago
        if (diffInSeconds < 45) {
            // Math.round returns a Long, so 29.6 s prints as "30 sec ago".
            ago = Math.round(diffInSeconds).toString() + " sec ago"
        } else if (diffInSeconds < 90) {
            // Covers 45 to 89 seconds.
            ago = "1 min ago"
        } else if (diffInMinutes < 45) {
            //less than 45 min ago
            ago = Math.round(diffInMinutes).toString() + " mins ago"
        } else if (diffInMinutes < 90) {
            //less than 90 mins ago
            ago = "1 hour ago"
        } else if (diffInHours < 24) {
            //less than 24 hours ago
            if (diffInHours.toString().contains(".")) {
                // The fraction is dropped by cutting the Double's text at the point, so 5.75 hours
                // becomes "5 hours ago".
                ago = diffInHours.toString().split(".")[0] + " hours ago"
            } else {
                ago = diffInHours.toString() + " hours ago"
            }
        } else if (diffInHours < 42) {
            //less than 42 hours ago
            if (apiDate == "-") {
                // "-" stands for no date and is returned as it is.
                ago = apiDate
            } else {
                // apiDate must match yyyy-MM-dd'T'HH:mm:ss, read in the default locale and time
                // zone. A mismatch throws ParseException.
                val dateOld = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(
                    apiDate
                )
                var dt = milliSecondToDate(
                    dateOld!!.time,
                    "yyyy-MM-dd hh:mm a"
                )
                // Spaces become slashes so that one split yields the pieces. Pieces 1 and 2 are
                // kept and piece 0 is dropped.
                dt = dt.replace(" ", "/")
                dt =
                    dt.split("/")[1] + " " + dt.split("/")[2]
                ago = "Yesterday at $dt"
            }
        } else  //proper date or default:"apiDate".
        {
            if (apiDate == "-") {
                ago = apiDate
            } else {
                val months = context.resources.getStringArray(R.array.months)
                // Splitting on "-", "T" and ":" puts the year, month and day first. A month of
                // "03" selects months[2], cut to three letters. The day keeps its leading zero.
                val dateArr = apiDate!!.split("-", "T", ":")
                var date = dateArr[2] + " " + months[dateArr[1].toInt() - 1].substring(0, 3) + " " + dateArr[0]
                val dateOld = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(
                    apiDate
                )
                var dt = milliSecondToDate(
                    dateOld!!.time,
                    "yyyy-MM-dd hh:mm a"
                )
                dt = dt.replace(" ", "/")
                dt =
                    dt.split("/")[1] + " " + dt.split("/")[2]
                ago = "$date at $dt"
            }
        }
        // Every branch above assigns ago, so the non-null assertion holds.
        return ago!!
    }

}
