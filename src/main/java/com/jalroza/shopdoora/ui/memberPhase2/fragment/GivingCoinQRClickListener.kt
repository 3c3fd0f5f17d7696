package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.view.View

import com.jalroza.shopdoora.ui.member.model.MemberUserInfo

import kotlin.jvm.internal.Ref

/**
 * Click listener for giving coin button in GivingCoinQRFragment.
 * Delegates click handling to static function with all required parameters.
 */
class GivingCoinQRClickListener(
    private val rewardAmt: Ref.IntRef,
    private val fragment: GivingCoinQRFragment,
    private val selectGivingPoint: Ref.BooleanRef,
    private val info: MemberUserInfo,
    private val index: Int,
    private val rewardPoint: Ref.IntRef
) : View.OnClickListener {
    /**
     * The Ref holders are shared, so the handler reads the values current at click time, not those
     * at construction.
     */
    override fun onClick(v: View) {
        GivingCoinQRFragment.handleGivingCoinClick(rewardAmt, fragment, selectGivingPoint, info, index, rewardPoint, v)
    }
}
