/*
 * Builds navigation directions for the three actions that leave the product entry screen; each
 * factory wraps one action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package com.jalroza.shopdoora.ui.phaseII

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ProductEntryFragmentDirections private constructor() {
    companion object {
        public fun actionProductEntryFragmentToVideoEntryFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_productEntryFragment_to_videoEntryFragment)
        }

        public fun actionProductEntryFragmentToVariationEntryFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_productEntryFragment_to_variationEntryFragment)
        }

        public fun actionProductEntryFragmentToQuantityEntryFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_productEntryFragment_to_quantityEntryFragment)
        }
    }
}
