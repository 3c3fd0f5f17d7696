/*
 * Promotion rate with start and end times held as ISO-8601 strings.
 */
package com.jalroza.shopdoora.model

data class Promotion(
    var promotionRate: Int = 0,
    var promotionStartDate: String = "2021-09-09T06:21:44.656Z",
    var promotionEndDate: String = "2021-09-09T06:21:44.656Z"
)
