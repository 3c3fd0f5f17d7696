/*
 * Converts an amount typed into a text field into a point count and writes that count into the
 * dialog's etPoint field. Results go into the Ref holders passed in, so whoever shares them reads
 * the latest values. selectGivingPoint picks between giving, shown green with no cap, and
 * reducing, shown red with the stored count capped at the member's totalPoint.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.member.model.MemberUserInfo
import kotlin.jvm.internal.Ref

class RewardAmountTextWatcher(
    val rewardAmt: Ref.IntRef,
    val userInfo: MemberUserInfo,
    val rewardPoint: Ref.IntRef,
    val fragment: GivingCoinQRFragment,
    val selectGivingPoint: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing the field returns early, so rewardAmt and rewardPoint keep their last values.
        if (s.toString().isNullOrEmpty()) return
        rewardAmt.element = s.toString().toInt()
        if (rewardAmt.element > userInfo.pointRate) {
            // A point rate of 0 falls back to 1000 per point
            val rate = if (userInfo.pointRate == 0) 1000 else userInfo.pointRate
            // Integer division drops the remainder: pointRate 100 and amount 450 give 4 points,
            // while pointRate 0 gives 450 / 1000 = 0.
            rewardPoint.element = s.toString().toInt() / rate
            fragment.dialogBinding.etPoint.setText(rewardPoint.element.toString())
            if (selectGivingPoint.element) {
                fragment.dialogBinding.etPoint.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.green
                    )
                )
            } else {
                fragment.dialogBinding.etPoint.setTextColor(Color.RED)
                // Only the stored count is capped, not the text set above; with totalPoint 8, a
                // count of 12 is stored as 8.
                rewardPoint.element = if (rewardPoint.element > userInfo.totalPoint) {
                    userInfo.totalPoint
                } else {
                    rewardPoint.element
                }
            }
        } else {
            // Amounts at or below pointRate earn nothing, so both holders reset to 0 and etPoint
            // is cleared and greyed.
            rewardAmt.element = 0
            rewardPoint.element = 0
            fragment.dialogBinding.etPoint.setTextColor(Color.GRAY)
            fragment.dialogBinding.etPoint.setText("")
        }
    }
}
