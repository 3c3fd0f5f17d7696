/*
 * A Glide target for the web profile image that follows the same steps as the mobile target. It
 * writes to imgBrandProfileWeb and to profileImgBase64Web instead. Only onResourceReady changes
 * the viewModel; the other callbacks just set the placeholder or the error drawable.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalroza.shopdoora.databinding.FragmentEditDisplayRecommendBinding
import com.jalroza.shopdoora.util.ImageUtil

class ProfileWebTarget(
    private val binding: FragmentEditDisplayRecommendBinding,
    private val fragment: EditDisplayRecommendFragment
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        binding.imgBrandProfileWeb.setImageBitmap(resource)
        // The stored value is the string form of whatever encodeImageWithBitmap returns for this
        // bitmap.
        fragment.viewModel.profileImgBase64Web = ImageUtil.encodeImageWithBitmap(resource).toString()

    }

    /**
     * Glide calls this on release; the placeholder replaces the bitmap so the view no longer draws
     * one Glide may reuse.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.imgBrandProfileWeb.setImageDrawable(placeholder)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        binding.imgBrandProfileWeb.setImageDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        binding.imgBrandProfileWeb.setImageDrawable(errorDrawable)
    }
}
