/*
 * Wraps a list of Town entries in one response, empty by default.
 */
package com.jalroza.shopdoora.model.response

import java.util.ArrayList

data class TownListResponse(
    val townList: ArrayList<Town> = arrayListOf()
)
