/*
 * Supplies the one argument-free navigation action from the brand list to the upsert screen,
 * wrapping its action id in a NavDirections.
 */
package com.jalroza.shopdoora.ui.brands.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class BrandListFragmentDirections private constructor() {
    companion object {
        fun actionBrandListFragmentToUpsertBrandFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_brandListFragment_to_upsertBrandFragment)
    }
}
