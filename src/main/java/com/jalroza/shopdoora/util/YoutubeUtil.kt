/*
 * Checks whether text looks like a YouTube address, pulls the video id out of one, and judges a
 * length given in milliseconds against a one-minute limit. The three functions are independent and
 * keep no state.
 */
package com.jalroza.shopdoora.util

import java.util.regex.Matcher
import java.util.regex.Pattern

object YoutubeUtil {
    fun isYoutubeUrl(youTubeURl: String): Boolean {
        val success: Boolean
        val pattern: Regex
        when {
            youTubeURl.isNotEmpty() -> {
                // The whole string must match; an empty string returns false without running the
                // regex.
                val youTubeUrlPattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+"
                pattern = youTubeUrlPattern.toRegex()
                success = youTubeURl.matches(pattern)
            }
            else -> success = false
        }
        return success
    }

    fun getYouTubeId(youTubeUrl: String): String {
        // The lookbehind skips past a marker such as "watch?v=" or "embed/" and captures up to the
        // next #, & or ?; "error" is returned when no marker is found.
        val pattern =
            "(?<=youtu(be|.be)/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            matcher.group()
        } else {
            "error"
        }
    }

    fun timeConversion(value: Long): String {
        var result = ""
        // Milliseconds become minutes: 90000 gives 1.5, which exceeds 1.3 and is rejected, while
        // 60000 gives 1.0, which returns "Fine".
        val videoTime = value / 60000.0 % 60000.0
        if (videoTime > 1.3) {
            result = "Only 1 minute video can upload"
        } else {
            result = "Fine"
        }
        return result
    }
}
