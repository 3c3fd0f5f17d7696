/*
 * Request body that pairs a product id with its highlight entries, each holding a title, a body,
 * an order number and a main flag.
 */
package com.jalroza.shopdoora.model

data class CreateHighLightReq(
    var highLightList: List<HighLight> = listOf(),
    var productId: Int = 0
) {
    data class HighLight(
        var body: String = "",
        var id: Int = 0,
        var isMain: Boolean = true,
        var productId: Int = 0,
        var serNo: Int = 1,
        var title: String? = ""
    )
}
