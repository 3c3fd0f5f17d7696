package com.jalroza.shopdoora.products

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog

/** Lays a list out at phone size so its rows exist, then returns row [i]. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return getChildAt(i)
}

/** The shown list with this id: after a navigation both screens' lists can be in the window. */
fun Activity.list(id: Int): RecyclerView {
    val found = mutableListOf<RecyclerView>()
    fun walk(v: View) {
        if (v is RecyclerView && v.id == id) found.add(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return found.lastOrNull { it.isShown } ?: found.lastOrNull() ?: findViewById(id)
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
