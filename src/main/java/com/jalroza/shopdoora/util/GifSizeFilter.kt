/*
 * Matisse picker filter that rejects JPEG and PNG items whose size is larger than mMaxSize and
 * explains the refusal in a dialog. Items of other types are not checked.
 */
package com.jalroza.shopdoora.util

import android.content.Context
import android.util.Log

import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

class GifSizeFilter(private val mMinWidth: Int, private val mMinHeight: Int, private val mMaxSize: Int) : Filter() {
    override fun constraintTypes(): HashSet<MimeType> {
        // An anonymous HashSet subclass whose init block adds the two mime types this filter
        // applies to.
        return object : HashSet<MimeType>() {
            init {
                add(MimeType.JPEG)
                add(MimeType.PNG)
            }
        }
    }

    override fun filter(context: Context?, item: Item?): IncapableCause? {
        Log.i("ASDAFAAFD", "filter: " + item?.size + "  " + mMaxSize)
        // needFiltering, inherited from Filter, matches the item's mime type against
        // constraintTypes; returning null accepts the item.
        if (!needFiltering(context, item)) {
            return null
        }
        val bound = PhotoMetadataUtils.getBitmapBound(context?.contentResolver, item?.contentUri)

        // Item.size is compared directly with mMaxSize, so the caller must pass the limit in the
        // same unit.
        if (item!!.size > mMaxSize) {
            return IncapableCause(IncapableCause.DIALOG, "Image Size need to be less than 5 MB")
        }
        return null
    }
}
