package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.view.View

import com.jalroza.shopdoora.ui.member.model.Member

import kotlin.jvm.internal.Ref

/**
 * Click listener for member item in SelectMemberFromListFragment.
 * Delegates click handling to static function with all required parameters.
 */
class SelectMemberClickListener(
    private val rewardAmt: Ref.IntRef,
    private val fragment: SelectMemberFromListFragment,
    private val selectGivingPoint: Ref.BooleanRef,
    private val member: Member,
    private val index: Int,
    private val rewardPoint: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Shared Ref holders let the handler see the latest amount, points and mode set by the
        // watchers when the click happens.
        SelectMemberFromListFragment.handleMemberItemClick(rewardAmt, fragment, selectGivingPoint, member, index, rewardPoint, v)
    }
}
