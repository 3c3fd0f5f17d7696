package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.member.model.Member

import kotlin.jvm.internal.Ref

/**
 * Text watcher for reward point input in SelectMemberFromListFragment.
 * Handles point text changes with color updates based on giving/removing state.
 */
class RewardPointWatcher(
    private val selectGivingPoint: Ref.BooleanRef,
    private val fragment: SelectMemberFromListFragment,
    private val rewardPoint: Ref.IntRef,
    private val data: Member
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed before text changes
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed during text changes
    }

    /**
     * The colour follows the giving/removing mode on every edit, whatever the text is.
     */
    override fun afterTextChanged(s: Editable?) {
        if (selectGivingPoint.element) {
            fragment.dialogBinding.etPoint.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.green))
        } else {
            fragment.dialogBinding.etPoint.setTextColor(Color.RED)
        }
        // Text that does not parse as an Int, such as ten or more digits, is ignored.
        if (s.toString().isNotEmpty() && s.toString().toIntOrNull() == null) return
        // Empty text stores 0 points.
        rewardPoint.element = if (s.toString().isNotEmpty()) {
            if (!selectGivingPoint.element) {
                // When removing, the stored points are capped at the member's totalPoint. For
                // example, with totalPoint 50, typing 80 stores 50 and shows the error.
                if (s.toString().toInt() > data.totalPoint) {
                    // If deselecting and point exceeds total, show error and cap at total point
                    fragment.dialogBinding.pointTIL.isErrorEnabled = true
                    fragment.dialogBinding.pointTIL.error = "can't reduce point anymore"
                    // Only the stored value is capped; the text the user typed stays in the field.
                    data.totalPoint
                } else {
                    // If deselecting and point is within limit, accept the entered value
                    fragment.dialogBinding.pointTIL.isErrorEnabled = false
                    s.toString().toInt()
                }
            } else {
                // If selecting (adding points), clear any previous error and update point
                fragment.dialogBinding.pointTIL.isErrorEnabled = false
                // Giving points has no upper cap in this watcher.
                s.toString().toInt()
            }
        } else {
            0
        }
    }
}
