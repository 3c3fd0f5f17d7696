/*
 * Wraps the list-to-policy navigation action as NavDirections with no arguments, reached only
 * through the companion since the constructor is private.
 */
package com.jalroza.shopdoora.ui.policy.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class PolicyListFragmentDirections private constructor() {
  companion object {
    fun actionPolicyListFragmentToPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_policyListFragment_to_policyFragment)
  }
}
