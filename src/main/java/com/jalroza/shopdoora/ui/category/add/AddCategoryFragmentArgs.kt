/*
 * Packs the add-category screen's optional CategoryData argument into a Bundle and reads it back,
 * using the key "categoryData" in both directions. toBundle and fromBundle must keep that key in
 * step, or a round trip loses the value.
 */
package com.jalroza.shopdoora.ui.category.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalroza.shopdoora.model.arguments.CategoryData
import java.io.Serializable

data class AddCategoryFragmentArgs(
    val categoryData: CategoryData? = null
) : NavArgs {
        @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so a null categoryData is still written under
        // the key; if CategoryData implements neither interface, nothing is written.
        if (Parcelable::class.java.isAssignableFrom(CategoryData::class.java)) {
            result.putParcelable("categoryData", this.categoryData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryData::class.java)) {
            result.putSerializable("categoryData", this.categoryData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCategoryFragmentArgs {
            // Set before reading so the Bundle can load the CategoryData class while unparcelling.
            bundle.classLoader = AddCategoryFragmentArgs::class.java.classLoader
            val __categoryData : CategoryData?
            if (bundle.containsKey("categoryData")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CategoryData::class.java)) {
                    __categoryData = bundle.get("categoryData") as CategoryData?
                } else {
                    throw UnsupportedOperationException(CategoryData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __categoryData = null
            }
            return AddCategoryFragmentArgs(__categoryData)
        }
    }
}
