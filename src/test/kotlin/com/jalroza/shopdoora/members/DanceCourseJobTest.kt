/*
 * Walks the DWM dance course screens through their ADD, VIEW and EDIT modes, each opened with
 * openDanceCourse after signing in. Tests fill the form through its views and pick levels, styles
 * and covers with the shared helpers. They wait on the screen's model and shown fragment before
 * checking the server store. The store is checked for what the form sends: the course row, its
 * dance styles, one exercise row per day and the course description.
 */
package com.jalroza.shopdoora.members

import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.dWM.DanceCourseDetailFragment
import com.jalroza.shopdoora.ui.dWM.DanceCourseEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A DWM dance course is added, viewed and edited with its exercises by day. The course list
 * (CourseListFragment) opens DanceCourseActivity with the extras used here after sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class DanceCourseJobTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    @Test
    fun aCourseIsAddedWithALessonRowPerDayAndOpensInTheEditor() {
        signIn("dancer@dwm.test", "secret140")
        val screen = openDanceCourse("ADD", 0)
        // Level and style lists load from the server, so the form is filled only after both have
        // arrived.
        idleUntil { screen.model.levelList.isNotEmpty() && screen.model.styleList.size == 2 }

        screen.v<EditText>(R.id.etProgramName).setText("Bachata One")
        screen.v<EditText>(R.id.et_duration).setText("3")
        screen.v<EditText>(R.id.etPrice).setText("20000")
        screen.v<View>(R.id.tvLevelName).performClick()
        // The level dialog's second row, which is saved as level 2 and shown as "Advanced".
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvSelect).laidOutRows()[1].performClick()
        screen.v<View>(R.id.tvDanceStyle).performClick()
        pickStyles("Hip Hop", "Salsa")
        screen.v<EditText>(R.id.etAddText).setText("Partner work from the first day.")
        screen.v<View>(R.id.ivTempCover).performClick()
        pickImage(screen)
        // The next button is enabled once name, duration, price, level, styles, description and
        // cover are all set.
        assertTrue(screen.v<View>(R.id.btnNextCourse).isEnabled)
        screen.v<View>(R.id.btnNextCourse).performClick()

        // After saving, the same screen switches to the editor and shows the new course.
        idleUntil { screen.shown is DanceCourseEditFragment && screen.v<EditText>(R.id.etProgramName).text.toString() == "Bachata One" }
        val course = store.table("courses").single { it.get("name").asString == "Bachata One" }
        val id = course.get("id").asInt
        assertEquals(140, course.get("applicationConfigId").asInt)
        assertEquals(2, course.get("coureseLevelId").asInt)
        // The two picked styles are stored, in this order, as ids 1 and 1401.
        assertEquals(listOf(1, 1401), course.getAsJsonArray("danceStyle").map { it.asJsonObject.get("danceStyleId").asInt })
        // A duration of 3 yields three exercise rows, "Day 1" to "Day 3".
        assertEquals(listOf("Day 1", "Day 2", "Day 3"),
            store.table("exercises").filter { it.get("courseId").asInt == id }.map { it.get("day").asString })
        assertEquals("Partner work from the first day.",
            store.table("courseDescriptions").single { it.get("courseId").asInt == id }.get("text").asString)
        assertEquals("Advanced", screen.v<android.widget.TextView>(R.id.tvLevelName).text.toString())
    }

    @Test
    fun aCourseIsViewedWithItsPromotionAndDeleted() {
        signIn("dancer@dwm.test", "secret140")
        val screen = openDanceCourse("VIEW", 1401)
        idleUntil { screen.shown is DanceCourseDetailFragment && screen.v<android.widget.TextView>(R.id.tv_courseDetailName).text.toString() == "Salsa Basics" }
        // The stored price of 30000, which the edit test reads, less its 10% promotion gives
        // 27,000.
        assertEquals("27,000 Ks", screen.v<android.widget.TextView>(R.id.tv_courseDetailPrice).text.toString())
        assertEquals("10% off", screen.v<android.widget.TextView>(R.id.tv_coursePercent).text.toString())

        screen.v<View>(R.id.imgBtn_delete).performClick()
        answerAlert(true)
        // The screen closes 500 ms after the success snackbar.
        idleUntil { advance(500); screen.isFinishing }
        // The course row stays in the store, with its status set to "Deleted".
        assertEquals("Deleted", store.get("courses", 1401).get("status").asString)
    }

    @Test
    fun anEditKeepsTheCourseDataAndSavesADaysNewExercise() {
        signIn("dancer@dwm.test", "secret140")
        val screen = openDanceCourse("EDIT", 1401)
        // A price field showing 30000 marks the course as loaded into the editor.
        idleUntil { screen.shown is DanceCourseEditFragment && screen.v<EditText>(R.id.etPrice).text.toString() == "30000" }
        // The course is text-only: the editor opens on it without asking to drop its description.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals("Beginner", screen.v<android.widget.TextView>(R.id.tvLevelName).text.toString())
        assertEquals("Salsa", screen.v<android.widget.TextView>(R.id.tvDanceStyle).text.toString())

        screen.v<EditText>(R.id.etPrice).setText("35000")
        // The old cover is cleared and a new one picked, which needs the storage permissions
        // granted here.
        screen.v<View>(R.id.btnClearCover).performClick()
        org.robolectric.Shadows.shadowOf(screen.application).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        screen.v<View>(R.id.ivTempCover).performClick()
        pickImage(screen)
        screen.v<View>(R.id.btnNextCourse).performClick()

        // A saved course detail moves on to the lessons: the days and the first day's exercises.
        idleUntil { screen.model.allExerciseList.size == 2 }
        val course = store.get("courses", 1401)
        assertEquals(35000, course.get("price").asInt)
        // Fields left alone keep their stored values: level 1, 2 days, style 1401 and the
        // description.
        assertEquals(1, course.get("coureseLevelId").asInt)
        assertEquals(2, course.get("durationInDays").asInt)
        assertEquals(listOf(1401), course.getAsJsonArray("danceStyle").map { it.asJsonObject.get("danceStyleId").asInt })
        assertEquals("Learn the basic salsa steps.", store.get("courseDescriptions", 1401).get("text").asString)

        // Picks the text type, then adds a text exercise to the first day.
        screen.v<android.widget.RadioButton>(R.id.rbText).isChecked = true
        screen.v<EditText>(R.id.et_exerciseDescription).setText("Cross body lead")
        screen.v<View>(R.id.imgBtn_saveText).performClick()
        // The unsaved change enables save.
        assertTrue(screen.v<View>(R.id.tvSave).isEnabled)
        screen.v<View>(R.id.tvSave).performClick()
        // Day 1 held two items, so the saved text makes three.
        idleUntil { store.table("exerciseData").count { it.get("exerciseId").asInt == 1401 } == 3 }
        // Sorted by seqNo, the new text comes after the two existing items.
        val day1 = store.table("exerciseData").filter { it.get("exerciseId").asInt == 1401 }.sortedBy { it.get("seqNo").asInt }
        assertEquals(listOf("Basic step, 8 counts", "https://vimeo.com/76979871", "Cross body lead"), day1.map { it.get("data").asString })
    }

    @Test
    fun aVimeoLinkAfterABrokenOneHidesTheBrokenLinkNotice() {
        signIn("dancer@dwm.test", "secret140")
        val screen = openDanceCourse("ADD", 0)
        screen.v<android.widget.RadioButton>(R.id.rbTextVideo).isChecked = true
        screen.v<View>(R.id.btnAddTextVideo).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A link from an unrecognized host shows the broken link notice.
        dialog.findViewById<EditText>(R.id.et_videoLink).setText("https://example.com/clip")
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.brokenLinkContainer).visibility)
        // Replacing it with a link the dialog recognizes must hide the notice again.
        dialog.findViewById<EditText>(R.id.et_videoLink).setText("https://vimeo.com/76979871")
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.brokenLinkContainer).visibility)
    }
}
