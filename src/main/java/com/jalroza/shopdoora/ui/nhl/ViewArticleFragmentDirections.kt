/*
 * Provides the NavDirections for the action from viewArticleFragment to createArticleFragment. The
 * private constructor leaves the companion function as the only entry point.
 */
package com.jalroza.shopdoora.ui.nhl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

class ViewArticleFragmentDirections private constructor() {
    companion object {
        fun actionViewArticleFragmentToCreateArticleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_viewArticleFragment_to_createArticleFragment)
    }
}
