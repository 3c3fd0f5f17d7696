/*
 * Groups a name with a mutable Int id list; each instance gets its own new list.
 */
package com.jalroza.shopdoora.model.response

data class SkuImageIdList (var name : String = "",var idList : ArrayList<Int> = ArrayList())
