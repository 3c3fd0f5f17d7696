/*
 * Drives CourseDetailActivity against the stub server that ServerRule seeds afresh for each test,
 * checking what the screen shows for a course and what its delete leaves in the store. Each test
 * signs in as the coach, opens the activity with a course id, and pumps the main looper until the
 * content layout turns visible. The store is shared with the server, so a row changed before a
 * click is the row the screen's next request meets.
 */
package com.jalroza.shopdoora.courses

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.courseDetail.CourseDetailActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonParser

/**
 * CourseListFragment (Main's course tab, not reachable while ProductListFragment is out) opens the
 * detail with Intent(CourseDetailActivity) and the extra "courseId", as here.
 */
@RunWith(RobolectricTestRunner::class)
class CourseDetailTest {
    @get:Rule
    val server = ServerRule()
    /**
     * Reads through the rule on each use, so it reaches the server that the rule's before()
     * created for the running test.
     */
    private val store get() = server.server.store

    private fun open(courseId: Int) = Robolectric.buildActivity(
        CourseDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), CourseDetailActivity::class.java).putExtra("courseId", courseId)
    ).setup().get()

    @Test
    fun showsTheCourseItsDescriptionsAndContactAndDeletesIt() {
        signIn("coach@yoga.test", "secret3")
        val screen = open(301)
        idleUntil { screen.view<View>(R.id.mainLayoutCD).visibility == View.VISIBLE }
        assertEquals("Morning Flow", screen.view<TextView>(R.id.tv_courseDetailName).text.toString())
        // 10 % off 30,000
        assertEquals("27,000 Ks", screen.view<TextView>(R.id.tv_courseDetailPrice).text.toString())
        // The promo price field shows the undiscounted 30,000, while the price field above it
        // shows the discounted 27,000.
        assertEquals("30,000 Ks", screen.view<TextView>(R.id.tv_courseDetailPromoPrice).text.toString())
        assertEquals("10% off", screen.view<TextView>(R.id.tv_coursePercent).text.toString())
        // rows() lays the list out at 1080 by 4000 so that both description rows are bound before
        // their names are read.
        assertEquals(listOf("Sun salutation", "Standing poses"),
            screen.view<RecyclerView>(R.id.rc_previewCourse).texts(R.id.tv_item_CourseName))
        // Waits again rather than asserting, because the phone field may still be empty when the
        // layout first shows; with only one number, the second phone field stays gone.
        idleUntil { screen.view<TextView>(R.id.tvPhone1).text.toString() == "09450000001" }
        assertEquals(View.GONE, screen.view<View>(R.id.tvPhone2).visibility)

        screen.view<View>(R.id.imgBtn_delete).performClick()
        // Presses the positive button of the newest alert dialog, which is the delete
        // confirmation.
        answerAlert(true)
        // The screen closes 500 ms after the success snackbar.
        idleUntil { advance(500); screen.isFinishing }
        // The deleted course stays in the store, with its status set to Deleted.
        assertEquals("Deleted", store.get("courses", 301).get("status").asString)
    }

    @Test
    fun aFailedDeleteKeepsTheScreenOpenWithTheServersMessage() {
        signIn("coach@yoga.test", "secret3")
        val screen = open(302)
        idleUntil { screen.view<View>(R.id.mainLayoutCD).visibility == View.VISIBLE }
        // The promotion-free course shows only its price.
        assertEquals(View.GONE, screen.view<View>(R.id.tv_courseDetailPromoPrice).visibility)
        // Marking 302 as deleted first makes the server refuse the delete; the screen puts "Failed
        // to delete" before the server's message.
        store.get("courses", 302).addProperty("status", "Deleted")
        screen.view<View>(R.id.imgBtn_delete).performClick()
        answerAlert(true)
        // Also stops waiting on a toast, so a failure reported that way ends the wait and lets the
        // next assertion name it.
        idleUntil { ShadowToast.shownToastCount() > 0 || snackbarText(screen) != null }
        assertEquals("Failed to delete Course 302 not found", snackbarText(screen))
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aCombinedCourseShowsItsPeriodQuantityAndThePartsDescriptions() {
        signIn("coach@yoga.test", "secret3")
        // Course 310 combines 301 and 302, so its description list is 301's two entries followed
        // by 302's one.
        store.insert("courses", JsonParser().parse("""{"id": 310, "applicationConfigId": 3, "name": "Flow and Breath",
            "price": 50000, "promotion": 20, "durationInDays": 5, "combineCourseIds": "301,302", "status": "Published",
            "fromDate": "2026-12-01T00:00:00.000", "toDate": "2026-12-31T00:00:00.000", "quantity": 5, "imgPath": ""}""").asJsonObject)
        val screen = open(310)
        idleUntil { screen.view<View>(R.id.mainLayoutCD).visibility == View.VISIBLE }
        assertEquals("2026-12-01 - 2026-12-31", screen.view<TextView>(R.id.tv_courseDetailPromoPeriod).text.toString())
        assertEquals("5", screen.view<TextView>(R.id.tv_courseDetailQty).text.toString())
        assertEquals(View.GONE, screen.view<View>(R.id.imgBtn_courseEdit).visibility)
        assertEquals(listOf("Sun salutation", "Standing poses", "Slow breathing for beginners"),
            screen.view<RecyclerView>(R.id.rc_previewCourse).texts(R.id.tv_item_CourseName))
    }

    @Test
    fun aDescriptionWithAnEmbedStyleClipLinkStillShows() {
        signIn("coach@yoga.test", "secret3")
        // This player URL is not in the vimeo.com/<id> form that ValidateLink.isVimeoUrl matches,
        // yet both description rows must still show.
        store.get("courseDescriptions", 3001).addProperty("clipUrl", "https://player.vimeo.com/video/76979871")
        val screen = open(301)
        idleUntil { screen.view<View>(R.id.mainLayoutCD).visibility == View.VISIBLE }
        assertEquals(listOf("Sun salutation", "Standing poses"),
            screen.view<RecyclerView>(R.id.rc_previewCourse).texts(R.id.tv_item_CourseName))
    }
}
