/*
 * Groups two read-only lists, banner response items and banner link responses, both defaulting to
 * empty lists.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.model.response.BannerLinkResponse
import com.jalroza.shopdoora.model.response.MultipleBannerListResponseItem

data class BannersInfo(
    val bannerList: List<MultipleBannerListResponseItem> = listOf(),
    val bannerLinkList: List<BannerLinkResponse> = listOf()
)
