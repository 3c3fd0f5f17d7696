/*
 * Builds the navigation action from the term screen to the term edit screen, with no arguments.
 */
package com.jalroza.shopdoora.ui.term.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class TermFragmentDirections private constructor() {
    companion object {
        fun actionTermFragmentToTermEditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_termFragment_to_termEditFragment)
    }
}
