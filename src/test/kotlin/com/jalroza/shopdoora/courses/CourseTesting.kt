package com.jalroza.shopdoora.courses

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog

/** Lays a list out on a phone-sized screen and gives its rows' views. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

fun RecyclerView.texts(id: Int): List<String> = rows().map { it.findViewById<TextView>(id).text.toString() }

/** Answers the alert dialog on screen. */
fun answerAlert(yes: Boolean) {
    (ShadowDialog.getLatestDialog() as AlertDialog)
        .getButton(if (yes) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
}

/** The text of the snackbar shown on the activity, or null. */
fun snackbarText(activity: android.app.Activity): String? {
    fun find(v: View): TextView? = when {
        v.id == com.google.android.material.R.id.snackbar_text -> v as TextView
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView)?.text?.toString()
}
