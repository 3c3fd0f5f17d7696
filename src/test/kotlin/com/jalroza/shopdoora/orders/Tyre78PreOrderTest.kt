/*
 * Tests the Tyre78 pre-order flow on OrderDetailActivity for order 2781. Every path starts from
 * the real order list, so the detail gets the intent the list builds. ordersTab signs in, lets
 * WelcomeActivity start MainActivity, and switches to the orders tab. openFromOrderList taps the
 * pre-order's row and returns the started intent, and openPending builds the detail from it and
 * waits for its two products. destination tells the pre-order fragment from the regular detail.
 * Assertions read order 2781 straight from the store, which also lets a test change the order
 * before or during a flow.
 */
package com.jalroza.shopdoora.orders

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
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
import com.jalroza.shopdoora.ui.main.orderList.OrderListBuyerAdapter
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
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

/** A Tyre78 seller prices a pending pre-order (status 6) opened from Main's order list, then approves it. */
@RunWith(RobolectricTestRunner::class)
class Tyre78PreOrderTest {
    /**
     * The rule runs the test server whose store each test reads and changes.
     */
    @get:Rule
    val server = ServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = server.server.store
    /**
     * Order 2781 as the store holds it now, reread on every call.
     */
    private fun order() = store.get("orderDetails", 2781)

    /** Sign-in, Welcome, Main's orders tab, then a tap on the pre-order's row: the intent the list builds. */
    private fun ordersTab(): MainActivity {
        val welcome = signIn("owner@tyre78.test", "secret278")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        // Each round advances the clock by a second so Welcome's timed work can run. The first
        // intent started is kept for MainActivity.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // Selecting the orders item shows the order list; advance(600) then lets its load proceed.
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuOrders
        advance(600)
        return main
    }

    /**
     * True once the adapter's differ holds the pre-order; false while the adapter is missing or of
     * another type.
     */
    private fun hasPreOrder(list: RecyclerView) =
        (list.adapter as? OrderListBuyerAdapter)?.differ?.currentList?.any { it.orderNo == "V-002781" } == true

    private fun openFromOrderList(): Intent {
        val list = ordersTab().view<RecyclerView>(R.id.rc_orderList_buyer)
        waitFor { hasPreOrder(list) }
        // The row is found by order number instead of a fixed position.
        val at = (list.adapter as OrderListBuyerAdapter).differ.currentList.indexOfFirst { it.orderNo == "V-002781" }
        row(list, at).performClick()
        // The row tap only asks to start the detail; the caller takes that intent and builds the
        // activity itself.
        return nextStarted()!!
    }

    /**
     * By default this makes a fresh trip through the list; a test already holding the intent
     * passes it, so the list is not opened twice.
     */
    private fun openPending(intent: Intent = openFromOrderList()): OrderDetailActivity {
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // Two product rows: the range-priced tyre and the valve caps.
        waitOn(screen) { screen.findViewById<RecyclerView>(R.id.rvProduct)?.adapter?.itemCount == 2 }
        return screen
    }

    /**
     * The id of the fragment shown in nav_orderDetailHost, or null before the graph has a
     * destination.
     */
    private fun destination(screen: OrderDetailActivity) =
        (screen.supportFragmentManager.findFragmentById(R.id.nav_orderDetailHost) as NavHostFragment).navController.currentDestination?.id

    /** Opens the final-price dialog of the range-priced tyre (row 0) and types [price]. */
    private fun priceDialog(screen: OrderDetailActivity, price: String): android.app.Dialog {
        // Tapping the tyre's mark-price text opens the final-price dialog.
        row(screen.view(R.id.rvProduct), 0).findViewById<View>(R.id.item_tv_markPrice).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog checks the price as it is typed, so warnings show without pressing okay.
        dialog.findViewById<EditText>(R.id.et_dialog_Price).setText(price)
        return dialog
    }

