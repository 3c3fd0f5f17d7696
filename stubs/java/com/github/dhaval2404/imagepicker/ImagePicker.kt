// Stand-in for dhaval2404 ImagePicker (not on Maven Central): opens the system image picker from a
// Fragment; the Uri comes back under REQUEST_CODE. Kotlin: callers name an argument (mimeTypes =).
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    companion object {
        /** The request code start() uses; callers match it in onActivityResult. */
        const val REQUEST_CODE = 2404

        fun with(fragment: Fragment): Builder = Builder(fragment)
    }

    /**
     * Cropping, compressing and the size limit belong to the real library's own screens; the
     * stand-in takes them but returns the picked image as it is.
     */
    class Builder(private val fragment: Fragment) {
        private var mimeTypes: Array<String> = emptyArray()

        fun crop(): Builder = this

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        @Suppress("UNUSED_PARAMETER")
        fun compress(maxSize: Int): Builder = this

        @Suppress("UNUSED_PARAMETER")
        fun maxResultSize(width: Int, height: Int): Builder = this

        @Suppress("DEPRECATION")
        fun start() {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            if (mimeTypes.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
