package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.jalroza.shopdoora.R

/**
 * Same image and error-label handling as DisplayThumbnailTarget, but videoList is never touched.
 */
class DisplayThumbnailEditTarget(
    private val imageView: ImageView,
    private val fragment: ProductInfoFragment
) :
    BitmapImageViewTarget(imageView) {
    override fun setResource(resource: Bitmap?) {
        super.setResource(resource)

        // Κρύψε το σφάλμα όταν φορτώσει η εικόνα
        fragment.binding.infoView.txtErrorYt.visibility = View.GONE

        // Ορθή ανάθεση εικόνας στο σωστό ImageView
        imageView.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)

        // Ορθή ανάθεση εικόνας σε περίπτωση αποτυχίας
        imageView.setImageResource(R.drawable.ic_preview_broken)

        // Εμφάνισε το μήνυμα σφάλματος
        fragment.binding.infoView.txtErrorYt.visibility = View.VISIBLE
    }

}
