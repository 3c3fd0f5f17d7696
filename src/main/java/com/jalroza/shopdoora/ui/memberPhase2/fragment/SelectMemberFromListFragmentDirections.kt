package com.jalroza.shopdoora.ui.memberPhase2.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

/**
 * Navigation directions for SelectMemberFromListFragment.
 * Defines navigation actions from the fragment to other destinations.
 */
class SelectMemberFromListFragmentDirections private constructor() {
    companion object {
        /**
         * This action passes no arguments. The id must exist as an action leaving this fragment's
         * destination in the navigation graph.
         */
        fun actionSelectMemberFromListFragmentToProfileMemberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectMemberFromListFragment_to_profileMemberFragment)
    }
}
