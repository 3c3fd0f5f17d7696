/*
 * Mutable brand record holding text fields plus nested cover and logo images; every property has a
 * default, so an instance can be built with no arguments.
 */
package com.jalroza.shopdoora.model

data class CreateBrand(
    var id: Int? = 0,
    var name: String = "",
    var description: String = "",
    var coverImage: CoverImage = CoverImage(),
    var logoImage: LogoImage = LogoImage(),
    var faceBookUrl: String = "",
    var messengerUrl: String = ""

) {
    /**
     * Same shape as LogoImage, and the extension defaults to jpg.
     */
    data class CoverImage(
        var imageId: Int = 0,
        var imageContent: String = "",
        var extension: String = "jpg"
    )

    data class LogoImage(
        var imageId: Int = 0,
        var imageContent: String = "",
        var extension: String = "jpg"
    )

}
