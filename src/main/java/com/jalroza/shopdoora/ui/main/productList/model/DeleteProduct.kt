package com.jalroza.shopdoora.ui.main.productList.model

/**
 * Body of the delete-product request.
 */
data class DeleteProduct(
    var productId: Int = 0
)
