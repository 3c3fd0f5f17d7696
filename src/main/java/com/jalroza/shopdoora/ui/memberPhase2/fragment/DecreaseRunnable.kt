/*
 * Decrements the dialog's shared reward point by one every 100 ms while the decrease button stays
 * pressed, writing each new value into the point field. The field turns green when points are
 * being given and red when they are reduced. The rewardPoint and selectGivingPoint refs are shared
 * with the other dialog listeners.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import kotlin.jvm.internal.Ref

class DecreaseRunnable : Runnable {

    constructor(
        fragment: ProfileMemberFragment,
        rewardPoint: Ref.IntRef,
        selectGivingPoint: Ref.BooleanRef,
        owner: DecreaseLongClickListener
    ) {
        this.fragment = fragment
        this.rewardPoint = rewardPoint
        this.selectGivingPoint = selectGivingPoint
        this.owner = owner
    }

    private var fragment: ProfileMemberFragment
    private var rewardPoint: Ref.IntRef
    private var selectGivingPoint: Ref.BooleanRef
    private var owner: DecreaseLongClickListener

    override fun run() {
        // The loop ends once the button is released or the value reaches 1; for example, starting
        // from 3 it shows 2, then 1, and then stops posting.
        if (fragment.dialogBinding.btnDecrease.isPressed && rewardPoint.element > 1) {
            // Pre-decrement, so the field shows the value after the step.
            fragment.dialogBinding.etPoint.setText("${--rewardPoint.element}")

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
                rewardPoint.element
            }

            // Because the re-post sits inside the if, releasing the button ends the repetition
            // without calling removeCallbacks.
            owner.handler.postDelayed(this, 100)
        }
    }
}
