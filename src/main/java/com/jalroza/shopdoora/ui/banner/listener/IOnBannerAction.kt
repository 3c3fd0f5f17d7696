/*
 * Callback contract through which banner list rows report delete, edit, image upload and link-type
 * spinner choices by row position.
 */
package com.jalroza.shopdoora.ui.banner.listener

import com.jalroza.shopdoora.model.response.MultipleBannerListResponseItem

interface IOnBannerAction {
    fun onBannerDelete(position: Int, bannerList: ArrayList<MultipleBannerListResponseItem>)
    fun onBannerEdit(position: Int)
    fun onBannerImageUpload(position: Int)
    fun onSpinnerSelect(position: Int, linkType: Int)
}
