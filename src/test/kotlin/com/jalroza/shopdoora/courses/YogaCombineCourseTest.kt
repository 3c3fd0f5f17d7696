/*
 * Builds a combined course in YuttaYogaCombineActivity against the seeded server: courses are
 * picked one at a time from a picker page, then name, price, period and quantity are set and
 * saved. The activity swaps pages inside mainFragmentHost, and page() reads whichever page is
 * current, so pick can wait for AddCourseFragment and then for the return to
 * CombineCourseFragment. The original-price figures follow from Morning Flow at 30,000 and
 * Breathing Basics at 20,000. Results are checked in the shared store and in the screen's error
 * and snackbar texts.
 */
package com.jalroza.shopdoora.courses

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.yutaYoga.combine.YuttaYogaCombineActivity
import com.jalroza.shopdoora.ui.yutaYoga.combine.fragment.AddCourseFragment
import com.jalroza.shopdoora.ui.yutaYoga.combine.fragment.CombineCourseFragment
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * CourseListFragment's add dialog ("Combine course") starts YuttaYogaCombineActivity with a bare
 * intent, as here: picked courses are sold together at a lower price for a period.
 */
@RunWith(RobolectricTestRunner::class)
class YogaCombineCourseTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open() = Robolectric.buildActivity(
        YuttaYogaCombineActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), YuttaYogaCombineActivity::class.java)
    ).setup().get()

    /**
     * The first child fragment of the navigation host is the page on screen.
     */
    private fun YuttaYogaCombineActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.mainFragmentHost)!!.childFragmentManager.fragments.first()

    /** Opens the picker from the upload slot and picks the named course. */
    private fun YuttaYogaCombineActivity.pick(name: String) {
        val slots = view<RecyclerView>(R.id.rec_combine).rows()
        // The last slot of the picked-course list is the upload slot, which opens the picker.
        slots.last().findViewById<View>(R.id.layoutUpload).performClick()
        // Waits for both the page swap and the picker's first loaded rows.
        idleUntil { page() is AddCourseFragment && view<RecyclerView>(R.id.rvList).adapter?.itemCount ?: 0 > 0 }
        // The row's menu button is what picks the course on this page.
        view<RecyclerView>(R.id.rvList).rows()
            .first { it.findViewById<android.widget.TextView>(R.id.tv_item_yoga_listName).text.toString() == name }
            .findViewById<View>(R.id.imgBtnMenu).performClick()
        idleUntil { page() is CombineCourseFragment }
    }

    private fun pickDate(textId: Int, screen: YuttaYogaCombineActivity, day: Int) {
        screen.view<View>(textId).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so 11 is December 2026.
        dialog.updateDate(2026, 11, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work that the date selection posted before the next step reads the fields.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun twoPickedCoursesAreSavedAsOneCombinedCourse() {
        signIn("coach@yoga.test", "secret3")
        val screen = open()
        screen.pick("Morning Flow")
        screen.pick("Breathing Basics")
        // 30,000 plus 20,000 for the two picks.
        assertEquals("Ks 50,000", screen.view<android.widget.TextView>(R.id.txtOriginalPrice).text.toString())
        screen.view<android.widget.EditText>(R.id.et_courseName).setText("Flow and Breath")
        screen.view<android.widget.EditText>(R.id.et_price).setText("40000")
        pickDate(R.id.txt_from_date, screen, 1)
        pickDate(R.id.txt_toDate, screen, 31)
        // Turning the limit on and pressing plus once gives the stored quantity of 2.
        screen.view<View>(R.id.switch_limit).performClick()
        screen.view<View>(R.id.imgPlus).performClick()
        screen.view<View>(R.id.btn_save).performClick()
        idleUntil { screen.isFinishing }
        val row = store.table("courses").single { it.get("name").asString == "Flow and Breath" }
        // The ids are joined with a comma in pick order.
        assertEquals("301,302", row.get("combineCourseIds").asString)
        // The row keeps the summed price and stores the discount separately: 50,000 minus the
        // entered 40,000 gives an amountOff of 10,000.
        assertEquals(50000, row.get("price").asInt)
        assertEquals(10000, row.get("amountOff").asInt)
        assertEquals(2, row.get("quantity").asInt)
        assertEquals("2026-12-01T00:00:00.000", row.get("fromDate").asString)
    }

    @Test
    fun searchingAfterAFailedLoadKeepsThePickerOpen() {
        signIn("coach@yoga.test", "secret3")
        val screen = open()
        // Changing the coach's token in the store after the screen opens makes the picker's load
        // fail, shown as the toast awaited below.
        store.table("users").first { it.get("email")?.asString == "coach@yoga.test" }.addProperty("token", "expired")
        screen.view<RecyclerView>(R.id.rec_combine).rows().last().findViewById<View>(R.id.layoutUpload).performClick()
        idleUntil { screen.page() is AddCourseFragment && ShadowToast.getTextOfLatestToast() == "Something wrong" }
        // Typing in the search box after that failure must leave the picker page in place.
        screen.page().requireView().findViewById<android.widget.EditText>(R.id.et_courseName).setText("Flow")
        ShadowLooper.idleMainLooper()
        assertTrue(screen.page() is AddCourseFragment)
    }

    @Test
    fun oneCourseOrAPriceAboveTheSumIsNotSaved() {
        signIn("coach@yoga.test", "secret3")
        val screen = open()
        // Counted first, so the end can show that neither refused save added a course row.
        val before = store.table("courses").size
        screen.pick("Morning Flow")
        screen.view<android.widget.EditText>(R.id.et_courseName).setText("Just one")
        screen.view<android.widget.EditText>(R.id.et_price).setText("20000")
        screen.view<View>(R.id.btn_save).performClick()
        ShadowLooper.idleMainLooper()
        // A single picked course is refused with a snackbar, read after just one looper pass.
        assertEquals("Choose at least two courses", snackbarText(screen))
        screen.pick("Breathing Basics")
        // 60,000 is above the 50,000 that the two picks add up to, so the price field shows an
        // error.
        screen.view<android.widget.EditText>(R.id.et_price).setText("60000")
        screen.view<View>(R.id.btn_save).performClick()
        assertEquals("Price must be below the original price",
            screen.view<com.google.android.material.textfield.TextInputLayout>(R.id.til_price).error)
        // Removing a picked course takes its price out of the original price.
        screen.view<RecyclerView>(R.id.rec_combine).rows()[0].findViewById<View>(R.id.ivImageDelete).performClick()
        // Removing row 0, Morning Flow, leaves Breathing Basics' 20,000.
        assertEquals("Ks 20,000", screen.view<android.widget.TextView>(R.id.txtOriginalPrice).text.toString())
        assertFalse(screen.isFinishing)
        assertEquals(before, store.table("courses").size)
    }
}
