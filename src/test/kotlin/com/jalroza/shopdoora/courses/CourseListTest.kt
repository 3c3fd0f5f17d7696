/*
 * Reaches the courses tab the way a signed-in coach does: login, then Welcome, then Main, each
 * activity built from the intent the previous one started. courseList makes that walk and returns
 * the tab's list once both seeded courses are bound; each test then taps a row and checks the
 * intent it starts. Robolectric starts no activity itself, so every hop reads nextStarted and
 * builds the next activity by hand.
 */
package com.jalroza.shopdoora.courses

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.courseDetail.CourseDetailActivity
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditCourseActivity
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.main.yuttayoga.CourseListFragment
import com.jalroza.shopdoora.ui.main.yuttayoga.YutaYogaVpHostFragment
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The YuttaYoga tenant's home is a pager of products and courses (MainActivity.setupYutaHost). */
@RunWith(RobolectricTestRunner::class)
class CourseListTest {
    @get:Rule
    val server = ServerRule()

    /** Signs in as the coach and opens the pager's courses tab; returns its list once the two courses show. */
    private fun courseList(): RecyclerView {
        val welcome = signIn("coach@yoga.test", "secret3")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: android.content.Intent? = null
        // Moves the clock on by one second per pass until Welcome starts the next activity.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        // Main needs a default FirebaseApp, and Robolectric leaves it uninitialised because it
        // creates no content providers.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        idleUntil { main.findViewById<ViewPager>(R.id.vp_yoga_list) != null }
        // Page index 1 of the pager is the courses tab.
        main.findViewById<ViewPager>(R.id.vp_yoga_list).currentItem = 1
        // single() fails the test unless exactly one pager host sits under mainYutaHost.
        val host = main.supportFragmentManager.findFragmentById(R.id.mainYutaHost)!!.childFragmentManager.fragments
            .filterIsInstance<YutaYogaVpHostFragment>().single()
        // Waits until the pager has created the fragment for the courses page.
        idleUntil { host.childFragmentManager.fragments.any { it is CourseListFragment } }
        val courses = host.childFragmentManager.fragments.filterIsInstance<CourseListFragment>().single()
        val list = courses.requireView().findViewById<RecyclerView>(R.id.rvList)
        // The list waits out the search box's 500 ms debounce.
        idleUntil { advance(600); list.adapter?.itemCount == 2 }
        return list
    }

    @Test
    fun theCoursesTabListsTheShopsCoursesAndOpensOne() {
        val list = courseList()
        // Newest first.
        assertEquals(listOf("Breathing Basics", "Morning Flow"), list.texts(R.id.tv_item_yoga_listName))
        // With newest first, row 1 is Morning Flow, course 301.
        list.rows()[1].findViewById<View>(R.id.courseContainer).performClick()
        val opened = nextStarted()!!
        assertEquals(CourseDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(301, opened.getIntExtra("courseId", 0))
    }

    @Test
    fun aCourseRowsMenuEditsThatCourse() {
        val list = courseList()
        list.rows()[1].findViewById<View>(R.id.imgBtnMenu).performClick()
        // The row menu is a popup window, so it is found through the application shadow rather
        // than among the activity's views.
        val menu = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
        menu.contentView.findViewById<View>(R.id.viewEdit).performClick()
        val opened = nextStarted()!!
        assertEquals(EditCourseActivity::class.java.name, opened.component!!.className)
        assertEquals(301, opened.getIntExtra("courseId", 0))
    }
}
