/*
 * Returns a message together with the id of a catalog.
 */
package com.jalroza.shopdoora.model.response

data class CreateCatalogMessageResponse(val message:String, val catalogId:Int)
