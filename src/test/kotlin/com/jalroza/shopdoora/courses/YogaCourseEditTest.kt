/*
 * Robolectric tests that drive the yoga course edit and create screens against the test server
 * from ServerRule, then read the server's store to check what was saved. Every test signs in
 * before it opens a screen. The open helper starts EditCourseActivity for one course and waits
 * until the detail page has loaded it. The tests then change fields or description rows and press
 * next. A save counts as finished when the ViewPager moves to item 1, and descriptions reads back
 * the stored rows in sequence order. The last test uses the create flow in YutaYogaActivity
 * instead.
 */
package com.jalroza.shopdoora.courses

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.yutaYoga.YutaYogaActivity
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditCourseActivity
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditCourseDetailFrag
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExercisesFrag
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
 * CourseListFragment's edit button and CourseDetailActivity's edit button start EditCourseActivity
 * with the extra "courseId", as here.
 */
@RunWith(RobolectricTestRunner::class)
class YogaCourseEditTest {
    /**
     * A JUnit rule, so it wraps every test method; all checks on saved data read the store it
     * holds.
     */
    @get:Rule
    val server = ServerRule()
    /**
     * A getter rather than a stored value, so each use reads server.server.store anew.
     */
    private val store get() = server.server.store

    /**
     * Returns the activity and its course detail page only once etCourseName holds text, which is
     * the sign that the course has loaded. A course that loaded with an empty name would keep the
     * wait going.
     */
    private fun open(courseId: Int): Pair<EditCourseActivity, EditCourseDetailFrag> {
        val screen = Robolectric.buildActivity(
            EditCourseActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), EditCourseActivity::class.java).putExtra("courseId", courseId)
        ).setup().get()
        // single() throws unless exactly one EditCourseDetailFrag is attached.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<EditCourseDetailFrag>().single()
        idleUntil { page.binding.includeCourseContent.etCourseName.text.toString().isNotEmpty() }
        return screen to page
    }

    /**
     * Keeps only the rows of the given course and orders them by seqNo, so assertions check the
     * order of the texts as well as the texts themselves.
     */
    private fun descriptions(courseId: Int) = store.table("courseDescriptions")
        .filter { it.get("courseId").asInt == courseId }.sortedBy { it.get("seqNo").asInt }.map { it.get("text").asString }

    @Test
    fun theCourseIsLoadedChangedAndSavedWithItsDescriptions() {
        signIn("coach@yoga.test", "secret3")
        val (screen, page) = open(301)
        val content = page.binding.includeCourseContent
        assertEquals("Morning Flow", content.etCourseName.text.toString())
        assertEquals("3", content.etDuration.text.toString())
        assertEquals("30000", content.etPrice.text.toString())
        val list = content.includeCourseDescription.rcCourseDetailDescription
        assertEquals(2, list.adapter!!.itemCount)

        content.etCourseName.setText("Morning Flow II")
        // "Standing poses" goes, a new entry comes.
        list.rows()[1].findViewById<View>(R.id.imgBtn_itemDeleteText).performClick()
        content.includeCourseDescription.btnItemAddTextVideo.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_dialogAddText).setText("Cool down")
        dialog.findViewById<View>(R.id.btnDialogSave).performClick()
        // One row removed and one added leaves two, so the count alone does not show which rows
        // survived; the store check after saving does.
        assertEquals(2, list.adapter!!.itemCount)

        page.binding.imgBtnNext.performClick()
        // The pager moving to page 1 is the only signal the test uses to know the save finished.
        idleUntil { screen.findViewById<ViewPager>(R.id.vp_courses).currentItem == 1 }
        assertEquals("Morning Flow II", store.get("courses", 301).get("name").asString)
        assertEquals(listOf("Sun salutation", "Cool down"), descriptions(301))
    }

    @Test
    fun aSaveRetriedAfterAFailureSendsItsChangesOnce() {
        signIn("coach@yoga.test", "secret3")
        val (screen, page) = open(301)
        val description = page.binding.includeCourseContent.includeCourseDescription
        // "Sun salutation" goes, a new entry comes.
        description.rcCourseDetailDescription.rows()[0].findViewById<View>(R.id.imgBtn_itemDeleteText).performClick()
        description.btnItemAddTextVideo.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_dialogAddText).setText("Cool down")
        dialog.findViewById<View>(R.id.btnDialogSave).performClick()
        // The store is changed directly between UI steps, with no request from the app.
        store.get("courses", 301).addProperty("status", "Deleted")
        page.binding.imgBtnNext.performClick()
        idleUntil { snackbarText(screen) != null }
        store.get("courses", 301).addProperty("status", "Published")
        page.binding.imgBtnNext.performClick()
        idleUntil { screen.findViewById<ViewPager>(R.id.vp_courses).currentItem == 1 }
        assertEquals(listOf("Standing poses", "Cool down"), descriptions(301))
        // Together with the list check above, this requires the two remaining rows to have
        // different seqNo values.
        assertEquals(2, store.table("courseDescriptions").filter { it.get("courseId").asInt == 301 }
            .map { it.get("seqNo").asInt }.distinct().size)
    }

    @Test
    fun aDayWithoutExercisesOpensAndAnUntouchedCourseIsLeftAtOnce() {
        signIn("coach@yoga.test", "secret3")
        val (screen, _) = open(301)
        val exercises = screen.supportFragmentManager.fragments.filterIsInstance<EditExercisesFrag>().single()
        idleUntil { exercises.viewModel.allExerciseList.isNotEmpty() }
        // Only Day 1 of the three has exercises.
        exercises.binding.rcDays.rows()[1].findViewById<View>(R.id.tv_item_day).performClick()
        exercises.binding.imgBtnPost.performClick()
        // This is asserted right after the click with no wait, so finishing has to happen
        // synchronously.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aTextOnlyCourseEditsItsSingleTextInPlace() {
        signIn("coach@yoga.test", "secret3")
        val (screen, page) = open(302)
        val description = page.binding.includeCourseContent.includeCourseDescription
        assertEquals("Slow breathing for beginners", description.etAddText.text.toString())
        description.etAddText.setText("")
        assertFalse(page.binding.imgBtnNext.isEnabled)
        description.etAddText.setText("Slow breathing")
        page.binding.imgBtnNext.performClick()
        idleUntil { screen.findViewById<ViewPager>(R.id.vp_courses).currentItem == 1 }
        assertEquals(listOf("Slow breathing"), descriptions(302))
        assertEquals(3003, store.table("courseDescriptions").single { it.get("courseId").asInt == 302 }.get("id").asInt)
    }

    @Test
    fun aCourseRemovedMeanwhileShowsTheServersMessageAndStays() {
        signIn("coach@yoga.test", "secret3")
        val (screen, page) = open(302)
        store.get("courses", 302).addProperty("status", "Deleted")
        page.binding.imgBtnNext.performClick()
        idleUntil { snackbarText(screen) != null }
        assertEquals("Course 302 not found", snackbarText(screen))
        assertEquals(0, screen.findViewById<ViewPager>(R.id.vp_courses).currentItem)
    }

    @Test
    fun anEarlierDaysUnsavedExerciseStillStopsPost() {
        signIn("coach@yoga.test", "secret3")
        val screen = Robolectric.buildActivity(YutaYogaActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), YutaYogaActivity::class.java)).setup().get()
        val details = screen.supportFragmentManager.fragments.filterIsInstance<CourseDetailsFrag>().single()
        with(details.binding.includeCourseContent) {
            etCourseName.setText("Evening Calm"); etDuration.setText("2"); etPrice.setText("15000")
            includeCourseDescription.etAddText.setText("Relax")
        }
        details.binding.imgBtnNext.performClick()
        idleUntil { screen.findViewById<ViewPager>(R.id.vp_courses).currentItem == 1 }
        val exercises = screen.supportFragmentManager.fragments.filterIsInstance<ExercisesFrag>().single()
        val vm = details.viewModel
        // Day rows are 0-based, so day 0 is the row the view model tracks as "Day 1".
        fun add(day: Int, text: String) {
            exercises.binding.rcDays.rows()[day].findViewById<View>(R.id.tv_item_day).performClick()
            exercises.binding.includeExercise.includeAddText.etExerciseDescription.setText(text)
            exercises.binding.includeExercise.includeAddText.imgBtnSaveText.performClick()
        }
        add(0, "Ten slow breaths")
        exercises.binding.tvSave.performClick()
        // Waits for the view model to record Day 1 as saved before moving on to Day 2.
        idleUntil { vm.exerciseCreatedHash["Day 1"] == true }
        add(1, "Child pose")
        exercises.binding.tvSave.performClick()
        idleUntil { vm.exerciseCreatedHash["Day 2"] == true }
        // Day 1 gets an item it never saves; Day 2 gets one and saves it.
        add(0, "Cat and cow")
        add(1, "Side stretch")
        exercises.binding.tvSave.performClick()
        // The post press waits until checkUnsaveList holds true for Day 2.
        idleUntil { vm.checkUnsaveList["Day 2"] == true }
        exercises.binding.imgBtnPost.performClick()
        assertFalse(screen.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
