/*
 * Robolectric tests that build an order in OrderEditorActivity, started with a bare intent as the
 * orders tab does. basketWithCustomProduct() signs in, opens the product list, adds a custom
 * product with a quantity of two and opens the basket. The tests continue from there to customer
 * and payment and read the posted order back from the orders table. Every click goes through
 * click(), which moves the clock on after each tap so that debounced searches have run by the next
 * step.
 */
package com.jalroza.shopdoora.main

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.OrderEditorActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Create an order: the orders tab's "+" starts OrderEditorActivity with a bare intent
 * (OrderListBuyerFragment); products, basket, customer and payment, then the order is posted.
 */
@RunWith(RobolectricTestRunner::class)
class OrderEditorTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by basketWithCustomProduct() or directly in emptyBasketDoesNotOpenTheBasket before any
     * click.
     */
    private lateinit var editor: OrderEditorActivity

    private fun click(id: Int) {
        editor.view<View>(id).performClick()
        // Also moves the clock on after clicks that start no search, which keeps every step on the
        // same timing.
        advance(600) // lists wait 500 ms for their search text to settle
    }

    /** Opens the editor's product list and adds a custom product (name, price, two of it). */
    private fun basketWithCustomProduct(): TextView {
        signIn("seller@shop.test", "secret1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        editor = Robolectric.buildActivity(OrderEditorActivity::class.java, Intent(app, OrderEditorActivity::class.java)).setup().get()
        click(R.id.btnAddfromList)
        idleUntil { editor.view<RecyclerView>(R.id.rc_productList).adapter?.itemCount == 2 } // the published products
        click(R.id.tvAddCustom)
        editor.view<EditText>(R.id.etName).setText("Gift wrap")
        editor.view<EditText>(R.id.etPr).setText("1500")
        editor.view<EditText>(R.id.etSku).setText("GW-1")
        // One tap raises the quantity from 1 to 2, the quantity later read back as qty 2.
        click(R.id.imgBtn_inc)
        click(R.id.btnSave)
        click(R.id.fabAddBasket)
        // Returns the basket's line count, which counts lines rather than units.
        return editor.view(R.id.txtCount)
    }

    private fun orders() = server.server.store.table("orders")

    @Test
    fun orderWithCustomerAndPaymentIsPosted() {
        assertEquals("1 Item", basketWithCustomProduct().text.toString())
        // 1500 times 2 gives 3000, shown with a thousands separator and the currency suffix.
        assertEquals("3,000 Ks", editor.view<TextView>(R.id.etSubTotal).text.toString())

        click(R.id.btnAddCus)
        val name = editor.view<AutoCompleteTextView>(R.id.etCusName)
        name.setText("Mya")
        // Moving the clock on lets the name search run before the suggestion adapter is waited
        // for.
        advance(600)
        idleUntil { name.adapter != null }
        // The listener is called directly with position 0. Parent and view are passed as null, so
        // only the position picks the suggestion.
        name.onItemClickListener.onItemClick(null, null, 0, 0) // the suggestion from the shop's customers
        assertEquals("09450000001", editor.view<EditText>(R.id.etCusPhnum).text.toString())
        click(R.id.btnCusAdd)
        assertEquals("Mya Buyer", editor.view<TextView>(R.id.txtName).text.toString())

        click(R.id.btnCharge)
        // The platform field is filled in by the charge screen itself, so the first service is
        // already chosen when no selection is made.
        idleUntil { editor.view<TextView>(R.id.spinnerPlatform).text.isNotEmpty() }
        assertEquals("KBZPay", editor.view<TextView>(R.id.spinnerPlatform).text.toString())
        // Taken before posting, so the check below proves exactly one new order was added.
        val before = orders().size
        click(R.id.btnDone)
        idleUntil { editor.isFinishing }

        assertEquals(before + 1, orders().size)
        // The newest order is the one with the largest orderId.
        val order = orders().maxByOrNull { it.get("orderId").asInt }!!
        assertEquals(3000.0, order.get("price").asDouble, 0.0)
        // A basket holding only a custom product posts this fixed order name.
        assertEquals("Custom product", order.get("orderName").asString)
        assertEquals("Mya Buyer", order.get("userName").asString)
        assertEquals("09450000001", order.get("phoNo").asString)
        // The line keeps the unit price 1500 and qty 2, while the order's price holds the 3000
        // total.
        val line = order.getAsJsonArray("productInfo")[0].asJsonObject
        assertEquals(2, line.get("qty").asInt)
        assertEquals(1500.0, line.get("price").asDouble, 0.0)
        assertEquals(1, order.getAsJsonObject("paymentInfo").get("paymentServiceId").asInt)
    }

    @Test
    fun paymentListOffersOnlyGatewayServices() {
        basketWithCustomProduct()
        click(R.id.btnCharge)
        val platform = editor.view<AutoCompleteTextView>(R.id.spinnerPlatform)
        idleUntil { platform.adapter != null }
        // The adapter items are PaymentService objects, and their names are read in adapter order.
        assertEquals(listOf("KBZPay", "WavePay"), (0 until platform.adapter.count).map {
            (platform.adapter.getItem(it) as com.jalroza.shopdoora.model.response.PaymentService).name
        })
        platform.onItemClickListener.onItemClick(null, null, 1, 0)
        click(R.id.btnDone)
        idleUntil { editor.isFinishing }
        // Position 1 is stored as paymentServiceId 3, so the id saved is the service's own id, not
        // its list position.
        assertEquals(3, orders().maxByOrNull { it.get("orderId").asInt }!!.getAsJsonObject("paymentInfo").get("paymentServiceId").asInt)
    }

    @Test
    fun emptyBasketDoesNotOpenTheBasket() {
        signIn("seller@shop.test", "secret1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        editor = Robolectric.buildActivity(OrderEditorActivity::class.java, Intent(app, OrderEditorActivity::class.java)).setup().get()
        click(R.id.btnAddfromList)
        // Asks for the basket while no product has been added.
        click(R.id.fabAddBasket)
        // A null btnCharge means the basket screen's views never appeared.
        assertEquals(null, editor.findViewById<View>(R.id.btnCharge))
        assertEquals("Add Item First!",
            editor.view<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
