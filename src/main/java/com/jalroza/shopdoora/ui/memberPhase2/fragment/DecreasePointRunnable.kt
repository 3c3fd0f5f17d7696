package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.jalroza.shopdoora.R

import kotlin.jvm.internal.Ref

/**
 * Runnable for continuously decreasing point value when long pressing decrease button.
 * Used for long-press functionality to decrement reward points repeatedly.
 */
class DecreasePointRunnable(
    private val fragment: SelectMemberFromListFragment,
    private val rewardPoint: Ref.IntRef,
    private val selectGivingPoint: Ref.BooleanRef,
    private val listener: DecreasePointLongClickListener
) : Runnable {

    override fun run() {
        // 1 is the floor, so holding decrease stops at 1 and never reaches 0 or below. Releasing
        // the button also ends the loop.
        if (fragment.dialogBinding.btnDecrease.isPressed && rewardPoint.element > 1) {
            // Decrement point value continuously while button is pressed
            rewardPoint.element--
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
                val difference = rewardPoint.element
            }
            // Continue long press by posting runnable again after delay
            listener.handler.postDelayed(this, 100) // Decrement every 100ms
        }
    }
}
