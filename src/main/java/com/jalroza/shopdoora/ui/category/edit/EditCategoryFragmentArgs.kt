/*
 * Holds the arguments the edit-category screen receives and converts them to and from a Bundle
 * under the keys categoryData and categoryId. toBundle writes the same keys that the directions
 * classes write, and fromBundle reads them back, so these key strings must stay in step with those
 * classes.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalroza.shopdoora.model.arguments.EditCategoryData
import java.io.Serializable

data class EditCategoryFragmentArgs(
  val categoryData: EditCategoryData? = null,
  val categoryId: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
      result.putParcelable("categoryData", this.categoryData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
      result.putSerializable("categoryData", this.categoryData as Serializable?)
    }
    result.putInt("categoryId", this.categoryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditCategoryFragmentArgs {
      // Setting the class loader lets the Bundle find the app's classes when it unpacks the stored
      // category object.
      bundle.classLoader = EditCategoryFragmentArgs::class.java.classLoader
      val __categoryData : EditCategoryData?
      if (bundle.containsKey("categoryData")) {
        if (Parcelable::class.java.isAssignableFrom(EditCategoryData::class.java) ||
            Serializable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
          __categoryData = bundle.get("categoryData") as EditCategoryData?
        } else {
          // This is reached only when the key is present but EditCategoryData can be stored
          // neither way.
          throw UnsupportedOperationException(EditCategoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __categoryData = null
      }
      val __categoryId : Int
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getInt("categoryId")
      } else {
        // A missing key gives 0, which matches the constructor default.
        __categoryId = 0
      }
      return EditCategoryFragmentArgs(__categoryData, __categoryId)
    }
  }
}