    @Test
    fun sellerSetsTheFinalPriceAndApprovesThePreOrder() {
        val intent = openFromOrderList()
        // The list passes the order's status in the intent, and status 6 routes the detail to the
        // pre-order fragment.
        assertEquals(6, intent.getIntExtra("orderStatusId", 0))
        val screen = openPending(intent)
        assertEquals(R.id.tyrePreOrderDetailFragment, destination(screen))
        assertEquals("V-002781", screen.view<TextView>(R.id.tvVoucherNo).text.toString())

        // 90000 lies inside the tyre's range (the other test shows 70000 below it and 99000 above
        // it), so okay accepts it.
        priceDialog(screen, "90000").findViewById<View>(R.id.tvDialogOkay).performClick()
        screen.view<EditText>(R.id.etRemark).setText("Fitted on delivery")
        // Approving sends the price and remark; on success the screen moves to the regular order
        // detail.
        screen.view<View>(R.id.btnPreOrder).performClick()
        waitOn(screen) { destination(screen) == R.id.fragmentOrderDetail }

        val row = order()
        assertTrue(row.get("isApprovedFinalPrice").asBoolean)
        // Approval moves the order's status from 6 to 7.
        assertEquals(7, row.getAsJsonObject("orderStatus").get("id").asInt)
        val tyre = row.getAsJsonArray("orderItem")[0].asJsonObject
        // The accepted final price is stored as the tyre line's originalPrice, at the same
        // quantity of 2.
        assertEquals(90000.0, tyre.get("originalPrice").asDouble, 0.0)
        assertEquals(2, tyre.get("qty").asInt)
        assertEquals(185000.0, row.get("totalAmt").asDouble, 0.0) // 2 x 90000 + the 5000 valve caps
        assertEquals(188000.0, row.get("netAmt").asDouble, 0.0) // + the order's 3000 delivery fee
        assertEquals("Fitted on delivery", row.get("sellerOrderConfirmRemark").asString)
        // The separate orders table, looked up by orderId, gets the same status 7.
        assertEquals(7, store.get("orders", 2781, "orderId").get("orderStatusId").asInt)
    }

    @Test
    fun approvalWaitsForEveryPriceInsideTheRangeAndShowsARefusal() {
        val screen = openPending()
        // the tyre still has no price: nothing is sent
        screen.view<View>(R.id.btnPreOrder).performClick()
        // While the tyre has no price, approving only shows this snackbar.
        waitOn(screen) { snackText(screen) == "Set Price!!!" }
        assertFalse(order().get("isApprovedFinalPrice").asBoolean)
        advance(5_000) // that snackbar times out: the refusal below is the only one on screen, not queued behind it
        waitOn(screen) { snackText(screen) == null }

        // a price under the tyre's from-price is refused in the dialog and never taken
        val dialog = priceDialog(screen, "70000")
        // A warning follows each price typed: 70000 is below the from-price and 99000 above the
        // limit, so 85000 is the one inside the range.
        assertEquals("Cannot Less than Start Price", dialog.findViewById<TextView>(R.id.tvDialogWarning).text.toString())
        dialog.findViewById<EditText>(R.id.et_dialog_Price).setText("99000")
        assertEquals("Cannot Exceed Limit Price", dialog.findViewById<TextView>(R.id.tvDialogWarning).text.toString())
        dialog.findViewById<View>(R.id.tvDialogOkay).performClick()
        // Okay with an out-of-range price marks the field Require and leaves the tyre unpriced.
        assertEquals("Require", dialog.findViewById<EditText>(R.id.et_dialog_Price).error.toString())
        dialog.findViewById<EditText>(R.id.et_dialog_Price).setText("85000")
        // 85000 is accepted, so the next approval tap reaches the server.
        dialog.findViewById<View>(R.id.tvDialogOkay).performClick()

        // the buyer's order was cancelled meanwhile: the server refuses and the order stays as it was
        order().addProperty("isDeleted", true)
        screen.view<View>(R.id.btnPreOrder).performClick()
        // The refusal appears as its own snackbar because the earlier one has already cleared.
        waitOn(screen) { snackText(screen) == "Failed To Continue." }
        assertFalse(order().get("isApprovedFinalPrice").asBoolean)
        // isApprovedFinalPrice is still false and the tyre's originalPrice still 0, so the
        // accepted 85000 never reached the store.
        assertEquals(0.0, order().getAsJsonArray("orderItem")[0].asJsonObject.get("originalPrice").asDouble, 0.0)
    }

    @Test
    fun thePendingChipAfterTheOrderedChipListsThePendingPreOrder() {
        val main = ordersTab()
        val list = main.view<RecyclerView>(R.id.rc_orderList_buyer)
        // The list first shows the pre-order under the default filter.
        waitFor { hasPreOrder(list) }
        val chips = main.view<RecyclerView>(R.id.recChooseType)
        row(chips, 3).performClick() // "Ordered", status 1
        advance(600)
        waitFor { main.view<View>(R.id.tvError).visibility == View.VISIBLE } // no order is at "Ordered"
        row(chips, 1).performClick() // "Pending", status 6
        advance(600)
        // The chip at index 1 filters by status 6 and lists the pre-order again.
        waitFor { hasPreOrder(list) }
    }

    @Test
    fun anApprovedOrderOpensOnTheRegularOrderDetail() {
        // Marking the price approved in the store before opening sends the same order straight to
        // the regular detail fragment, not the pre-order one.
        order().addProperty("isApprovedFinalPrice", true)
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, openFromOrderList()).setup().get()
        waitOn(screen) { destination(screen) == R.id.fragmentOrderDetail }
    }
}
