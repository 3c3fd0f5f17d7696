/*
 * Parses the point count typed into the dialog, colours etPoint green when giving or red when
 * reducing, and stores the result in the shared rewardPoint holder. When reducing, a value above
 * the member's totalPoint shows an error on pointTIL and stores totalPoint instead; other values
 * clear that error.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.member.model.MemberUserInfo
import kotlin.jvm.internal.Ref

class RewardPointTextWatcher(
    val selectGivingPoint: Ref.BooleanRef,
    val fragment: GivingCoinQRFragment,
    val rewardPoint: Ref.IntRef,
    val userInfo: MemberUserInfo
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The colour is set on every change, before parsing, so it follows the current mode even
        // when the field is empty.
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
        // An empty field stores 0 and leaves pointTIL's error state as it was.
        rewardPoint.element = if (s.toString().isNullOrEmpty()) 0
        else {
            // With totalPoint 50, typing 70 while reducing stores 50 and shows the error, while
            // typing 30 stores 30.
            if (!selectGivingPoint.element) {
                // Reducing points is capped at the member's total
                if (s.toString().toInt() > userInfo.totalPoint) {
                    fragment.dialogBinding.pointTIL.isErrorEnabled = true
                    fragment.dialogBinding.pointTIL.error = "can't reduce point anymore"
                    userInfo.totalPoint
                } else {
                    fragment.dialogBinding.pointTIL.isErrorEnabled = false
                    s.toString().toInt()
                }
            } else {
                fragment.dialogBinding.pointTIL.isErrorEnabled = false
                s.toString().toInt()
            }
        }
    }
}
