/*
 * Wraps a single count of users in a response object.
 */
package com.jalroza.shopdoora.model.response

data class CustomerCount(val userCount: Int)
