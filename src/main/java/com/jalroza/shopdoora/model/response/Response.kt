/*
 * Holds seven mutable string fields of a response, each defaulting to empty.
 */
package com.jalroza.shopdoora.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Response(
    var code: String = "",
    var merch_order_id: String = "",
    var msg: String = "",
    var prepay_id: String = "",
    var result: String = "",
    var sign: String = "",
    var sign_type: String = ""
) : Parcelable
