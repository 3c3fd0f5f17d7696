/*
 * Ties one product id to its unpaired variants, defaulting to zero and empty.
 */
package com.jalroza.shopdoora.model

import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail

data class AddUnPairedVar(
    var productId: Int = 0,
    var unpairedVariantList: ArrayList<ProductDetail.UnPairedVariant> = ArrayList()
)
