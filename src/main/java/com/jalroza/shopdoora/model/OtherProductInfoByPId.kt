/*
 * Immutable titled, typed entry with a serial number and creator details; because it implements
 * Serializable, Java object serialization can write it.
 */
package com.jalroza.shopdoora.model

import java.io.Serializable

data class OtherProductInfoByPId(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val type: String = "",
    val serNo: Int = 0,
    val createdBy: Int = 0,
    val createdDate: String = "",
) : Serializable
