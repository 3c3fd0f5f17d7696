/*
 * Reacts to edits of a point entry: it colours the dialog's point field and stores the entered
 * number in the shared rewardPoint ref. When giving points, any entered number is accepted. When
 * reducing, the value is capped at the user's totalPoint and an error is shown on the point input
 * layout whenever the cap applies.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import kotlin.jvm.internal.Ref

class SelectedPointWatcher : TextWatcher {

    constructor(
        selectGivingPoint: Ref.BooleanRef,
        fragment: ProfileMemberFragment,
        rewardPoint: Ref.IntRef
    ) {
        this.selectGivingPoint = selectGivingPoint
        this.fragment = fragment
        this.rewardPoint = rewardPoint
    }

    private var selectGivingPoint: Ref.BooleanRef
    private var fragment: ProfileMemberFragment
    private var rewardPoint: Ref.IntRef

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The colour is set before parsing, so it updates even when the text is empty.
        if (selectGivingPoint.element) {
            fragment.dialogBinding.etPoint.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.green
                )
            )
        } else {
            fragment.dialogBinding.etPoint.setTextColor(Color.RED)
        }

        if (s.toString().isNotEmpty()) {
            // Reducing points is capped at the user's current total
            rewardPoint.element = if (selectGivingPoint.element) {
                // Clears any error left over from reducing mode, since giving has no cap.
                fragment.dialogBinding.pointTIL.isErrorEnabled = false
                s.toString().toInt()
            } else {
                // With totalPoint 40, typing 55 stores 40 and shows the error, while typing 30
                // stores 30 and clears it.
                if (s.toString().toInt() > fragment.viewModel.userProfileInfo.totalPoint) {
                    fragment.dialogBinding.pointTIL.isErrorEnabled = true
                    fragment.dialogBinding.pointTIL.error = "can't reduce point anymore"
                    fragment.viewModel.userProfileInfo.totalPoint
                } else {
                    fragment.dialogBinding.pointTIL.isErrorEnabled = false
                    s.toString().toInt()
                }
            }
        } else {
            // Empty text stores 0 and leaves the error state as it was.
            rewardPoint.element = 0
        }
    }
}
