/*
 * Newspaper entry with status code and message; every field defaults to zero or empty.
 */
package com.jalroza.shopdoora.model.response

data class NewsPaper(
    var id: Int = 0,
    var title: String="",
    var url: String="",
    var publishedDate: String="",
    var createdDate: String = "",
    var statusCode: Int = 0,
    var message: String = ""
)
