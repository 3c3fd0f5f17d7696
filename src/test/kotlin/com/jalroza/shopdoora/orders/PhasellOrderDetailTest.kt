/*
 * Checks that OrderDetailPhasellActivity shows an order loaded from the ServerRule's test server.
 * It is reached two ways: started directly with a hand-built intent, and opened by tapping a row
 * of the tenant "s" order list. Each test builds the activity with Robolectric, then waits on the
 * voucher TextView before asserting. The voucher stays empty until the order's data has been
 * handled after setup.
 */
package com.jalroza.shopdoora.orders

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.phasellorderdetail.OrderDetailPhasellActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The order list (OrderListBuyerFragment) opens OrderDetailPhasellActivity with this intent when app_name is "s";
 * the test starts it with the same extras after signing in.
 */
@RunWith(RobolectricTestRunner::class)
class PhasellOrderDetailTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsTheOrderFromTheServer() {
        signIn("seller@shop.test", "secret1")
        // orderIDs holds only 501 and currentOrder 0 indexes it, so the list-style extras and
        // orderID both name the same order.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderDetailPhasellActivity::class.java)
            .putExtra("orderStatusId", 1)
            .putExtra("productId", 0)
            .putExtra("orderIDs", arrayListOf(501))
            .putExtra("currentOrder", 0)
            .putExtra("orderID", 501)
            .putExtra("AllowAll", true)
            .putExtra("AllowRead", true)
            .putExtra("AllowUpsert", true)
        val screen = Robolectric.buildActivity(OrderDetailPhasellActivity::class.java, intent).setup().get()
        // Asserting straight after setup could read an empty voucher, so the test first waits for
        // any text.
        waitOn(screen) { screen.findViewById<TextView>(R.id.tvVoucherNo)?.text?.isNotEmpty() == true }
        assertEquals("V-000501", screen.findViewById<TextView>(R.id.tvVoucherNo).text.toString())
    }

    /** The tenant "s" is the one whose order list opens this screen: a row opens its order, with its date. */
    @Test
    fun theOrderListOfTheTenantSOpensThePhaseIIDetail() {
        val main = orderTab("owner@s.test", "secret190", 1)
        row(main.findViewById(R.id.rc_orderList_buyer), 0).performClick()
        // The row click only asks to start the detail; that very intent is reused below, so the
        // test runs on the extras the list really builds.
        val intent = nextStarted()!!
        assertEquals(OrderDetailPhasellActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(OrderDetailPhasellActivity::class.java, intent).setup().get()
        // The first row of tab 1 belongs to order 2782, so the wait checks that exact voucher
        // rather than any text.
        waitOn(screen) { screen.findViewById<TextView>(R.id.tvVoucherNo)?.text?.toString() == "V-002782" }
        // The date is read only after the voucher matches, so it belongs to order 2782.
        assertEquals("11 Dec 2026 at 08:30 AM", screen.findViewById<TextView>(R.id.tvOrderDate).text.toString())
    }
}
