package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.os.Handler
import android.os.Looper
import android.view.View

import com.jalroza.shopdoora.ui.member.model.Member

import kotlin.jvm.internal.Ref

/**
 * Long click listener for increase point button.
 * Triggers continuous increment of reward points on long press.
 */
class IncreasePointLongClickListener(
    fragment: SelectMemberFromListFragment,
    rewardPoint: Ref.IntRef,
    selectGivingPoint: Ref.BooleanRef,
    data: Member
) : View.OnLongClickListener {
    /**
     * The main looper keeps every step on the UI thread, where the views may be touched.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * There is one runnable per listener, and it reposts through this listener's handler.
     */
    val runnable = IncreasePointRunnable(fragment, rewardPoint, selectGivingPoint, data, this) // Pass the listener
    override fun onLongClick(view: View): Boolean {
        // Start long press by posting runnable to handler
        handler.postDelayed(runnable, 0)
        // Returning true consumes the long press, so the button's normal click does not also fire.
        return true
    }
}
