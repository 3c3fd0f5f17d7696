/*
 * A delegated Uri property that loads each new value into the fragment's profile image with Glide,
 * showing a loading animation until the image arrives.
 */
package com.jalroza.shopdoora.ui.main.profile

import android.net.Uri
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProfileImageObserver(initialValue: Uri?, private val fragment: ProfileFragment) :
    ObservableProperty<Uri?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Uri?, newValue: Uri?) {
        // Assigning the same Uri again does not reload the image.
        if (oldValue != newValue) {

            Glide.with(fragment.requireActivity())
                .load(newValue)
                .placeholder(R.drawable.loading_animation)
                .into(fragment.binding.profileImage)
        }
    }
}
