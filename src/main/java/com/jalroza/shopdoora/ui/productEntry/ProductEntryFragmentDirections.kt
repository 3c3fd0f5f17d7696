/*
 * Builds the NavDirections for each navigation action leaving the product entry screen. Two
 * actions carry an optional FromToPrice argument under the key "fromToPrice". They are wrapped in
 * private data classes that report their action id and pack that argument into a Bundle. The other
 * two actions carry no arguments and use ActionOnlyNavDirections. Callers reach these only through
 * the companion factory functions, since the constructor and the argument classes are private.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.FromToPrice
import java.io.Serializable

class ProductEntryFragmentDirections private constructor() {
  private data class ActionProductEntryFragmentToQuantityFragment(
    val fromToPrice: FromToPrice? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productEntryFragment_to_quantityFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Chooses how to store the argument by checking FromToPrice's type at runtime, trying
        // Parcelable before Serializable; if it is neither, the Bundle stays empty. A null
        // fromToPrice is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(FromToPrice::class.java)) {
          result.putParcelable("fromToPrice", this.fromToPrice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromToPrice::class.java)) {
          result.putSerializable("fromToPrice", this.fromToPrice as Serializable?)
        }
        return result
      }
  }

  private data class ActionProductEntryFragmentToQuantityEditFragment(
    val fromToPrice: FromToPrice? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productEntryFragment_to_quantityEditFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Same packing as the quantity action; only the action id differs.
        if (Parcelable::class.java.isAssignableFrom(FromToPrice::class.java)) {
          result.putParcelable("fromToPrice", this.fromToPrice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromToPrice::class.java)) {
          result.putSerializable("fromToPrice", this.fromToPrice as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionProductEntryFragmentToQuantityFragment(fromToPrice: FromToPrice? = null): NavDirections
        = ActionProductEntryFragmentToQuantityFragment(fromToPrice)

    fun actionProductEntryFragmentToVideoEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productEntryFragment_to_videoEntryFragment)

    fun actionProductEntryFragmentToQuantityEditFragment(fromToPrice: FromToPrice? = null):
        NavDirections = ActionProductEntryFragmentToQuantityEditFragment(fromToPrice)

    fun actionProductEntryFragmentToVariationEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productEntryFragment_to_variationEntryFragment)
  }
}
