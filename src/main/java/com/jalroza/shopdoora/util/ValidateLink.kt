package com.jalroza.shopdoora.util

object ValidateLink {

    /**
     * A 1x1 transparent PNG, sent in place of an image that could not be fetched.
     */
    const val base64 =
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="

    private val vimeoUrl = Regex("^https?://(www\\.)?vimeo\\.com/\\d+(/[A-Za-z0-9]+)?$")
    private val facebookMsgUrl =
        Regex("^(https?://)?(www\\.)?(m\\.me|messenger\\.com/t|facebook\\.com/messages/t)/[A-Za-z0-9._-]+/?$")

    /**
     * "https://vimeo.com/<id>" or "https://vimeo.com/<id>/<hash>": the forms the players split on
     * "/".
     */
    fun isVimeoUrl(url: String): Boolean = vimeoUrl.matches(url.trim())

    /**
     * A Messenger chat link: m.me/<name>, messenger.com/t/<name> or facebook.com/messages/t/<name>.
     */
    fun isFacebookMsgUrl(url: String): Boolean = facebookMsgUrl.matches(url.trim())
}
