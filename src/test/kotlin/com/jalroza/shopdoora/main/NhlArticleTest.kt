/*
 * Robolectric test of the main screen's article tab. openMain() goes through sign-in and the
 * welcome screen to build MainActivity and store it in main. The test then reads the recent and
 * popular lists and runs a search. titles() lays the outer list out and walks it depth first,
 * laying out each nested RecyclerView as it meets it, so the titles held in inner lists are read
 * too. The search checks depend on moving the clock past the text-settle delay before the results
 * list is read.
 */
package com.jalroza.shopdoora.main

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** NHL's article tab (Main's home for the NHL app): recent and popular lists, and the search. */
@RunWith(RobolectricTestRunner::class)
class NhlArticleTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by openMain(); the test reads every view through it.
     */
    private lateinit var main: MainActivity

    private fun openMain() {
        val welcome = signIn("editor@nhl.test", "secret2")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        // Each poll moves the clock on by 1000 ms until the welcome screen starts MainActivity,
        // and keeps that intent.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Application>())
        main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
    }

    /** The article titles a laid-out list shows, nested lists included. */
    private fun titles(list: RecyclerView): List<String> {
        // EXACTLY 1080 wide and AT_MOST 20000 high, so lists much taller than a phone screen still
        // attach every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20_000)
        val found = mutableListOf<String>()
        fun walk(v: View) {
            // Only views with id txt_child_title count, in depth-first order, so the result keeps
            // the on-screen order across nested lists.
            if (v is TextView && v.id == R.id.txt_child_title) found += v.text.toString()
            // Inner lists attach no children until they are measured and laid out, so this runs
            // before the walk goes into them. The identity check skips the outer list, which is
            // already laid out.
            if (v is RecyclerView && v !== list) { v.measure(0, 0); v.layout(0, 0, 1080, 20_000) }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(list)
        return found
    }

    @Test
    fun articlesOfTheShopAreListedAndTheSearchNarrowsThem() {
        openMain()
        var recent: RecyclerView? = null
        // The outer adapter reports two items while three titles come out below, because titles()
        // also reads the nested lists.
        idleUntil { main.findViewById<RecyclerView>(R.id.rc_RecentArticles)?.also { recent = it }?.adapter?.itemCount == 2 }
        // newest first; the other app's article is not there, drafts are
        assertEquals(listOf("Healthy Snacks at Work", "Sleep Well Tonight", "Healthy Breakfast Ideas"), titles(recent!!))
        val popular = main.view<RecyclerView>(R.id.rc_popularArticles)
        idleUntil { popular.adapter?.itemCount == 2 } // the published ones

        main.view<EditText>(R.id.etArticleSearch).setText("healthy")
        // Moving the clock on is what lets the deferred search run after the click.
        main.view<View>(R.id.imgArticleSearch).performClick()
        advance(600) // the search waits for the text to settle
        val found = main.view<RecyclerView>(R.id.rc_searchArticles)
        idleUntil { found.adapter?.itemCount == 2 }
        assertEquals(listOf("Healthy Snacks at Work", "Healthy Breakfast Ideas"), titles(found))
        // The count text matches the two titles found, and the recent list is hidden while results
        // show.
        assertEquals("2 results", main.view<TextView>(R.id.txt_Search).text.toString())
        assertEquals(View.GONE, recent!!.visibility)

        // back to the lists; a blank search is refused on the field
        main.view<View>(R.id.imgBtnBack).performClick()
        // Going back makes the recent list visible again.
        assertEquals(View.VISIBLE, recent!!.visibility)
        main.view<View>(R.id.imgArticleSearch).performClick()
        // With the field left filled from the earlier search, this click only errors because going
        // back is expected to clear the text.
        assertEquals("Fill Article Name", main.view<EditText>(R.id.etArticleSearch).error.toString())
        assertEquals(View.GONE, main.view<View>(R.id.includeSearch).visibility)
    }
}
