/*
 * Wraps the required CategoryData argument of a navigation destination and converts it to and from
 * a Bundle under the key "categoryData". toBundle and fromBundle must agree on that key and on how
 * the value is stored, which depends on whether CategoryData implements Parcelable or
 * Serializable.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalroza.shopdoora.model.arguments.CategoryData
import java.io.Serializable

data class SetupCategoryFragmentArgs(
  val categoryData: CategoryData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CategoryData::class.java)) {
      result.putParcelable("categoryData", this.categoryData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CategoryData::class.java)) {
      result.putSerializable("categoryData", this.categoryData as Serializable)
    } else {
      throw UnsupportedOperationException(CategoryData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetupCategoryFragmentArgs {
      // Uses this class's class loader so a Parcelable CategoryData can be rebuilt when it is read
      // back.
      bundle.classLoader = SetupCategoryFragmentArgs::class.java.classLoader
      val __categoryData : CategoryData?
      if (bundle.containsKey("categoryData")) {
        if (Parcelable::class.java.isAssignableFrom(CategoryData::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoryData::class.java)) {
          __categoryData = bundle.get("categoryData") as CategoryData?
        } else {
          throw UnsupportedOperationException(CategoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, because the
        // argument is non-null.
        if(__categoryData == null) {
          throw IllegalArgumentException("Argument \"categoryData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryData\" is missing and does not have an android:defaultValue")
      }
      return SetupCategoryFragmentArgs(__categoryData)
    }
  }
}
