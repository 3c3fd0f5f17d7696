/*
 * Mutable holder for a title, a description, and mobile and web image and cover strings; every
 * field defaults to empty text except extension, which defaults to ".png".
 */
package com.jalroza.shopdoora.model

data class CreateRecommend(
    var title : String = "",
    var imageContentMobile : String = "",
    var coverContentMobile : String = "",
    var imageContentWeb : String = "",
    var coverContentWeb : String = "",
    var extension : String = ".png",
    var description : String = ""
)
