package com.jalroza.shopdoora.model

/**
 * one request carries both deletions and additions for productId; both lists default to empty, so
 * either side may be left out.
 */
data class UpdateProductSkuImageReq(
    var productId: Int = 0,
    // sku image list to delete.
    var productSkuImageListToDelete: ArrayList<ProductSkuImageToDelete> = arrayListOf(),
    // sku image list to add.
    var productSkuImageToAddList: ArrayList<ProductSkuImageToAdd> = arrayListOf(),
) {
    // to delete product sku image.
    data class ProductSkuImageToDelete(
        // to delete sku image id.
        var skuImageId: Int
    )

    // to add product sku image.
    data class ProductSkuImageToAdd(
        // new product sku image info.
        var isMain: Boolean, var skuId: Int, var thumbnailUrl: String, var url: String,
        var miniUrl: String = "", var valueName: String = ""
    )
}
