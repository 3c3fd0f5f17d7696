/*
 * Offers two navigation requests out of the edit-category screen. One goes to the category entry
 * screen with no arguments, and the other goes back to the add-category screen with optional
 * category data. Only the companion factories are public, and both return NavDirections whose
 * action ids come from the navigation resources.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.EditCategoryData
import java.io.Serializable

class EditCategoryFragmentDirections private constructor() {
  private data class ActionEditCategoryToEditAddCategoryFragment(
    val categoryData: EditCategoryData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editCategory_to_editAddCategoryFragment

    /**
     * Only categoryData is written here, so no id key travels on this action.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
        result.putParcelable("categoryData", this.categoryData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EditCategoryData::class.java)) {
        result.putSerializable("categoryData", this.categoryData as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections supplies the action id together with an empty argument Bundle.
     */
    fun actionEditCategoryToFragmentCategoryEntry(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editCategory_to_fragmentCategoryEntry)

    fun actionEditCategoryToEditAddCategoryFragment(
      categoryData: EditCategoryData? = null
    ): NavDirections = ActionEditCategoryToEditAddCategoryFragment(categoryData)
  }
}
