package com.jalroza.shopdoora.model

/**
 * key defaults to 1 while id defaults to 0.
 */
data class RecommendedTitle(var id : Int = 0,
                            var title : String = "",
                            var key : Int = 1
)
