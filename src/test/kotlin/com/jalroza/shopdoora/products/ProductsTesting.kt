package com.jalroza.shopdoora.products

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog

/** Lays a list out at phone size so its rows exist, then returns row [i]. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return getChildAt(i)
}

fun Activity.list(id: Int): RecyclerView = findViewById(id)

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/**
 * Lifecycle 2.3 keeps the first test's Application in AndroidViewModelFactory.sInstance, so later
 * tests would build their view models (and the repositories' saved token) on that old application.
 */
fun forgetOldApplication() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}
