/*
 * Builds the navigation request from the add-category screen to the edit-category screen. It
 * carries optional category data and an id, which default to null and 0. The companion factory is
 * the only way to create it, and the navigation component then reads the action id and argument
 * Bundle from it.
 */
package com.jalroza.shopdoora.ui.category.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.EditCategoryData
import java.io.Serializable

class EditAddCategoryFragmentDirections private constructor() {
  private data class ActionEditAddCategoryFragmentToEditCategory(
    val categoryData: EditCategoryData? = null,
    val categoryId: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editAddCategoryFragment_to_editCategory

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch follows the declared class rather than the value, so null data is still stored
      // under its key.
      if (Parcelable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
        result.putParcelable("categoryData", this.categoryData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
        result.putSerializable("categoryData", this.categoryData as Serializable?)
      }
      result.putInt("categoryId", this.categoryId)
      return result
    }
  }

  companion object {
    fun actionEditAddCategoryFragmentToEditCategory(
      categoryData: EditCategoryData? = null,
      categoryId: Int = 0
    ): NavDirections = ActionEditAddCategoryFragmentToEditCategory(categoryData, categoryId)
  }
}
