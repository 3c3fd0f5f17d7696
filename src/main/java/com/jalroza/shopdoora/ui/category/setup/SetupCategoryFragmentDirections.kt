/*
 * Builds the NavDirections for the two actions that leave the setup-category screen. The
 * add-category action carries an optional CategoryData under "categoryData", the same key
 * SetupCategoryFragmentArgs reads. The category-entry action carries no arguments. The private
 * constructor leaves the companion factories as the only entry point.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.CategoryData
import java.io.Serializable

class SetupCategoryFragmentDirections private constructor() {
  private data class ActionFragmentSetupCategoryToFragmentAddCategory(
    val categoryData: CategoryData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentSetupCategory_to_fragmentAddCategory

    /**
     * A null categoryData is still stored under the key, as a null value. If CategoryData
     * implements neither interface, the bundle is returned empty and nothing is thrown.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CategoryData::class.java)) {
        result.putParcelable("categoryData", this.categoryData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CategoryData::class.java)) {
        result.putSerializable("categoryData", this.categoryData as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionFragmentSetupCategoryToFragmentAddCategory(categoryData: CategoryData? = null):
        NavDirections = ActionFragmentSetupCategoryToFragmentAddCategory(categoryData)

    fun actionFragmentSetupCategoryToFragmentCategoryEntry(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentSetupCategory_to_fragmentCategoryEntry)
  }
}
