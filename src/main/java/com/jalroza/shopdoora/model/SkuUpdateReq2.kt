/*
 * Carries a product id, its variant options and SKU images, all defaulting to empty or zero.
 */
package com.jalroza.shopdoora.model

data class SkuUpdateReq2(
    var productId:Int=0,
    var variantList:List<Variant> = emptyList(),
    var skuImages:ArrayList<PopulateSku.SkuImage> = ArrayList()

) {
    data class Variant(
        var variantId:Int=0,
        var variantOption:String=""
    )
}
