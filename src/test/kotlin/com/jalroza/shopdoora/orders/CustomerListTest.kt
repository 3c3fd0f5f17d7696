package com.jalroza.shopdoora.orders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity
import com.jalroza.shopdoora.ui.customers.CustomersActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ProfileFragment opens CustomersActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class CustomerListTest {
    @get:Rule
    val server = ServerRule()

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> listOf()
    }

    private fun customers(a: Activity) = lists(a.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }

    @Test
    fun listsTheCustomersAndOpensAProfileWithItsOrders() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        waitOn(screen) { advance(100); customers(screen)?.adapter?.itemCount == 2 }
        assertEquals("Customers (2)", screen.findViewById<TextView>(R.id.tv_customerCount).text.toString())
        val first = row(customers(screen)!!, 0)
        assertEquals("Mya Buyer", first.findViewById<TextView>(R.id.tv_customerName).text.toString())
        first.performClick()
        val profile = Robolectric.buildActivity(CustomerProfileActivity::class.java, nextStarted()).setup().get()
        waitOn(profile) { advance(100); profile.findViewById<TextView>(R.id.totalOrder)?.visibility == View.VISIBLE }
        assertEquals("Mya Buyer", profile.findViewById<TextView>(R.id.tv_customerName).text.toString())
        assertEquals("09450000001", profile.findViewById<TextView>(R.id.tv_customer_phone).text.toString())
    }
}
