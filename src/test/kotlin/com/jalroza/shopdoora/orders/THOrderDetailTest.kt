package com.jalroza.shopdoora.orders

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A T&H seller opens an order from the order list: the activity hosts the T&H photo-order screen. */
@RunWith(RobolectricTestRunner::class)
class THOrderDetailTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsTheOrderOnTheTHScreen() {
        signIn("maker@th.test", "secret78")
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity::class.java)
            .putExtra("orderStatusId", 1)
            .putExtra("productId", 0)
            .putExtra("orderIDs", arrayListOf(781))
            .putExtra("currentOrder", 0)
            .putExtra("orderID", 781)
            .putExtra("AllowAll", true)
            .putExtra("AllowRead", true)
            .putExtra("AllowUpsert", true)
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        waitOn(screen) { screen.findViewById<TextView>(R.id.tv_thOrderId)?.text?.isNotEmpty() == true }
        assertEquals("V-000781", screen.findViewById<TextView>(R.id.tv_thOrderId).text.toString())
        assertEquals("Mya Buyer", screen.findViewById<TextView>(R.id.tv_customerInfoName).text.toString())
        assertEquals("Photo Mug", screen.findViewById<TextView>(R.id.tv_orderInfoName).text.toString())
    }
}
