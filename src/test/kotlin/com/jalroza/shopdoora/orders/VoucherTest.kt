/*
 * Checks that the order detail's voucher button starts VoucherActivity with the order's extras,
 * then builds the activity from that intent and checks what its POS and A4 layouts show. Each test
 * opens an order, drains the intents already started, clicks the button and takes the next started
 * intent. That way the activity under test gets exactly the extras the order detail put in. The
 * last two tests use order 3371 to check the discount and total amounts.
 */
package com.jalroza.shopdoora.orders

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The voucher button of the order detail opens VoucherActivity on the POS voucher; A4 is a toggle away. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsThePosAndA4VouchersOfTheOrder() {
        val order = openOrder("seller@shop.test", "secret1", 501)
        // Drops the intents queued while opening the order, so the next one is the voucher's.
        while (nextStarted() != null) { }
        order.findViewById<View>(R.id.btnVoucher).performClick()
        val intent: Intent = nextStarted()!!
        assertEquals(VoucherActivity::class.java.name, intent.component!!.className)
        // The extras the voucher screen is built from: the order id and the payment method name as
        // the order detail passes it.
        assertEquals(501, intent.getIntExtra("orderId", 0))
        assertEquals("KBZPay (Manual)", intent.getStringExtra("paymentMethod"))

        val voucher = Robolectric.buildActivity(VoucherActivity::class.java, intent).setup().get()
        waitOn(voucher) { voucher.findViewById<TextView>(R.id.tv_pos_voucherId)?.text?.toString() == "Voucher: V-000501" }
        // Saving is tried on the POS layout before toggling, with the success snackbar awaited.
        voucher.findViewById<View>(R.id.fabSave).performClick()
        waitOn(voucher) { snackText(voucher) == "Successfully saved." }

        voucher.findViewById<View>(R.id.btnVoucher).performClick()
        // The toggle is a navigation change inside the same activity, so the destination id shows
        // which layout is showing.
        waitOn(voucher) {
            androidx.navigation.Navigation.findNavController(voucher, R.id.nav_host_voucher_fragment)
                .currentDestination?.id == R.id.fragmentA4Voucher
        }
    }

    @Test
    fun aMarkdownOnOneOfSeveralItemsIsTakenOffTheVoucher() {
        val order = openOrder("owner@queen.test", "secret337", 3371)
        while (nextStarted() != null) { }
        order.findViewById<View>(R.id.btnVoucher).performClick()
        val voucher = Robolectric.buildActivity(VoucherActivity::class.java, nextStarted()!!).setup().get()
        waitOn(voucher) { voucher.findViewById<TextView>(R.id.tv_pos_voucherId)?.text?.toString() == "Voucher: V-003371" }
        // a pillowcase marked down from 10,000 to 8,000 and two masks at 3,000 without a promotion
        assertEquals("16,000", voucher.findViewById<TextView>(R.id.tv_pos_totalPrice).text.toString())
        assertEquals("Ks 2,000", voucher.findViewById<TextView>(R.id.tv_pos_discountPrice).text.toString())

        voucher.findViewById<View>(R.id.btnVoucher).performClick()
        // The A4 layout shows the same 2,000 discount as the POS one.
        waitOn(voucher) { voucher.findViewById<TextView>(R.id.tv_voucher_discount_price)?.text?.toString() == "Ks 2,000" }
    }

    @Test
    fun aQueenOfDreamerOrderWithoutDeliveryIsChargedNoDeliveryFee() {
        val order = openOrder("owner@queen.test", "secret337", 3371)
        while (nextStarted() != null) { }
        order.findViewById<View>(R.id.btnVoucher).performClick()
        val voucher = Robolectric.buildActivity(VoucherActivity::class.java, nextStarted()!!).setup().get()
        waitOn(voucher) { voucher.findViewById<TextView>(R.id.tv_pos_voucherId)?.text?.toString() == "Voucher: V-003371" }
        // the order carries no delivery amount: no fee is shown, and the total is what the items cost
        assertEquals("-", voucher.findViewById<TextView>(R.id.tv_pos_deliveryPrice).text.toString())
        // 10,000 + 2 × 3,000 = 16,000, less the 2,000 markdown, gives the 14,000 total, with
        // nothing added for delivery.
        assertEquals("Ks 14,000", voucher.findViewById<TextView>(R.id.tv_pos_totalContent).text.toString())
    }
}
