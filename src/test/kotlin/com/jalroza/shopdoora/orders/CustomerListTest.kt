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
import org.robolectric.shadows.ShadowDialog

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

    private fun customers(a: Activity) = customers(a.window.decorView)

    private fun customers(v: View) = lists(v).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }

    private fun customerList(): CustomersActivity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CustomersActivity::class.java).setup().get()
        waitOn(screen) { advance(100); customers(screen)?.adapter?.itemCount == 2 }
        return screen
    }

    private fun openFirstProfile(screen: CustomersActivity): CustomerProfileActivity {
        row(customers(screen)!!, 0).performClick()
        val profile = Robolectric.buildActivity(CustomerProfileActivity::class.java, nextStarted()).setup().get()
        waitOn(profile) { advance(100); profile.findViewById<TextView>(R.id.totalOrder)?.visibility == View.VISIBLE }
        return profile
    }

    @Test
    fun listsTheCustomersAndOpensAProfileWithItsOrders() {
        val screen = customerList()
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
        waitOn(screen) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rbLastOrder) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val choice = sheet.findViewById<android.widget.RadioButton>(R.id.rbLastOrder)
        choice.performClick()
        sheet.findViewById<View>(R.id.tvOkay).performClick()
        assertEquals(choice.text.toString(), screen.findViewById<TextView>(R.id.tv_customerFilter).text.toString())
    }

    @Test
    fun theProfilesOrderHistoryOpens() {
        val profile = openFirstProfile(customerList())
        profile.findViewById<View>(R.id.btnCustomerPointHistory).performClick()
        // the history list sits in its pull-to-refresh frame, which the profile page has not
        waitOn(profile) { advance(100); (profile.findViewById<ViewGroup>(R.id.swipeToRefresh)?.let { customers(it) }?.adapter?.itemCount ?: 0) > 0 }
    }
}
