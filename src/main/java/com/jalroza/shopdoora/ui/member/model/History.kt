/*
 * Holds one member point-history entry; every parameter has a default, so the class can be built
 * with no arguments.
 */
package com.jalroza.shopdoora.ui.member.model

data class History constructor( var id: Int = 0, var userId: Int? = null, var pointTypeName: String? = null,  var levelName: String? = null, var point: Int? = null,  var createdDate: String? = null, var createdByName : String? = null, var url: String = "", var timeAgo: String = "")
