/*
 * Mutable data holders for a list of banners, each banner carrying one nested image request plus
 * integer link and type ids.
 */
package com.jalroza.shopdoora.model

data class Banners(
    var banners: ArrayList<Banner> = ArrayList()
) {
    data class Banner(
        var name: String = "",
        var imageRequest: ImageRequest = ImageRequest(),
        var bannerLinkId: Int = 0,
        var bannerType: Int = 0
    )

    /**
     * The image payload sits in imageContent beside its extension, action and sequence number.
     */
    data class ImageRequest(
        var imageId: Int = 0,
        var imageContent: String = "",
        var extension: String = "",
        var action: String = "",
        var seqNo: Int = 0
    )
}
