/*
 * Builds the navigation actions that leave the delivery type detail screen. One action carries a
 * DeliveryTypeList to fee setup under the key "deliveryData". The other reaches city selection
 * with no arguments. Callers get NavDirections only through the companion factories, because the
 * constructor is private.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.typeList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.arguments.DeliveryTypeList
import java.io.Serializable

class DeliveryTypeDetailFragDirections private constructor() {
  private data class ActionDeliveryTypeDetailFragToDeliveryDetailFeeSetupFrag(
    public val deliveryData: DeliveryTypeList
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_deliveryTypeDetailFrag_to_deliveryDetailFeeSetupFrag

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(DeliveryTypeList::class.java)) {
        result.putParcelable("deliveryData", this.deliveryData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryTypeList::class.java)) {
        result.putSerializable("deliveryData", this.deliveryData as Serializable)
      } else {
        // This failure surfaces only when getArguments runs, not when the direction object is
        // created.
        throw UnsupportedOperationException(DeliveryTypeList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun actionDeliveryTypeDetailFragToDeliveryDetailFeeSetupFrag(deliveryData:
        DeliveryTypeList): NavDirections =
        ActionDeliveryTypeDetailFragToDeliveryDetailFeeSetupFrag(deliveryData)

    /**
     * No arguments travel, so the action id alone describes this move.
     */
    public fun actionDeliveryTypeDetailFragToSelectCityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryTypeDetailFrag_to_selectCityFragment)
  }
}
