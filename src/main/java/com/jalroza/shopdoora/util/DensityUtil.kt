/*
 * Converts dp to pixels using the screen density, builds square 40dp layout params, and wraps a
 * string as a multipart form body.
 */
package com.jalroza.shopdoora.util

import android.content.Context
import android.view.ViewGroup
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object DensityUtil {

    fun dip2px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density;
        return dpValue * scale
    }
    fun getLayoutParams(context: Context): ViewGroup.LayoutParams{
        // At density 2.0 this is 80 px; toInt drops any fraction.
        val size = dip2px(context, 40f).toInt()
        return ViewGroup.LayoutParams(size, size)
    }
    fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody(MultipartBody.FORM)
    }

}
