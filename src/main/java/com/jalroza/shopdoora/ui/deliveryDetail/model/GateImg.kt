/*
 * Pairs an optional image Uri with an optional string defaulting to "" rather than null.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.model

import android.net.Uri

data class GateImg(val img: Uri? = null,  val base64: String? = "")
