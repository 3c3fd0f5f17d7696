package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.os.Handler
import android.os.Looper
import android.view.View

import kotlin.jvm.internal.Ref

/**
 * Long click listener for decrease point button.
 * Triggers continuous decrement of reward points on long press.
 */
class DecreasePointLongClickListener(
    fragment: SelectMemberFromListFragment,
    rewardPoint: Ref.IntRef,
    selectGivingPoint: Ref.BooleanRef
) : View.OnLongClickListener {
    /**
     * Runs on the main looper because each step updates views.
     */
    val handler = Handler(Looper.getMainLooper())
    val runnable = DecreasePointRunnable(fragment, rewardPoint, selectGivingPoint, this) // Pass the listener
    override fun onLongClick(view: View): Boolean {
        // Start long press by posting runnable to handler
        handler.postDelayed(runnable, 0)
        // Consumes the long press so the plain click handler is not also triggered.
        return true
    }
}
