/*
 * Creates a course in YutaYogaActivity, whose pager holds a details page and an exercises page
 * that both sit in the activity's fragment manager. The details page must be filled before its
 * next button turns on; pressing it saves the course and its description, then moves the pager to
 * the exercises page, which offers one day for each day of duration. A day's text and video items
 * are added and then saved together, and each stored row is checked in the server's store. Fields
 * are set through the fragments' bindings, so validation runs on each text change.
 */
package com.jalroza.shopdoora.courses

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.yutaYoga.YutaYogaActivity
import com.jalroza.shopdoora.ui.yutaYoga.fragments.CourseDetailsFrag
import com.jalroza.shopdoora.ui.yutaYoga.fragments.ExercisesFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * CourseListFragment's add dialog ("Add course", YuttaYoga tenant) starts YutaYogaActivity with a
 * bare intent, as here: course details first, then exercises by day.
 */
@RunWith(RobolectricTestRunner::class)
class YogaCourseCreateTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): YutaYogaActivity = Robolectric.buildActivity(
        YutaYogaActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), YutaYogaActivity::class.java)
    ).setup().get()

    /**
     * single() fails unless exactly one fragment of that type is attached.
     */
    private fun YutaYogaActivity.details() = supportFragmentManager.fragments.filterIsInstance<CourseDetailsFrag>().single()
    private fun YutaYogaActivity.exercises() = supportFragmentManager.fragments.filterIsInstance<ExercisesFrag>().single()

    /**
     * Sets the name, duration, price and description text in that order; each change revalidates
     * the page.
     */
    private fun CourseDetailsFrag.fill(name: String, days: String, price: String, text: String) {
        binding.includeCourseContent.etCourseName.setText(name)
        binding.includeCourseContent.etDuration.setText(days)
        binding.includeCourseContent.etPrice.setText(price)
        binding.includeCourseContent.includeCourseDescription.etAddText.setText(text)
    }

    @Test
    fun aCourseIsCreatedThenItsFirstDayGetsATextAndAVideo() {
        signIn("coach@yoga.test", "secret3")
        val screen = open()
        val details = screen.details()
        details.fill("Evening Calm", "2", "15000", "Relax before sleep")
        assertTrue(details.binding.imgBtnNext.isEnabled)
        // The store is read right after page 1 shows, so the course row must already be saved by
        // then.
        details.binding.imgBtnNext.performClick()
        idleUntil { screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_courses).currentItem == 1 }
        val course = store.table("courses").single { it.get("name").asString == "Evening Calm" }
        assertEquals(15000, course.get("price").asInt)
        assertEquals(2, course.get("durationInDays").asInt)
        val courseId = course.get("id").asInt
        // The description text becomes its own row, keyed by the new course id.
        assertEquals(listOf("Relax before sleep"),
            store.table("courseDescriptions").filter { it.get("courseId").asInt == courseId }.map { it.get("text").asString })

        val exercises = screen.exercises()
        // The duration gives the days; laying out the day strip selects Day 1.
        assertEquals(2, exercises.binding.rcDays.adapter!!.itemCount)
        assertEquals("Day 1", exercises.binding.rcDays.texts(R.id.tv_item_day).first())
        exercises.binding.includeExercise.includeAddText.etExerciseDescription.setText("Ten slow breaths")
        exercises.binding.includeExercise.includeAddText.imgBtnSaveText.performClick()
        // Checking the video option opens the link dialog, which is then the newest dialog.
        exercises.binding.rbVideo.isChecked = true
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_videoLink).setText("https://vimeo.com/76979871")
        // The dialog's save button turns on only once the link is accepted, so the test waits for
        // it.
        idleUntil { dialog.findViewById<View>(R.id.btnDialogSave).isEnabled }
        dialog.findViewById<View>(R.id.btnDialogSave).performClick()
        // Sends the day's items; the exercise row and its data rows arrive separately, hence the
        // two waits below.
        exercises.binding.tvSave.performClick()
        idleUntil { store.table("exercises").any { it.get("courseId").asInt == courseId } }
        val day = store.table("exercises").single { it.get("courseId").asInt == courseId }
        assertEquals("Day 1", day.get("day").asString)
        idleUntil { store.table("exerciseData").count { it.get("exerciseId").asInt == day.get("id").asInt } == 2 }
        // seqNo keeps the order in which the items were added: the text first, then the video.
        assertEquals(listOf("Text" to "Ten slow breaths", "Video" to "https://vimeo.com/76979871"),
            store.table("exerciseData").filter { it.get("exerciseId").asInt == day.get("id").asInt }
                .sortedBy { it.get("seqNo").asInt }.map { it.get("type").asString to it.get("data").asString })
    }

    @Test
    fun nextStaysOffUntilEveryRequiredFieldIsFilled() {
        signIn("coach@yoga.test", "secret3")
        val details = open().details()
        // An empty description on its own keeps next off.
        details.fill("Evening Calm", "2", "15000", "")
        assertFalse(details.binding.imgBtnNext.isEnabled)
        // Clearing a filled field shows its error at once.
        details.binding.includeCourseContent.etCourseName.setText("")
        assertEquals("Please fill course name", details.binding.includeCourseContent.txtInputCourseName.error)
        details.fill("Evening Calm", "", "15000", "Relax")
        assertEquals("Please fill duration", details.binding.includeCourseContent.txtInputDuration.error)
        assertFalse(details.binding.imgBtnNext.isEnabled)
        // Filling the last missing field turns next on.
        details.binding.includeCourseContent.etDuration.setText("3")
        assertTrue(details.binding.imgBtnNext.isEnabled)
        // The duration sets how many days the exercise page offers.
        assertEquals(3, details.viewModel.dynamicDayCount.value)
    }

    @Test
    fun aDurationBeyondTheIntRangeIsRefusedWithoutACrash() {
        signIn("coach@yoga.test", "secret3")
        val details = open().details()
        // 2147483648 is one more than Int.MAX_VALUE, so it cannot be read as an Int; the page must
        // show an error rather than throw.
        details.fill("Evening Calm", "2147483648", "15000", "Relax")
        assertEquals("Please enter a valid duration", details.binding.includeCourseContent.txtInputDuration.error)
        assertFalse(details.binding.imgBtnNext.isEnabled)
    }

    @Test
    fun savingExercisesBeforeTheCourseExistsSendsTheUserBack() {
        signIn("coach@yoga.test", "secret3")
        val screen = open()
        val before = store.table("exercises").size
        // Jumps straight to the exercises page, so no course has been created yet.
        screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_courses).currentItem = 1
        val exercises = screen.exercises()
        // Laying out the day strip selects Day 1, as in the first test.
        exercises.binding.rcDays.rows()
        exercises.binding.includeExercise.includeAddText.etExerciseDescription.setText("Ten slow breaths")
        exercises.binding.includeExercise.includeAddText.imgBtnSaveText.performClick()
        exercises.binding.tvSave.performClick()
        // The save sends the pager back to the details page and writes no exercise row.
        assertEquals(0, screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_courses).currentItem)
        assertEquals(before, store.table("exercises").size)
    }
}
