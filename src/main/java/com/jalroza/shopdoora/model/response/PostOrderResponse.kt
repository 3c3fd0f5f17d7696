/*
 * Order result; every field is non-null and required, having no default.
 */
package com.jalroza.shopdoora.model.response

data class PostOrderResponse(
    val nonceStr: String,
    val orderId: Int,
    val precreate: Precreate,
    val timestamp: Int,
    val productIssues: List<ProductIssue>,
    val transactionId: String
)
