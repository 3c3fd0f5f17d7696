/*
 * Turns a typed reward amount into reward points for the dialog. Each edit stores the amount,
 * divides it by the user's point rate and writes the quotient into the point field. The field is
 * coloured by whether points are being given or reduced. An amount at or below the rate clears
 * both shared values and blanks the field. It shares the rewardAmt, rewardPoint and
 * selectGivingPoint refs with the other dialog listeners.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import kotlin.jvm.internal.Ref

class RewardAmountWatcher : TextWatcher {

    constructor(
        rewardAmt: Ref.IntRef,
        fragment: ProfileMemberFragment,
        rewardPoint: Ref.IntRef,
        selectGivingPoint: Ref.BooleanRef
    ) {
        this.rewardAmt = rewardAmt
        this.fragment = fragment
        this.rewardPoint = rewardPoint
        this.selectGivingPoint = selectGivingPoint
    }

    private var rewardAmt: Ref.IntRef
    private var fragment: ProfileMemberFragment
    private var rewardPoint: Ref.IntRef
    private var selectGivingPoint: Ref.BooleanRef

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Empty text changes nothing, so both refs keep their previous values.
        if (s.toString().isNotEmpty()) {
            rewardAmt.element = s.toString().toInt()

            // Only amounts strictly above pointRate earn points; an amount equal to the rate falls
            // to the reset branch. When pointRate is 0, any positive amount passes this check.
            if (s.toString().toInt() > fragment.viewModel.userProfileInfo.pointRate) {
                // A pointRate of 0 falls back to 1000 so the division below never divides by zero.
                // For example, an amount of 5000 with rate 0 gives 5000 / 1000 = 5.
                val pointAppRate = if (fragment.viewModel.userProfileInfo.pointRate == 0) {
                    1000
                } else {
                    fragment.viewModel.userProfileInfo.pointRate
                }

                // Integer division truncates, so an amount of 2500 at rate 1000 gives 2 points.
                rewardPoint.element = (s.toString().toInt() / pointAppRate)
                fragment.dialogBinding.etPoint.setText("${rewardPoint.element}")

                //refactor color for txt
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
                    // When reducing, the stored point is capped at totalPoint after the field has
                    // already been written. For example, with total 3 and computed 5, the ref
                    // holds 3.
                    rewardPoint.element = if (rewardPoint.element > fragment.viewModel.userProfileInfo.totalPoint) {
                        fragment.viewModel.userProfileInfo.totalPoint
                    } else {
                        rewardPoint.element
                    }
                }
            } else {
                // Resets both shared values to 0 and shows an empty gray field.
                rewardPoint.element = 0
                rewardAmt.element = 0
                fragment.dialogBinding.etPoint.setText("")
                fragment.dialogBinding.etPoint.setTextColor(Color.GRAY)

                if (selectGivingPoint.element) {
                    rewardPoint.element
                } else {
                    rewardPoint.element
                }
            }
        }
    }
}
