/*
 * News entry fields, all strings that default to empty, with the published date kept as text.
 */
package com.jalroza.shopdoora.model

data class CreateNews (
    var title:String = "",
    var url:String = "",
    var downloadUrl:String = "",
    var publishedDate:String = ""
)
