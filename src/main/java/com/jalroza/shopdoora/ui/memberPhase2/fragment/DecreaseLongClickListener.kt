/*
 * Starts the repeating point decrement when the decrease button is long-pressed. It owns one
 * main-looper Handler and one DecreaseRunnable, and the runnable re-posts itself through this
 * handler until the button is released.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.Ref

class DecreaseLongClickListener : View.OnLongClickListener {

    constructor(
        fragment: ProfileMemberFragment,
        rewardPoint: Ref.IntRef,
        selectGivingPoint: Ref.BooleanRef
    ) {
        handler = Handler(Looper.getMainLooper())
        runnable = DecreaseRunnable(fragment, rewardPoint, selectGivingPoint, this)
    }

    val handler: Handler
    val runnable: DecreaseRunnable

    override fun onLongClick(p0: View?): Boolean {
        // Queues the first step instead of running it inline; returning true consumes the long
        // click.
        handler.postDelayed(runnable, 0)
        return true
    }
}
