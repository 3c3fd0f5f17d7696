/*
 * Holds one recommendation list fetched by id: separate web and mobile cover URLs, title,
 * description and its brands.
 */
package com.jalroza.shopdoora.model

data class RecommendListById(var id : Int = 0,
                             var coverUrlWeb : String = "",
                             var coverUrlMobile : String = "",
                             var title : String = "",
                             var description : String = "",
                             var brands :ArrayList<RecommendBrand> = ArrayList()
)
