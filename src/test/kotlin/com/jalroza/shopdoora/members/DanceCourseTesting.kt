package com.jalroza.shopdoora.members

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.R as MR
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.dWM.DanceCourseActivity
import com.jalroza.shopdoora.ui.dWM.DanceCourseViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Opens DanceCourseActivity with the extras CourseListFragment (ui/main/yuttayoga) puts on it. */
fun openDanceCourse(mode: String, courseId: Int): DanceCourseActivity {
    val intent = Intent(ApplicationProvider.getApplicationContext(), DanceCourseActivity::class.java)
        .putExtra("courseId", courseId).putExtra("mode", mode)
    return Robolectric.buildActivity(DanceCourseActivity::class.java, intent).setup().get()
}

val DanceCourseActivity.model: DanceCourseViewModel get() = ViewModelProvider(this)[DanceCourseViewModel::class.java]

/** The destination the course screen shows. */
val DanceCourseActivity.shown: Fragment?
    get() = (supportFragmentManager.findFragmentById(R.id.navHostDanceCourse) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

fun <T : View> DanceCourseActivity.v(id: Int): T = shown!!.requireView().findViewById(id)

fun RecyclerView.laidOutRows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Answers the gallery the screen opened with a small image file. */
fun pickImage(activity: Activity) {
    val request = shadowOf(activity).nextStartedActivityForResult
    val file = File.createTempFile("cover", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)); deleteOnExit() }
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** Ticks the named boxes in the style dialog on screen and saves it. */
fun pickStyles(vararg names: String) {
    val dialog = ShadowDialog.getLatestDialog()
    val boxes = dialog.findViewById<LinearLayout>(R.id.selectCheckBox)
    (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.forEach { it.isChecked = it.text in names }
    dialog.findViewById<View>(R.id.btnSelectSave).performClick()
}

/** The text of the snackbar shown on the activity, or null. */
fun snackbar(activity: Activity): String? {
    fun find(v: View): TextView? = when {
        v.id == MR.id.snackbar_text -> v as TextView
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView)?.text?.toString()
}

/** Answers the alert dialog on screen. */
fun answerAlert(yes: Boolean) {
    (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
        .getButton(if (yes) android.content.DialogInterface.BUTTON_POSITIVE else android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
}

/** The laid-out row of [position] (rows may be a screen tall, so the list is scrolled to it first). */
fun RecyclerView.rowAt(position: Int): View {
    scrollToPosition(position)
    laidOutRows()
    return findViewHolderForAdapterPosition(position)!!.itemView
}
