/*
 * Wraps a mutable list of SkuUpdateReq2 entries, starting empty.
 */
package com.jalroza.shopdoora.model

data class AddSkuListReq(var skuList: ArrayList<SkuUpdateReq2> = ArrayList())
