/*
 * Checks the rules the dance course screens enforce before and after talking to the server.
 * newCourseForm fills every field except the description and cover, so each test can supply or
 * leave out those two. The first two tests cover the entry form: when the next button is enabled,
 * the cover and promotion checks, and a server refusal that keeps the form open. The last two work
 * in the editor's lesson view. One deletes and resets a day's exercises, and the other closes the
 * editor while a deleted image's download is held open by a local HTTP host.
 */
package com.jalroza.shopdoora.members

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.dWM.DanceCourseActivity
import com.jalroza.shopdoora.ui.dWM.DanceCourseEditFragment
import com.jalroza.shopdoora.ui.dWM.DanceCourseEntryFragment
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The rules the dance course screens rest on: what a new course needs, what the server refuses, a day's lesson changes. */
@RunWith(RobolectricTestRunner::class)
class DanceCourseRulesTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun newCourseForm(): DanceCourseActivity {
        signIn("dancer@dwm.test", "secret140")
        val screen = openDanceCourse("ADD", 0)
        idleUntil { screen.model.levelList.isNotEmpty() && screen.model.styleList.size == 2 }
        screen.v<EditText>(R.id.etProgramName).setText("Tango Nights")
        screen.v<EditText>(R.id.et_duration).setText("2")
        screen.v<EditText>(R.id.etPrice).setText("10000")
        screen.v<View>(R.id.tvLevelName).performClick()
        // The level dialog's first row.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvSelect).laidOutRows()[0].performClick()
        screen.v<View>(R.id.tvDanceStyle).performClick()
        pickStyles("Salsa")
        return screen
    }

    @Test
    fun aNewCourseNeedsItsFieldsADescriptionACoverAndAPromotionBelow100Percent() {
        val screen = newCourseForm()
        val next = screen.v<View>(R.id.btnNextCourse)
        // Without a description, the next button stays disabled.
        assertFalse(next.isEnabled)
        screen.v<EditText>(R.id.etAddText).setText("Close embrace.")
        assertTrue(next.isEnabled)
        // Clearing the duration disables the button again, so the rule is rechecked on every
        // change.
        screen.v<EditText>(R.id.et_duration).setText("")
        assertFalse(next.isEnabled)
        screen.v<EditText>(R.id.et_duration).setText("2")

        next.performClick()
        // The button is enabled, but a missing cover is caught on tap and reported in a snackbar.
        idleUntil { snackbar(screen) == "Need to select Course Cover Photo!" }

        screen.v<View>(R.id.ivTempCover).performClick()
        pickImage(screen)
        screen.v<View>(R.id.switchPromotion).performClick()
        // 150 percent is out of range, so the field shows an error and no course is sent.
        screen.v<EditText>(R.id.etPromotion).setText("150")
        next.performClick()
        assertEquals("Invalid promotion", screen.v<TextInputLayout>(R.id.txtInputPromotion).error)
        assertTrue(store.table("courses").none { it.get("name").asString == "Tango Nights" })
    }

    @Test
    fun aStyleTheServerNoLongerHasIsRefusedAndTheFormStays() {
        val screen = newCourseForm()
        screen.v<EditText>(R.id.etAddText).setText("Close embrace.")
        screen.v<View>(R.id.ivTempCover).performClick()
        pickImage(screen)
        // Salsa is style 1401. Removing it after it was picked makes the save refer to a style the
        // server no longer has.
        store.delete("danceStyles", 1401)
        screen.v<View>(R.id.btnNextCourse).performClick()
        // The refusal appears in a snackbar that names the missing style.
        idleUntil { snackbar(screen) == "Dance style 1401 not found" }
        assertTrue(screen.shown is DanceCourseEntryFragment)
        assertTrue(store.table("courses").none { it.get("name").asString == "Tango Nights" })
    }

    @Test
    fun aDeletedExerciseLeavesTheDayOnSaveAndResetDropsUnsavedOnes() {
        signIn("dancer@dwm.test", "secret140")
        val screen = openDanceCourse("EDIT", 1401)
        idleUntil { screen.shown is DanceCourseEditFragment && screen.v<EditText>(R.id.etPrice).text.toString() == "30000" }
        // Switches the editor to the lesson view, which loads the two days.
        screen.v<View>(R.id.toggleLesson).performClick()
        idleUntil { screen.model.allExerciseList.size == 2 }
        val exercises = screen.v<RecyclerView>(R.id.rc_exercise)
        val save = screen.v<View>(R.id.tvSave)
        // Nothing has changed yet, so save is disabled.
        assertFalse(save.isEnabled)

        // Row 1 is the day's second item, stored as exerciseData 1402.
        exercises.rowAt(1).findViewById<View>(R.id.imgBtn_videoDelete).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        idleUntil { advance(50); snackbar(screen) == "Successfully saved" } // the clock moves, so a snackbar still on screen can leave
        idleUntil { screen.model.allExerciseList.size == 2 }
        assertEquals(null, store.find("exerciseData", 1402))
        // The day's other item, 1401, is kept.
        assertEquals("Basic step, 8 counts", store.get("exerciseData", 1401).get("data").asString)

        screen.v<android.widget.RadioButton>(R.id.rbText).isChecked = true
        screen.v<EditText>(R.id.et_exerciseDescription).setText("Ocho")
        screen.v<View>(R.id.imgBtn_saveText).performClick()
        // The unsaved text item enables reset.
        assertTrue(screen.v<View>(R.id.tvReset).isEnabled)
        screen.v<View>(R.id.tvReset).performClick()
        answerAlert(true)
        // After the confirmed reset, the first day again holds only its one saved item.
        idleUntil { screen.model.allExerciseList.size == 2 && screen.model.allExerciseList[0].exerciseData.size == 1 }
        assertFalse(screen.v<View>(R.id.tvSave).isEnabled)
        assertEquals(1, store.table("exerciseData").count { it.get("exerciseId").asInt == 1401 })
    }

    @Test
    fun theEditorClosedWhileASavedDaysImageStillDownloadsLeavesTheAppRunning() {
        // Day 1 holds a stored image whose host answers slowly.
        val answer = CountDownLatch(1)
        val answered = CountDownLatch(1)
        // Port 0 lets the system pick a free port, which is read back from host.address.
        val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/step.jpg") { exchange ->
                answer.await(20, TimeUnit.SECONDS)
                // Status 200 with a body length of exactly four bytes, matching the write below.
                exchange.sendResponseHeaders(200, 4)
                exchange.responseBody.use { it.write(byteArrayOf(1, 2, 3, 4)) }
                answered.countDown()
            }
            start()
        }
        // An image item on day 1 (exercise 1401), placed after the existing items and pointing at
        // the slow host.
        val image = store.insert("exerciseData", JsonObject().apply {
            addProperty("courseId", 1401); addProperty("exerciseId", 1401); addProperty("type", "Image")
            addProperty("data", "http://127.0.0.1:${host.address.port}/step.jpg"); addProperty("seqNo", 2)
            addProperty("clipId", 0)
        })
        // The image id is set to the id the store assigned on insert.
        image.addProperty("imageId", image.get("id").asInt)
        try {
            signIn("dancer@dwm.test", "secret140")
            // Built directly rather than through openDanceCourse, so the controller stays
            // available to drive pause, stop and destroy later.
            val course = Robolectric.buildActivity(DanceCourseActivity::class.java,
                Intent(ApplicationProvider.getApplicationContext(), DanceCourseActivity::class.java)
                    .putExtra("courseId", 1401).putExtra("mode", "EDIT")).setup()
            val screen = course.get()
            idleUntil { screen.shown is DanceCourseEditFragment && screen.v<EditText>(R.id.etPrice).text.toString() == "30000" }
            screen.v<View>(R.id.toggleLesson).performClick()
            idleUntil { screen.model.allExerciseList.size == 2 }

            // The image is deleted and the day saved; the editor is closed before the image's download ends.
            screen.v<RecyclerView>(R.id.rc_exercise).rowAt(2).findViewById<View>(R.id.imgBtn_imageDelete).performClick()
            screen.v<View>(R.id.tvSave).performClick()
            // The image row is gone from the store once the save completes.
            idleUntil { store.find("exerciseData", image.get("id").asInt) == null }
            screen.v<View>(R.id.imgBtnBack).performClick()
            answerAlert(true)
            idleUntil { screen.isFinishing }
            // Runs the remaining lifecycle so the activity is fully destroyed before the reply
            // arrives.
            course.pause().stop().destroy()
            // The image arrives now, with the editor gone: the app stays up.
            answer.countDown()
            answered.await(20, TimeUnit.SECONDS)
            // Steps the clock and sleeps so any work triggered by the late reply runs before the
            // test ends.
            repeat(20) { advance(10); Thread.sleep(10) }
        } finally {
            // Releases the handler even when the test fails early, then stops the host at once.
            answer.countDown()
            host.stop(0)
        }
    }
}
