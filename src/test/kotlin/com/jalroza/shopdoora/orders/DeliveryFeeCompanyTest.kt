/*
 * Drives the delivery company screens of DeliveryActivity: the company list, the edit and add
 * screen, and the detail screen with its delete and logo. companyList signs in, opens the company
 * list and waits for its two rows, and editCityRider builds on it by opening the edit screen for
 * the row at position 1, the company stored with id 2. Each started screen is built by Robolectric
 * from the intent that nextStarted returns, so the click that starts it has to come before the
 * build. Results are checked both on screen and in the store's tables.
 */
package com.jalroza.shopdoora.orders

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.MotionEvent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.delivery.DeliveryActivity
import com.jalroza.shopdoora.ui.common.CityTownActivity
import com.jalroza.shopdoora.ui.delivery.DeliveryTypeEditActivity
import com.jalroza.shopdoora.ui.deliveryDetail.DeliveryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** ProfileFragment opens DeliveryActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class DeliveryFeeCompanyTest {
    /**
     * As a JUnit rule, server is applied around each test; store is a getter, so it is read from
     * the rule every time it is used.
     */
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    /**
     * The return type is non-null, so this throws if the activity has no rvDeliveryType view.
     */
    private fun companies(a: Activity): RecyclerView = a.findViewById(R.id.rvDeliveryType)

    /** The row of adapter position [pos], scrolled into view (the list's rows are screen-high). */
    private fun rowAt(list: RecyclerView, pos: Int): View {
        // row(list, 0) is called both before and after the scroll. The match below is by adapter
        // position because, after scrolling, the child at index 0 need not be position pos.
        row(list, 0)
        list.scrollToPosition(pos)
        row(list, 0)
        // first throws NoSuchElementException when no attached child has position pos.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == pos }
    }

    /** A finger's tap on [v]: scrolled into view as a user would, then touched where it shows on the screen. */
    private fun tap(a: Activity, v: View) {
        // With immediate set to true, the parents scroll the whole view into sight at once, so the
        // location read next is where the view now shows.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        advance(100)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // The touch point is the centre of the view in window coordinates. A 200 by 60 view placed
        // at (40, 300) is touched at (140.0, 330.0).
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val screen = a.window.decorView
        // A point past the decor view's size would hit nothing, so the test fails here instead of
        // sending a touch that misses.
        assertTrue("($x, $y) is off the screen", x < screen.width && y < screen.height)
        // DOWN then UP at one point, with zero times, make a tap routed through the decor view's
        // touch dispatch. Unlike performClick, the view must really be under that point.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        advance(100)
    }

    private fun companyList(): Activity {
        signIn("seller@shop.test", "secret1")
        val home = Robolectric.buildActivity(DeliveryActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btnDeliveryType).performClick()
        // Tests that take row position 1 expect it to be the company stored with id 2, as their
        // store asserts show.
        waitFor { companies(home).adapter?.itemCount == 2 }
        return home
    }

    private fun editCityRider(): DeliveryTypeEditActivity {
        val home = companyList()
        rowAt(companies(home), 1).findViewById<View>(R.id.ivEdit).performClick()
        // The edit screen is built from the intent that the row's edit icon started.
        val edit = Robolectric.buildActivity(DeliveryTypeEditActivity::class.java, nextStarted()).setup().get()
        // Returns only once the form shows the company's stored name, so the test's later setText
        // calls come after the load.
        waitFor { edit.findViewById<EditText>(R.id.etName).text.toString() == "City Rider" }
        return edit
    }

    @Test
    fun editsACompanyFromTheList() {
        val edit = editCityRider()
        assertEquals("Yangon", edit.findViewById<TextView>(R.id.tvCity).text.toString())
        edit.findViewById<EditText>(R.id.etName).setText("City Rider Express")
        edit.findViewById<EditText>(R.id.etPhone).setText("09450000099")
        edit.findViewById<View>(R.id.btnSave).performClick()
        waitFor { edit.isFinishing }
        // The save reaches the store as an update of id 2, the row opened at position 1.
        val row = store.get("deliveryServices", 2)
        assertEquals("City Rider Express", row.get("name").asString)
        assertEquals("09450000099", row.get("phNo").asString)
    }

    @Test
    fun aNameAnotherCompanyHasIsRefusedWithTheServersMessage() {
        val edit = editCityRider()
        edit.findViewById<EditText>(R.id.etName).setText("Royal Express")
        edit.findViewById<View>(R.id.btnSave).performClick()
        // The refusal text comes from the server. The form stays open and the stored name is
        // unchanged.
        waitFor { snackText(edit) == "Royal Express already exists" }
        assertFalse(edit.isFinishing)
        assertEquals("City Rider", store.get("deliveryServices", 2).get("name").asString)
    }

    @Test
    fun aNewCompanyNeedsItsPhotoFirst() {
        val home = companyList()
        home.findViewById<View>(R.id.btnAdd).performClick()
        val add = Robolectric.buildActivity(DeliveryTypeEditActivity::class.java, nextStarted()).setup().get()
        add.findViewById<EditText>(R.id.etName).setText("Fast Van")
        add.findViewById<View>(R.id.btnSave).performClick()
        // No photo was picked, so saving stops with this message and the table keeps its two rows.
        waitFor { snackText(add) == "Please add photo" }
        assertEquals(2, store.table("deliveryServices").size)
    }

    @Test
    fun deletingACompanyFromItsDetailDropsItsRates() {
        val home = companyList()
        rowAt(companies(home), 1).findViewById<View>(R.id.rootDeliveryTypeList).performClick()
        val detail = Robolectric.buildActivity(DeliveryDetailActivity::class.java, nextStarted()).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_delivery_detailName).text.toString() == "City Rider" }
        detail.findViewById<View>(R.id.imgBtn_delete).performClick()
        // The delete asks for confirmation in a dialog, and its confirm button is found on the
        // latest dialog Robolectric has shadowed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // advance runs inside the condition, so time moves on between checks until the detail
        // screen finishes.
        waitFor { advance(100); detail.isFinishing }
        assertEquals(listOf(1), store.table("deliveryServices").map { it.get("id").asInt })
        // The rate table is expected to be empty after the delete, not just smaller.
        assertEquals(0, store.table("mainCityRates").size)
    }

    @Test
    fun aNewCompanysCityIsChosenWithAFingerTap() {
        val home = companyList()
        home.findViewById<View>(R.id.btnAdd).performClick()
        val add = Robolectric.buildActivity(DeliveryTypeEditActivity::class.java, nextStarted()).setup().get()
        // tap goes through real touch dispatch, so this fails if tvCity is covered or off screen.
        tap(add, add.findViewById(R.id.tvCity))
        assertEquals(CityTownActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** A company's row opens its detail, which loads the company's logo (City Rider's is blue) from the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the logo's pixels are read
    fun aCompanysDetailLoadsItsLogo() {
        val home = companyList()
        rowAt(companies(home), 1).findViewById<View>(R.id.rootDeliveryTypeList).performClick()
        val detail = Robolectric.buildActivity(DeliveryDetailActivity::class.java, nextStarted()).setup().get()
        val logo = detail.findViewById<ImageView>(R.id.iv_deliveryDetail_logo)
        // as? gives null while the image view holds a non-bitmap drawable, so the condition stays
        // false instead of throwing. For a 100 by 100 logo the pixel read is (50, 50).
        waitFor { (logo.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.rgb(30, 90, 200) }
        assertEquals("City Rider", detail.findViewById<TextView>(R.id.tv_delivery_detailName).text.toString())
    }
}
