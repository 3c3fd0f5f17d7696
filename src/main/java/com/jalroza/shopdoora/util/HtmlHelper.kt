package com.jalroza.shopdoora.util

class HtmlHelper {

    private val tag = Regex("<[a-zA-Z/!][^>]*>")

    /**
     * True when text holds at least one markup tag such as "<p>" or "</b>".
     */
    fun isHtml(text: String?): Boolean = text != null && tag.containsMatchIn(text)
}
