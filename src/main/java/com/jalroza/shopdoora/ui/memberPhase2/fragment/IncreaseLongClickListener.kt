/*
 * Starts the repeating point increment when the increase button is long-pressed. It owns one
 * main-looper Handler and one IncreaseRunnable, which keeps re-posting itself on this handler
 * while the button is held.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.Ref

class IncreaseLongClickListener : View.OnLongClickListener {

    constructor(
        fragment: ProfileMemberFragment,
        rewardPoint: Ref.IntRef,
        selectGivingPoint: Ref.BooleanRef
    ) {
        handler = Handler(Looper.getMainLooper())
        runnable = IncreaseRunnable(fragment, rewardPoint, selectGivingPoint, this)
    }

    val handler: Handler
    val runnable: IncreaseRunnable

    override fun onLongClick(p0: View?): Boolean {
        // Queues the first step rather than running it inline; returning true consumes the long
        // click.
        handler.postDelayed(runnable, 0)
        return true
    }
}
