/*
 * Exercises the date filters of CustomersActivity; each test signs in as the seller and builds the
 * screen with no intent. A date is set by tapping a date field, setting the DatePickerDialog that
 * appears and pressing its positive button. The clock then advances so the screen takes the date
 * before the search button is tapped. Results are found by walking the window's view tree with
 * lists rather than by id. Rows of the found list open the customer profile and, from its history,
 * the order detail.
 */
package com.jalroza.shopdoora.members

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.orders.row
import com.jalroza.shopdoora.orders.snackText
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity
import com.jalroza.shopdoora.ui.customerProfle.adapter.CustomerHistoryAdapter
import com.jalroza.shopdoora.ui.customers.CustomersActivity
import com.jalroza.shopdoora.ui.customers.adapter.CustomerListRecyclerAdapter
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The customer list's date filter (Profile > Customers opens CustomersActivity with a bare intent, as here). */
@RunWith(RobolectricTestRunner::class)
class Rewards3Test {
    @get:Rule
    val server = ServerRule()

    /**
     * Collects every RecyclerView under v, depth first in child order. A RecyclerView is returned
     * without looking inside it, and a view that is not a group yields an empty list.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun searchesTheCustomersWhoOrderedFromAChosenDay() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_fromOrderDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so 11 is December and the filter starts on 3
            // December 2026.
            updateDate(2026, 11, 3)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        advance(100) // the dialog hands over the date through the main looper
        screen.findViewById<View>(R.id.btn_filterSearch).performClick()
        // Mya Buyer's last order is on 2 December, Ko Zaw's on the 3rd
        var found: RecyclerView? = null
        // A list counts only once its adapter is a customer list adapter with rows, so an empty
        // list shown before the search never matches.
        idleUntil { advance(100); found = lists(screen.window.decorView).firstOrNull { it.adapter is CustomerListRecyclerAdapter && it.adapter!!.itemCount > 0 }; found != null }
        val list = found!!
        // Exactly one customer is found: the one whose last order falls on the chosen day, while
        // the one from the day before is left out.
        assertEquals(1, list.adapter!!.itemCount)
        // Layout at 1080 by 1920 px attaches the row views read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Ko Zaw", row.findViewById<TextView>(R.id.tv_customerName).text.toString())
        assertEquals("Last Ordered On 03 Dec 2026", row.findViewById<TextView>(R.id.tv_customerOrderInfo).text.toString())
        row.performClick() // opens the customer's profile, which threw on the missing lastOrderDate
        // The profile is built from the intent the row tap started; the test passes as long as its
        // setup completes without throwing.
        Robolectric.buildActivity(com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity::class.java, com.jalroza.shopdoora.nextStarted()).setup()
    }

    @Test
    fun aDateSearchedCustomersHistoryRowOpensItsOrder() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        // The range runs from 3 to 10 December 2026; each date takes effect after the clock
        // advances 100 ms.
        for ((field, day) in listOf(R.id.tv_fromOrderDate to 3, R.id.tv_toOrderDate to 10)) {
            screen.findViewById<View>(field).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(2026, 11, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            advance(100)
        }
        screen.findViewById<View>(R.id.btn_filterSearch).performClick()
        var found: RecyclerView? = null
        idleUntil { advance(100); found = lists(screen.window.decorView).firstOrNull { it.adapter is CustomerListRecyclerAdapter && it.adapter!!.itemCount > 0 }; found != null }
        row(found!!, 0).performClick() // Ko Zaw, opened with his userId only
        val profile = Robolectric.buildActivity(CustomerProfileActivity::class.java, nextStarted()).setup().get()
        profile.findViewById<View>(R.id.btnCustomerPointHistory).performClick()
        // The point history button loads the customer's orders; the search takes the first list
        // with a history adapter and at least one row.
        idleUntil { advance(100); found = lists(profile.window.decorView).firstOrNull { it.adapter is CustomerHistoryAdapter && it.adapter!!.itemCount > 0 }; found != null }
        val order = row(found!!, 0)
        assertEquals("Order V-000503", order.findViewById<TextView>(R.id.tv_item_orderId).text.toString())
        // The total prints with comma grouping and the Ks suffix.
        assertEquals("Total: 94,000 Ks", order.findViewById<TextView>(R.id.tv_item_totalPrice).text.toString())
        assertEquals("Pending", order.findViewById<TextView>(R.id.tv_item_paymentStatus).text.toString())
        assertEquals("Order", order.findViewById<TextView>(R.id.tv_item_orderStatus).text.toString())
        order.performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, nextStarted()).setup().get()
        // Tapping the order starts OrderDetailActivity, which counts as loaded once it shows the
        // same voucher number.
        idleUntil { detail.findViewById<TextView>(R.id.tvVoucherNo)?.text?.toString() == "V-000503" }
    }

    @Test
    fun theDateSearchAsksForAtLeastOneDate() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        // With neither date set, the search is refused and only a snackbar says why.
        screen.findViewById<View>(R.id.btn_filterSearch).performClick()
        idleUntil { snackText(screen) != null }
        assertEquals("Require at least one date!", snackText(screen))
    }
}
