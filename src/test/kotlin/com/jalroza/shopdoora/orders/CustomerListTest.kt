/*
 * Covers CustomersActivity and the CustomerProfileActivity its rows open, against the test
 * server's seeded shop of two customers. customerList signs in, builds the screen and waits for
 * the two rows. openFirstProfile taps the first row, builds the profile from the started intent
 * and waits for its order total to show. Lists are found by walking the view tree, and customers
 * picks the first RecyclerView holding rows, so the answer depends on which lists have loaded at
 * that moment. Two tests change the setup before the screen opens: one adds customers to the
 * store, the other points the app at an address where nothing listens.
 */
package com.jalroza.shopdoora.orders

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity
import com.jalroza.shopdoora.ui.customers.CustomersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** ProfileFragment opens CustomersActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class CustomerListTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Collects every RecyclerView under v, depth first; nested lists inside a RecyclerView are not
     * searched.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> listOf()
    }

    private fun customers(a: Activity) = customers(a.window.decorView)

    /**
     * Returns the first list under v with at least one row, or null; a list without an adapter
     * counts as empty.
     */
    private fun customers(v: View) = lists(v).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }

    private fun customerList(): CustomersActivity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        // Each check advances the clock 100 ms; the seeded shop has exactly two customers.
        waitOn(screen) { advance(100); customers(screen)?.adapter?.itemCount == 2 }
        return screen
    }

    private fun openFirstProfile(screen: CustomersActivity): CustomerProfileActivity {
        row(customers(screen)!!, 0).performClick()
        val profile = Robolectric.buildActivity(CustomerProfileActivity::class.java, nextStarted()).setup().get()
        // The profile counts as loaded once its order total is visible.
        waitOn(profile) { advance(100); profile.findViewById<TextView>(R.id.totalOrder)?.visibility == View.VISIBLE }
        return profile
    }

    @Test
    fun listsTheCustomersAndOpensAProfileWithItsOrders() {
        val screen = customerList()
        // The header shows the customer count in brackets.
        assertEquals("Customers (2)", screen.findViewById<TextView>(R.id.tv_customerCount).text.toString())
        assertEquals("Mya Buyer", row(customers(screen)!!, 0).findViewById<TextView>(R.id.tv_customerName).text.toString())
        val profile = openFirstProfile(screen)
        assertEquals("Mya Buyer", profile.findViewById<TextView>(R.id.tv_customerName).text.toString())
        assertEquals("09450000001", profile.findViewById<TextView>(R.id.tv_customer_phone).text.toString())
    }

    @Test
    fun theFilterSheetNamesTheChosenCustomers() {
        val screen = customerList()
        screen.findViewById<View>(R.id.tv_customerFilter).performClick()
        // The filter sheet is a dialog, and its radio button exists only once the sheet's view is
        // built.
        waitOn(screen) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rbLastOrder) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val choice = sheet.findViewById<android.widget.RadioButton>(R.id.rbLastOrder)
        choice.performClick()
        sheet.findViewById<View>(R.id.tvOkay).performClick()
        // Confirming copies the chosen option's label onto the filter field.
        assertEquals(choice.text.toString(), screen.findViewById<TextView>(R.id.tv_customerFilter).text.toString())
    }

    @Test
    fun theProfilesOrderHistoryOpens() {
        val profile = openFirstProfile(customerList())
        profile.findViewById<View>(R.id.btnCustomerPointHistory).performClick()
        // the history list sits in its pull-to-refresh frame, which the profile page has not
        waitOn(profile) { advance(100); (profile.findViewById<ViewGroup>(R.id.swipeToRefresh)?.let { customers(it) }?.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun afterAPullToRefreshATappedOrderOpensWithTheListsOrderIds() {
        val profile = openFirstProfile(customerList())
        profile.findViewById<View>(R.id.btnCustomerPointHistory).performClick()
        // Looks the frame up on each call, so the checks below see whatever view holds that id at
        // the time.
        val frame = { profile.findViewById<ViewGroup>(R.id.swipeToRefresh) }
        waitOn(profile) { advance(100); (frame()?.let { customers(it) }?.adapter?.itemCount ?: 0) > 0 }
        val orders = customers(frame())!!
        row(orders, 0)
        // A drag straight down from y 0 to 900 px at x 10, fed to the refresh layout's own
        // onTouchEvent, starts a refresh.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> frame().onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0)) }
        assertTrue((frame() as RecyclerRefreshLayout).isRefreshing)
        waitOn(profile) { advance(100); !(frame() as RecyclerRefreshLayout).isRefreshing }
        row(orders, 0).performClick()
        // The tapped order's intent carries the list's order ids, so after the refresh their count
        // must equal the list's row count.
        val ids = nextStarted()!!.getSerializableExtra("orderIDs") as List<*>
        assertEquals(orders.adapter!!.itemCount, ids.size)
    }

    @Test
    fun theSearchResultsLoadTheirNextPageAtTheEnd() {
        // twelve customers of the shop who joined this year: the search by join date finds them on two pages
        (1..12).forEach { i ->
            server.server.store.insert("customers", com.google.gson.JsonObject().apply {
                addProperty("name", "Joined $i"); addProperty("phoneNo", "0945100%04d".format(i)); addProperty("email", "")
                addProperty("url", ""); addProperty("applicationConfigId", 1); addProperty("joinDate", "2026-01-%02dT09:00:00.000".format(i))
                addProperty("lastActiveDate", "2026-12-01T09:00:00.000"); addProperty("updatedDate", "2026-12-01T09:00:00.000")
            })
        }
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        waitOn(screen) { advance(100); customers(screen) != null }
        screen.findViewById<View>(R.id.tv_toJoinDate).performClick() // the picker opens on today
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The clock advances so the chosen end date reaches the screen before the search.
        advance(100)
        screen.findViewById<View>(R.id.btn_filterSearch).performClick()
        val host = screen.supportFragmentManager.findFragmentById(R.id.navHostCustomer)!!
        val results = { host.childFragmentManager.fragments.firstOrNull { it is com.jalroza.shopdoora.ui.customers.fragments.CustomerSearchFragment }
            ?.view?.findViewById<RecyclerView>(R.id.rc_customerList) }
        // The first page of results holds 10 of the 12.
        waitOn(screen) { advance(100); results()?.adapter?.itemCount == 10 }
        val list = results()!!
        // the seller drags the list up to its end
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 400)
        // Six upward drags from y 390 to 10, each a down, three moves and an up spaced 500 ms
        // apart, with drag n starting at n × 5,000 ms; drag 2, for example, runs from 10,000 to
        // 12,000 ms.
        repeat(6) { n ->
            val t = n * 5000L
            listOf(MotionEvent.ACTION_DOWN to 390f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f)
                .forEachIndexed { i, (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500L, action, 100f, y, 0)) }
        }
        // Reaching the end loads the next page, which brings the list to all 12.
        waitOn(screen) { advance(100); results()?.adapter?.itemCount == 12 }
    }

    @Test
    fun theLevelPickerOpensWhenTheLevelsCouldNotLoad() {
        signIn("seller@shop.test", "secret1")
        System.setProperty("shopdoora.server", "http://127.0.0.1:9") // nothing listens there: every request fails
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        advance(1_000)
        // With every request failing, tapping the level selector still shows a popup window.
        screen.findViewById<View>(R.id.linearDown).performClick()
        assertTrue(org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.isShowing)
    }
}
