/*
 * Robolectric tests for the newspaper list. Each test signs in, then reaches NewsPaperFragment in
 * one of two ways: open() hosts it alone in a plain AppCompatActivity, or the main screen's
 * newspaper tab shows it. The tests check the list on screen and the newspapers table in
 * ServerRule's store after listing, publishing, refusing and deleting. open() sets the host field
 * that later steps read, so it runs first in every test that touches host.
 */
package com.jalroza.shopdoora.main

import android.app.Application
import android.app.DatePickerDialog
import android.os.Looper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.main.nhl.newspaper.NewsPaperFragment
import com.jalroza.shopdoora.ui.main.nhl.newspaper.createNews.CreateNewsPaperActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** NHL's newspapers: Main's newspaper tab (nav_nhl_main), and the fragment hosted on its own. */
@RunWith(RobolectricTestRunner::class)
class NewsPaperTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set only by open(); tests that never call open() must not read it.
     */
    private lateinit var host: ActivityController<AppCompatActivity>

    private fun open(): RecyclerView {
        signIn("editor@nhl.test", "secret2")
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        host.setup()
        // commitNow attaches the fragment at once, so its list view can be found on the next line.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, NewsPaperFragment()).commitNow()
        return host.get().view(R.id.recNewsList)
    }

    private fun titles(list: RecyclerView): List<String> {
        // A zero spec is UNSPECIFIED, so the list sizes itself freely, and the layout then gives
        // it a 1080 by 1920 frame. childCount holds only the rows attached in that frame, so a
        // list taller than the frame would report fewer titles than its adapter holds.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtTitle).text.toString() }
    }

    /**
     * Counts only rows whose applicationConfigId is 2. publishWithoutDateIsRefused expects two
     * such rows before anything is published.
     */
    private fun rows() = server.server.store.table("newspapers").filter { it.get("applicationConfigId").asInt == 2 }

    @Test
    fun newspaperIsPublishedAndListed() {
        val list = open()
        idleUntil { titles(list).size == 2 }
        assertEquals(listOf("Weekend Edition", "Morning Edition"), titles(list)) // the shop's own, newest first

        host.get().view<View>(R.id.fabAddBtn).performClick()
        // The intent the add button fired. It is fed into buildActivity below, so the create
        // screen gets the same extras the fragment sent.
        val started = nextStarted()!!
        assertEquals(CreateNewsPaperActivity::class.java.name, started.component!!.className)
        val create = Robolectric.buildActivity(CreateNewsPaperActivity::class.java, started).setup().get()
        create.view<EditText>(R.id.etTitle).setText("Evening Edition")
        create.view<EditText>(R.id.etNews_viewLink).setText("https://news.example/evening.pdf")
        create.view<EditText>(R.id.etNews_downloadLink).setText("https://news.example/evening-dl.pdf")
        create.view<View>(R.id.imgSelectDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at zero, so month index 11 is the twelfth month, which is
            // why the stored value further down reads 12.
            updateDate(2026, 11, 14)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle() // the dialog hands the date on through the main looper
        create.view<View>(R.id.btnPublish).performClick()
        // Publishing goes through the server before the screen closes, so the stored row is only
        // read once the activity is finishing.
        idleUntil { create.isFinishing }
        // The picked day is stored with a midnight time part.
        assertEquals("2026-12-14T00:00:00", rows().first { it.get("title").asString == "Evening Edition" }.get("publishedDate").asString)

        host.pause().resume() // back on the list
        // The wait for three rows relies on the list fetching again when the host resumes.
        idleUntil { titles(list).size == 3 }
        assertEquals("Evening Edition", titles(list)[0])
    }

    @Test
    fun theNewspaperTabShowsItsRowsOnScreen() {
        val welcome = signIn("editor@nhl.test", "secret2")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        // Each poll moves the clock on by 1000 ms until the welcome screen starts its next
        // activity, and keeps that intent for MainActivity.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        // A default FirebaseApp is in place before MainActivity is created.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Application>())
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuNewsPaper
        // findViewById with ?. because the tab's view may not exist yet right after the tab is
        // selected.
        idleUntil { main.findViewById<RecyclerView>(R.id.recNewsList)?.adapter?.itemCount == 2 }
        val row = main.view<RecyclerView>(R.id.recNewsList).getChildAt(0)
        // A true getGlobalVisibleRect shows the row was laid out inside the activity's window, not
        // just bound by the adapter.
        assertTrue("the first row is on screen", row != null && row.getGlobalVisibleRect(Rect()))
        assertEquals("Weekend Edition", row.findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    @Test
    fun publishWithoutDateIsRefused() {
        open()
        val create = Robolectric.buildActivity(CreateNewsPaperActivity::class.java).setup().get()
        create.view<EditText>(R.id.etTitle).setText("No date")
        create.view<EditText>(R.id.etNews_viewLink).setText("https://news.example/x.pdf")
        create.view<EditText>(R.id.etNews_downloadLink).setText("https://news.example/x.pdf")
        // The button is clicked without opening the date picker, so no date is set.
        create.view<View>(R.id.btnPublish).performClick()
        // Both checks run straight after the click, with no waiting, so a refused publish must
        // show its error at once and send nothing.
        assertEquals(View.VISIBLE, create.view<View>(R.id.txtDateError).visibility)
        assertEquals(2, rows().size)
    }

    @Test
    fun selectedNewspapersAreDeleted() {
        val list = open()
        idleUntil { titles(list).size == 2 }
        // A long click starts selection. Child 1 is the second row in newest-first order.
        list.getChildAt(1).performLongClick() // "Morning Edition"
        assertEquals("1 Selected", host.get().view<TextView>(R.id.tvSelectCount).text.toString())
        host.get().view<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both conditions are needed: the server row must be gone and the list must have redrawn
        // without it.
        idleUntil { rows().size == 1 && titles(list) == listOf("Weekend Edition") }
        assertEquals("Weekend Edition", rows()[0].get("title").asString)
    }
}
