/*
 * Holds one banner list entry; isWeb defaults to 0 if not passed.
 */
package com.jalroza.shopdoora.model.response

data class MultipleBannerListResponseItem(
    val bannerLinkId: Int,
    val id: Int,
    val name: String,
    val url: String,
    val isWeb: Int = 0,
)
