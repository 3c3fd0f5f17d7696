/*
 * A Glide bitmap target that shows a product video's thumbnail. When the thumbnail loads, it
 * replaces the shared view model's video list with one entry built from videoLink and videoType,
 * and it hides the error text. When loading fails, it shows a broken-preview icon and reveals the
 * error text, leaving the list untouched.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.FileUploadResponse

class DisplayThumbnailTarget(
    private val imageView: ImageView,
    private val fragment: ProductInfoFragment,
    private val thumbnailLink: String
) :
    BitmapImageViewTarget(imageView) {
    override fun setResource(resource: Bitmap?) {
        super.setResource(resource)
        // A null bitmap stops here, so the video list and the error text stay as they were.
        if (resource == null) return

        // Clearing first keeps exactly one entry in the list, however many thumbnails load.
        fragment.viewModel.videoList.clear()
        fragment.viewModel.videoList.add(
            FileUploadResponse(
                fragment.viewModel.videoLink,
                "",
                "Product $thumbnailLink",
                "mp4",
                1,
                200,
                "Success",
                "",
                "",
                fragment.viewModel.videoType
            )
        )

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
