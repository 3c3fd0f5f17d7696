/*
 * Increments the shared reward point by one every 100 ms while the increase button is held,
 * showing each value in the dialog's point field. The field is green when points are being given
 * and red when they are reduced. When reducing, the value is clamped to the user's totalPoint. The
 * refs are shared with the other dialog listeners.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import kotlin.jvm.internal.Ref

class IncreaseRunnable : Runnable {

    constructor(
        fragment: ProfileMemberFragment,
        rewardPoint: Ref.IntRef,
        selectGivingPoint: Ref.BooleanRef,
        owner: IncreaseLongClickListener
    ) {
        this.fragment = fragment
        this.rewardPoint = rewardPoint
        this.owner = owner
        this.selectGivingPoint = selectGivingPoint
    }

    private var fragment: ProfileMemberFragment
    private var rewardPoint: Ref.IntRef
    private var selectGivingPoint: Ref.BooleanRef
    private var owner: IncreaseLongClickListener

    override fun run() {
        // The loop stops on release or at the upper bound; from 99998 it shows 99999 and then does
        // not post again.
        if (fragment.dialogBinding.btnIncrease.isPressed && rewardPoint.element < 99999) {
            fragment.dialogBinding.etPoint.setText("${++rewardPoint.element}")

            if (selectGivingPoint.element) {
                fragment.dialogBinding.etPoint.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.green
                    )
                )

                rewardPoint.element
            } else {
                fragment.dialogBinding.etPoint.setTextColor(Color.RED)

                // With totalPoint 50, a step to 51 is reset to 50 and the field is rewritten. The
                // loop keeps running, so every later tick goes up to 51 and back to 50 until the
                // button is released.
                if (rewardPoint.element > fragment.viewModel.userProfileInfo.totalPoint) {
                    rewardPoint.element = fragment.viewModel.userProfileInfo.totalPoint
                    fragment.dialogBinding.etPoint.setText("${rewardPoint.element}")
                } else {
                    rewardPoint.element
                }
            }

            owner.handler.postDelayed(this, 100)
        }
    }
}
