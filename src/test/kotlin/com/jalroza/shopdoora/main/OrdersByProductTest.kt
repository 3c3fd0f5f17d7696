/*
 * Robolectric tests for the orders grouped by product. One test goes from the main screen's orders
 * tab, through its product view, to the intent that opens a product's detail. The other two build
 * OrderListProductDetailActivity directly through open() with a productId extra and check the
 * header and list it shows. Product ids 101, 102 and 103 are rows in the server's store, each with
 * a different stock and order count.
 */
package com.jalroza.shopdoora.main

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.products.mainProductTab
import com.jalroza.shopdoora.products.row
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.orderList.product.detail.OrderListProductDetailActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The orders of one product: a row of the orders tab's product view starts
 * OrderListProductDetailActivity with "productId" (OrderListProductFragment.onProductClick).
 */
@RunWith(RobolectricTestRunner::class)
class OrdersByProductTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Signs in first, so the detail screen's requests run as that seller, then passes productId
     * the way the product row's click does.
     */
    private fun open(productId: Int): OrderListProductDetailActivity {
        signIn("seller@shop.test", "secret1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Robolectric.buildActivity(OrderListProductDetailActivity::class.java,
            Intent(app, OrderListProductDetailActivity::class.java).putExtra("productId", productId)).setup().get()
    }

    @Test
    fun ordersTabsProductViewListsOrderedProductsAndOpensOne() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuOrders
        // Moves the clock on so the tab's fragment settles before its product-view button is
        // clicked.
        advance(600)
        main.view<View>(R.id.imgBtn_productView1).performClick()
        // Each poll moves the clock on by 600 ms, letting debounced loads finish until two product
        // rows are bound.
        idleUntil { advance(600); main.findViewById<RecyclerView>(R.id.rc_orderProduct)?.adapter?.itemCount == 2 }
        // a row's stock is the product's, as its detail shows it (Green Tea's 40)
        assertEquals("Stock: 40", main.findViewById<RecyclerView>(R.id.rc_orderProduct).row(0).findViewById<TextView>(R.id.tv_item_productStocks).text.toString())
        main.findViewById<RecyclerView>(R.id.rc_orderProduct).row(0).findViewById<View>(R.id.rootProductList).performClick()
        val started = nextStarted()!!
        assertEquals(OrderListProductDetailActivity::class.java.name, started.component!!.className)
        // The first row opens product 101, the product whose stock of 40 is asserted above.
        assertEquals(101, started.getIntExtra("productId", 0))
    }

    @Test
    fun productShowsTheOrdersThatHoldIt() {
        val detail = open(102)
        val list = detail.view<RecyclerView>(R.id.rc_orderProductDetail)
        // The list holds one row per order, matching the two orders counted in the header.
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals("Rice Cooker", detail.view<TextView>(R.id.tv_detail_productName).text.toString())
        assertEquals("2 orders", detail.view<TextView>(R.id.tv_detail_rewardInfo).text.toString())
        // The price is shown with a thousands separator and the currency suffix.
        assertEquals("85,000 Ks", detail.view<TextView>(R.id.tv_detail_productPrice).text.toString())
        assertEquals("Stock: 5", detail.view<TextView>(R.id.tv_detail_productStocks).text.toString())
    }

    @Test
    fun productWithoutOrdersSaysSo() {
        val detail = open(103)
        // A non-empty name means the detail loaded, even though no order rows ever arrive to wait
        // on.
        idleUntil { detail.view<TextView>(R.id.tv_detail_productName).text.isNotEmpty() }
        // With no orders the header shows text instead of a count, and the stock label shows a
        // phrase instead of a number.
        assertEquals("No orders yet", detail.view<TextView>(R.id.tv_detail_rewardInfo).text.toString())
        assertEquals("Out of stock", detail.view<TextView>(R.id.tv_detail_productStocks).text.toString())
    }
}
