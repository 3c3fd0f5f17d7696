/*
 * Builds the navigation action from the add-category screen to the category setup screen. It packs
 * a required CategoryData into the action's argument Bundle under "categoryData". Callers get it
 * only through the companion factory, since both constructors are private.
 */
package com.jalroza.shopdoora.ui.category.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.CategoryData
import java.io.Serializable

class AddCategoryFragmentDirections private constructor() {
    private data class ActionFragmentAddCategoryToFragmentSetupCategory(val categoryData: CategoryData) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragmentAddCategory_to_fragmentSetupCategory
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike AddCategoryFragmentArgs.toBundle, this throws when CategoryData implements
            // neither Parcelable nor Serializable. The value is non-null, so no null is ever
            // stored.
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
    }

    companion object {
        fun actionFragmentAddCategoryToFragmentSetupCategory(categoryData: CategoryData): NavDirections =
                ActionFragmentAddCategoryToFragmentSetupCategory(categoryData)
    }
}
