/*
 * Builds NavDirections for the three navigation actions that leave the category entry screen. The
 * private constructor means callers use the companion factories instead. These factories wrap
 * their arguments in private data classes, whose getArguments packs them into a Bundle under fixed
 * keys for the destination to read.
 */
package com.jalroza.shopdoora.ui.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.CategoryData
import com.jalroza.shopdoora.model.arguments.EditCategoryData
import java.io.Serializable

class CategoryFragmentDirections private constructor() {
  /**
   * Holds the optional category to pass to the add screen; a null value is still put into the
   * Bundle under its key.
   */
  private data class ActionFragmentCategoryEntryToFragmentAddCategory(
    public val categoryData: CategoryData? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentCategoryEntry_to_fragmentAddCategory

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Checks at run time whether CategoryData is Parcelable or Serializable and stores it under
      // "categoryData" in the matching way; if it is neither, the Bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(CategoryData::class.java)) {
        result.putParcelable("categoryData", this.categoryData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CategoryData::class.java)) {
        result.putSerializable("categoryData", this.categoryData as Serializable?)
      }
      return result
    }
  }

  private data class ActionFragmentCategoryEntryToEditCategory(
    public val categoryData: EditCategoryData? = null,
    public val categoryId: Int = 0
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentCategoryEntry_to_editCategory

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
        result.putParcelable("categoryData", this.categoryData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
        result.putSerializable("categoryData", this.categoryData as Serializable?)
      }
      // categoryId is always stored, as 0 when the caller passes none.
      result.putInt("categoryId", this.categoryId)
      return result
    }
  }

  public companion object {
    public fun actionFragmentCategoryEntryToFragmentAddCategory(categoryData: CategoryData? = null): NavDirections =
        ActionFragmentCategoryEntryToFragmentAddCategory(categoryData)

    public fun actionFragmentCategoryEntryToEditCategory(categoryData: EditCategoryData? = null,
        categoryId: Int = 0): NavDirections = ActionFragmentCategoryEntryToEditCategory(categoryData,
        categoryId)

    /**
     * Carries only the action id, so the destination receives no arguments.
     */
    public fun actionFragmentCategoryEntryToCategoryEntryFragmentV2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCategoryEntry_to_categoryEntryFragmentV2)
  }
}
