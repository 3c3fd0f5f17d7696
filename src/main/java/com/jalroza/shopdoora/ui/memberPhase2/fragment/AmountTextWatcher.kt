package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.member.model.Member

import kotlin.jvm.internal.Ref

/**
 * Text watcher for reward amount input in SelectMemberFromListFragment.
 * Automatically calculates and updates reward points based on entered amount and point rate.
 */
class AmountTextWatcher(
    private val rewardAmt: Ref.IntRef,
    private val data: Member,
    private val rewardPoint: Ref.IntRef,
    private val fragment: SelectMemberFromListFragment,
    private val selectGivingPoint: Ref.BooleanRef
) : TextWatcher {

    /**
     * Kept empty; all the work happens in afterTextChanged, once the edit is complete.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed before text changes
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed during text changes
    }

    override fun afterTextChanged(s: Editable?) {
        // Empty text changes nothing, so rewardAmt and rewardPoint keep their previous values.
        if (s.toString().isNotEmpty()) {
            // The amount is stored before the rate check; text that does not parse as an Int is ignored.
            val amount = s.toString().toIntOrNull() ?: return
            rewardAmt.element = amount
            // Points are the amount divided by the member's point rate (1000 when the rate is unset).
            if (s.toString().toInt() > data.pointRate) {
                // A zero rate passes the check above for any positive amount and then falls back
                // to 1000. For example, 2500 at rate 100 gives 25 points, and 2500 at rate 0 gives
                // 2 (integer division).
                val rate = if (data.pointRate == 0) 1000 else data.pointRate
                rewardPoint.element = s.toString().toInt() / rate
                fragment.dialogBinding.etPoint.setText("${rewardPoint.element}")
                // Calculate the difference and update color based on selection state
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
            } else {
                // An amount at or below the rate resets both values to 0 and blanks the point
                // field, so an amount equal to the rate never earns a point.
                rewardPoint.element = 0
                rewardAmt.element = 0
                fragment.dialogBinding.etPoint.setText("")
                fragment.dialogBinding.etPoint.setTextColor(Color.GRAY)
                if (selectGivingPoint.element) {
                    val difference = rewardPoint.element
                } else {
                    val difference = rewardPoint.element
                }
            }
        }
    }
}
