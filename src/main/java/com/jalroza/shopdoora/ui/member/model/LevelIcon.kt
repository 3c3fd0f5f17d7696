/*
 * Pairs a level icon's id with its URL, both nullable and defaulting to null.
 */
package com.jalroza.shopdoora.ui.member.model

data class LevelIcon constructor( var id: Int? = null,  var url: String? = null , )
