/*
 * Builds NavDirections for the two actions leaving the sent-notification list, each carrying only
 * an action id and no arguments.
 */
package com.jalroza.shopdoora.ui.sentNoti.notiList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalroza.shopdoora.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class SentNotiListFragmentDirections private constructor() {
  companion object {
    fun actionSentNotiListFragmentToSentNotiToBuyerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sentNotiListFragment_to_sentNotiToBuyerFragment)

    fun actionSentNotiListFragmentToNotiDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sentNotiListFragment_to_notiDetailFragment)
  }
}
