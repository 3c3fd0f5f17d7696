package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.member.model.Member

import kotlin.jvm.internal.Ref

/**
 * Runnable for continuously increasing point value when long pressing increase button.
 * Used for long-press functionality to increment reward points repeatedly.
 */
class IncreasePointRunnable(
    private val fragment: SelectMemberFromListFragment,
    private val rewardPoint: Ref.IntRef,
    private val selectGivingPoint: Ref.BooleanRef,
    private val data: Member,
    private val listener: IncreasePointLongClickListener
) : Runnable {

    /**
     * Each run does one step and reposts itself, so the loop ends on the first run after the
     * button is released or the limit is reached.
     */
    override fun run() {
        // 99999 is the ceiling. At one step every 100 ms, holding the button adds about 10 points
        // per second.
        if (fragment.dialogBinding.btnIncrease.isPressed && rewardPoint.element < 99999) {
            // Increment point value continuously while button is pressed
            rewardPoint.element++
            // Update EditText with new point value
            fragment.dialogBinding.etPoint.setText("${rewardPoint.element}")
            // Calculate and update color based on selection state
            // Green for giving/adding points, red for removing/deducting points
            if (selectGivingPoint.element) {
                // When selecting (adding points), show green
                fragment.dialogBinding.etPoint.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.green))
                val difference = rewardPoint.element
            } else {
                // When deselecting (removing points), show red
                fragment.dialogBinding.etPoint.setTextColor(Color.RED)
                val difference = if (rewardPoint.element > data.totalPoint) {
                    data.totalPoint
                } else {
                    rewardPoint.element
                }
            }
            // Continue long press by posting runnable again after delay
            listener.handler.postDelayed(this, 100) // Increment every 100ms
        }
    }
}
