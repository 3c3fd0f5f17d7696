/*
 * Carries an optional EditCategoryData between navigation destinations inside a Bundle under the
 * key "categoryData". Both directions use reflection on the class to decide whether it travels as
 * Parcelable or Serializable.
 */
package com.jalroza.shopdoora.ui.category.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalroza.shopdoora.model.arguments.EditCategoryData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class EditAddCategoryFragmentArgs(
  val categoryData: EditCategoryData? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first. If the class implements neither interface, the bundle is
    // returned empty.
    if (Parcelable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
      result.putParcelable("categoryData", this.categoryData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
      result.putSerializable("categoryData", this.categoryData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditAddCategoryFragmentArgs {
      // The class loader is set so that a parcelled EditCategoryData can be unmarshalled from the
      // bundle.
      bundle.setClassLoader(EditAddCategoryFragmentArgs::class.java.classLoader)
      var __categoryData : EditCategoryData? = null
      // A missing key leaves categoryData null rather than failing, and the type check only runs
      // when the key is present.
      if (bundle.containsKey("categoryData")) {
        if (Parcelable::class.java.isAssignableFrom(EditCategoryData::class.java) ||
            Serializable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
          __categoryData = bundle.get("categoryData") as EditCategoryData?
        } else {
          throw UnsupportedOperationException(EditCategoryData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return EditAddCategoryFragmentArgs(__categoryData)
    }
  }
}
