/*
 * Wraps one required, non-null Response value for an order result.
 */
package com.jalroza.shopdoora.model.response

data class Precreate(
    val response: Response
)
