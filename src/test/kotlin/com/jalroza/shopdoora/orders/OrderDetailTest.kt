/*
 * Robolectric tests for the order detail screen, backed by the ServerRule's in-memory store.
 * openOrder signs in, builds the intent the order list would send, and waits until the voucher
 * number shows. Most tests then click a control that opens a dialog, fill it through dialogView,
 * and confirm. They check both the screen and the stored order JSON that order(id) reads back,
 * which shows what the app sent. Some tests edit or insert store records before opening, so the
 * screen loads that data.
 */
package com.jalroza.shopdoora.orders

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * The order list (OrderListBuyerFragment.onOrderItemClick) opens OrderDetailActivity with this intent; Main's
 * order tab can't be reached yet (its start tab is not built), so the tests start it the same way.
 */
fun openOrder(email: String, password: String, orderId: Int, statusId: Int = 1): Activity {
    // The screen plays res/raw/popcorn after a change; Robolectric's player needs to know the sound.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.jalroza.shopdoora/${R.raw.popcorn}"),
        ShadowMediaPlayer.MediaInfo(500, 0))
    // Signing in comes before the activity is built, so the loads the screen starts on creation
    // run as this account.
    signIn(email, password)
    val intent = Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity::class.java)
        .putExtra("orderStatusId", statusId)
        .putExtra("productId", 0)
        .putExtra("orderIDs", arrayListOf(orderId))
        .putExtra("currentOrder", 0)
        .putExtra("orderID", orderId)
        .putExtra("AllowAll", true)
        .putExtra("AllowRead", true)
        .putExtra("AllowUpsert", true)
    // setup() takes the activity through create, start and resume, so its views exist once this
    // returns.
    val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
    // A non-empty voucher number marks the order as loaded. The safe calls cover the time before
    // that view is attached.
    waitOn(screen) { screen.findViewById<TextView>(R.id.tvVoucherNo)?.text?.isNotEmpty() == true }
    return screen
}

/**
 * Only the most recent dialog is read, so call this after the click that opens the dialog; called
 * too early, it finds a stale dialog's views.
 */
fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val server = ServerRule()
    // A getter, so each use reads the rule's server store afresh.
    private val store get() = server.server.store
    // Returns the stored order object itself, so the tests see what the app wrote, and edits made
    // before openOrder change what the screen loads.
    private fun order(id: Int) = store.get("orderDetails", id)

    @Test
    fun approvesThePaymentAndPacksTheOrder() {
        val screen = openOrder("seller@shop.test", "secret1", 501)
        assertEquals("V-000501", screen.findViewById<TextView>(R.id.tvVoucherNo).text.toString())
        assertEquals("11,000 Ks", screen.findViewById<TextView>(R.id.tvTotalFee).text.toString())

        val payment = row(screen.findViewById<RecyclerView>(R.id.rvPayment), 0)
        payment.findViewById<View>(R.id.btnSuccess).performClick()
        dialogView(R.id.btnConfirm).performClick()
        // The success banner appears only after the server has accepted the approval.
        waitOn(screen) { screen.findViewById<View>(R.id.notiSuccess).visibility == View.VISIBLE }
        // An approved payment is stored as payment status id 2 on the order's first payment.
        assertEquals(2, order(501).getAsJsonArray("paymentInfo")[0].asJsonObject.getAsJsonObject("paymentStatus").get("id").asInt)

        // Choosing packing opens a dialog for a customer message. Confirming it sets orderStatus
        // id 2 and shows the message as the status remark.
        screen.findViewById<RadioButton>(R.id.rd_status_packing).performClick()
        (dialogView(R.id.etCustomerMsg) as EditText).setText("Two tins, wrapped")
        dialogView(R.id.btnConfirm).performClick()
        waitOn(screen) { screen.findViewById<TextView>(R.id.tvRemarkOrderStatus).text.toString() == "Two tins, wrapped" }
        assertEquals(2, order(501).getAsJsonObject("orderStatus").get("id").asInt)
        assertTrue(screen.findViewById<RadioButton>(R.id.rd_status_packing).isChecked)
    }

    @Test
    fun handsAPackedOrderToADeliveryService() {
        val screen = openOrder("seller@shop.test", "secret1", 502)
        assertTrue(screen.findViewById<RadioButton>(R.id.rd_status_packing).isChecked)
        screen.findViewById<RadioButton>(R.id.rd_status_ongoing).performClick()
        (dialogView(R.id.etDeliveryMsg) as EditText).setText("Leave at the gate")
        dialogView(R.id.btnConfirm).performClick()
        // The outcome is checked in the store, because status id 3, ongoing, is only known once
        // the request has reached it.
        waitFor { order(502).getAsJsonObject("orderStatus").get("id").asInt == 3 }
        // no service was chosen: the order goes with service 1
        assertEquals(1, order(502).getAsJsonObject("deliveryInfo").get("deliveryServiceId").asInt)
        // The delivery dialog's text is kept on the order as its sendingNote.
        assertEquals("Leave at the gate", order(502).get("sendingNote").asString)
    }

    @Test
    fun anOrderWithoutPaymentsOpens() {
        // An empty paymentInfo array is written before the screen opens; the order must still load
        // and keep its packing status.
        order(502).add("paymentInfo", com.google.gson.JsonArray())
        val screen = openOrder("seller@shop.test", "secret1", 502)
        assertEquals("V-000502", screen.findViewById<TextView>(R.id.tvVoucherNo).text.toString())
        assertTrue(screen.findViewById<RadioButton>(R.id.rd_status_packing).isChecked)
    }

    @Test
    fun cancelsAnOrderOnlyOnceTheBoxIsTicked() {
        val screen = openOrder("seller@shop.test", "secret1", 501)
        screen.findViewById<View>(R.id.btnCancel).performClick()
        // The cancel dialog's confirm button stays disabled until the chkDelete box is ticked.
        assertFalse(dialogView(R.id.btnConfirm).isEnabled)
        (dialogView(R.id.chkDelete) as android.widget.CheckBox).isChecked = true
        assertTrue(dialogView(R.id.btnConfirm).isEnabled)
        dialogView(R.id.btnConfirm).performClick()
        waitOn(screen) { screen.findViewById<View>(R.id.notiCancel).visibility == View.VISIBLE }
        assertTrue(order(501).get("isDeleted").asBoolean)
        // The canceller is stored as the string "7", not as a number.
        assertEquals("7", order(501).get("orderCancelBy").asString)
        // Once an order is cancelled, its cancel button is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnCancel).visibility)
        // the banner names the seller's side as the one who cancelled (OrderDetailFragment's text for userTypeName "Seller")
        val banner = screen.findViewById<View>(R.id.notiCancel).findViewById<TextView>(R.id.tvCancel)
        waitOn(screen) { banner.text.toString() == "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1000\u102d\u102f \u101b\u1031\u102c\u1004\u103a\u1038\u101e\u1030\u1018\u1000\u103a\u1019\u103e \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a" }
    }

    @Test
    fun theCancelReasonTheSellerTypesIsKeptAndShown() {
        val screen = openOrder("seller@shop.test", "secret1", 501)
        screen.findViewById<View>(R.id.btnCancel).performClick()
        (dialogView(R.id.etCustomerMsg) as EditText).setText("Out of stock until January")
        (dialogView(R.id.chkDelete) as android.widget.CheckBox).isChecked = true
        // The text typed into etCustomerMsg is stored as cancelNote and shown in tvCancelNote on
        // the cancel banner.
        dialogView(R.id.btnConfirm).performClick()
        waitOn(screen) { screen.findViewById<View>(R.id.notiCancel).visibility == View.VISIBLE }
        val note = screen.findViewById<View>(R.id.notiCancel).findViewById<TextView>(R.id.tvCancelNote)
        assertEquals(View.VISIBLE, note.visibility)
        assertEquals("Out of stock until January", note.text.toString())
        assertEquals("Out of stock until January", order(501).get("cancelNote").asString)
    }

    @Test
    fun aRejectedPaymentBlocksPackingAndARejectionNeedsAReason() {
        val screen = openOrder("seller@shop.test", "secret1", 501)
        val payment = row(screen.findViewById<RecyclerView>(R.id.rvPayment), 0)
        payment.findViewById<View>(R.id.btnFail).performClick()
        dialogView(R.id.btnConfirm).performClick()
        // Rejecting without a note shows this snackbar and changes nothing, so the same row's fail
        // button is clicked again below.
        waitOn(screen) { snackText(screen) == "Write why the payment is rejected" }

        payment.findViewById<View>(R.id.btnFail).performClick()
        (dialogView(R.id.etCheckNote) as EditText).setText("The slip is unreadable")
        dialogView(R.id.btnConfirm).performClick()
        waitOn(screen) { screen.findViewById<View>(R.id.notiFail).visibility == View.VISIBLE }

        screen.findViewById<RadioButton>(R.id.rd_status_packing).performClick()
        // With a rejected payment, clicking packing leaves the radio unchecked and the stored
        // status at 1.
        assertTrue(!screen.findViewById<RadioButton>(R.id.rd_status_packing).isChecked)
        assertEquals(1, order(501).getAsJsonObject("orderStatus").get("id").asInt)
    }

    @Test
    fun handsAnOrderOnlyToAServiceThatDeliversToItsTownship() {
        // SkinFood's fee setup: service 2 delivers in Kamaryut (township 1 of Yangon), service 1 nowhere
        val rate = store.insert("mainCityRates", JsonObject().apply {
            // The rate links service 2 and product type 1 to main city 1. The township rate below
            // ties it to township 1, so only service 2 has a fee there.
            addProperty("deliveryServiceId", 2); addProperty("productTypeId", 1); addProperty("mainCityId", 1)
            addProperty("fromEstDeliveryDay", 1); addProperty("toEstDeliveryDay", 2); addProperty("applicationConfigId", 170)
        })
        // The township rate refers to the main rate by the id the store assigned on insert.
        store.insert("townshipRates", JsonObject().apply {
            addProperty("mainRateId", rate.get("id").asInt); addProperty("townshipId", 1); addProperty("serviceAmount", 1500); addProperty("isActive", true)
        })
        val screen = openOrder("owner@skinfood.test", "secret170", 3501)
        screen.findViewById<RadioButton>(R.id.rd_status_ongoing).performClick()
        val confirm = dialogView(R.id.btnConfirm)
        // Ticking chkDelivery loads the list of delivery services into the dialog.
        dialogView(R.id.chkDelivery).performClick()
        val services = dialogView(R.id.rvDeliveryService) as RecyclerView
        waitOn(screen) { services.adapter?.itemCount == 2 }
        // Service 1 has no rate for the order's township, so picking it shows a toast naming
        // Kamaryut and leaves confirm disabled.
        row(services, 0).performClick()
        waitOn(screen) { ShadowToast.getTextOfLatestToast()?.contains("Kamaryut") == true }
        assertFalse(confirm.isEnabled)
        // Picking service 2, which has a township rate, enables confirm.
        row(services, 1).performClick()
        waitOn(screen) { confirm.isEnabled }
        confirm.performClick()
        waitFor { order(3501).getAsJsonObject("orderStatus").get("id").asInt == 3 }
        // The chosen service, 2, is stored instead of the default service 1.
        assertEquals(2, order(3501).getAsJsonObject("deliveryInfo").get("deliveryServiceId").asInt)
    }

    /** Main's order list counts the shop's orders; a row opens its order with its date, whose voucher lines are line totals. */
    @Test
    fun anOrderListRowOpensItsOrderAndVoucher() {
        // The order tab is opened once its list holds this shop's 3 orders.
        val main = orderTab("seller@shop.test", "secret1", 3)
        waitOn(main) { main.findViewById<TextView>(R.id.tvOrderCount).text.toString() == "Total of 3 orders" }
        // The list is newest first, so row 0 is order V-000503.
        row(main.findViewById(R.id.rc_orderList_buyer), 0).performClick() // V-000503
        // nextStarted returns the intent the row click started, so the screen opens with the
        // extras the list sends rather than openOrder's.
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, nextStarted()).setup().get()
        waitOn(screen) { screen.findViewById<TextView>(R.id.tvVoucherNo)?.text?.toString() == "V-000503" }
        // The order date is shown as day, short month name, year, then a 12-hour time with AM or
        // PM.
        assertEquals("03 Dec 2026 at 02:00 PM", screen.findViewById<TextView>(R.id.tvOrderDate).text.toString())
        screen.findViewById<View>(R.id.btnVoucher).performClick()
        val voucher = Robolectric.buildActivity(VoucherActivity::class.java, nextStarted()).setup().get()
        // A lambda, so each use fetches the list afresh from the voucher activity.
        val lines = { voucher.findViewById<RecyclerView>(R.id.rc_pos_price) }
        waitOn(voucher) { lines()?.adapter?.itemCount == 2 }
        lines().scrollToPosition(1)
        // Scrolling and then laying out the list through row makes position 1 get a view holder.
        row(lines(), 0)
        val tea = lines().findViewHolderForAdapterPosition(1)!!.itemView // Green Tea 200g, 2 x 4,500
        // The price column shows the line total: 2 x 4,500 = 9,000, not the unit price.
        assertEquals("2 9,000", tea.findViewById<TextView>(R.id.tv_pos_item_qty).text.toString() + " " +
            tea.findViewById<TextView>(R.id.tv_pos_item_productPrice).text)
    }

    @Test
    fun theClassOrderSwitchGivesTheStudentBlogAccess() {
        val screen = openOrder("editor@nhl.test", "secret2", 3601)
        val student = screen.findViewById<View>(R.id.viewStudentDetail)
        // The student section appears only once the class order has loaded.
        waitOn(screen) { student.visibility == View.VISIBLE }
        val access = student.findViewById<CompoundButton>(R.id.actionAccess)
        assertFalse(access.isChecked)
        access.performClick()
        // The click stores blogAccess true in the order's classInfo, and the test waits for the
        // store to show it.
        waitOn(screen) { order(3601).getAsJsonObject("classInfo").get("blogAccess").asBoolean }
    }
}
