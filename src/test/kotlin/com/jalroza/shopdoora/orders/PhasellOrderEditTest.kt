/*
 * Drives OrderDetailPhasellActivity over order 2782 and checks the test server's store, not only
 * the screen, after each edit. The edits are a quantity change, a discount from the charges sheet
 * and the log entry it adds, removing products down to the last one, adding a product from the
 * picker, and choosing a variation. open signs in as the tenant s owner and waits until the basket
 * lists the order's two items. at reads the nav host's current destination so tests can tell the
 * edit fragment from the detail fragment. order and items reread the store on every call, so
 * assertions always see the latest server state.
 */
package com.jalroza.shopdoora.orders

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.phasellorderdetail.OrderDetailPhasellActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The seller edits an order's products and charges on OrderDetailPhasellActivity and reads its activity log.
 * The order list opens this activity (OrderListBuyerFragment, app_name "s") with the intent built here.
 */
@RunWith(RobolectricTestRunner::class)
class PhasellOrderEditTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter rather than a stored val, so every read goes through the rule's current server.
     */
    private val store get() = server.server.store
    /**
     * The store row of order 2782, the order that open loads into the screen.
     */
    private fun order() = store.get("orderDetails", 2782)
    /**
     * The order lines in stored order; tests assume index 0 is Oolong Tea and index 1 the Rice
     * Steamer, matching the basket rows.
     */
    private fun items() = order().getAsJsonArray("orderItem").map { it.asJsonObject }

    private fun open(): OrderDetailPhasellActivity {
        signIn("owner@s.test", "secret190")
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderDetailPhasellActivity::class.java)
            .putExtra("orderStatusId", 1).putExtra("productId", 0)
            .putExtra("orderIDs", arrayListOf(2782)).putExtra("currentOrder", 0).putExtra("orderID", 2782)
            .putExtra("AllowAll", true).putExtra("AllowRead", true).putExtra("AllowUpsert", true)
        val screen = Robolectric.buildActivity(OrderDetailPhasellActivity::class.java, intent).setup().get()
        // Two basket rows mean the order's items have arrived; every row edit below relies on this
        // before tapping.
        waitOn(screen) { screen.findViewById<RecyclerView>(R.id.recBasketList)?.adapter?.itemCount == 2 }
        return screen
    }

    /**
     * The id of the fragment the navOrderHost shows, or null while the graph has no destination
     * yet.
     */
    private fun at(screen: OrderDetailPhasellActivity) =
        (screen.supportFragmentManager.findFragmentById(R.id.navOrderHost) as NavHostFragment).navController.currentDestination?.id

    /** Taps the edit icon of product row [i] and waits for the product's detail to load. */
    private fun editRow(screen: OrderDetailPhasellActivity, i: Int) {
        // Waiting for more than i rows keeps the row lookup from reaching a child that is not
        // there yet, as after a removal reloads the basket.
        waitOn(screen) { (screen.findViewById<RecyclerView>(R.id.recBasketList)?.adapter?.itemCount ?: 0) > i }
        row(screen.view(R.id.recBasketList), i).findViewById<View>(R.id.imgEdit).performClick()
        waitOn(screen) { at(screen) == R.id.editOrderForNormalProductFragment && screen.findViewById<View>(R.id.btnSave)?.visibility == View.VISIBLE }
    }

    @Test
    fun aQuantityEditReachesTheServersOrder() {
        val screen = open()
        editRow(screen, 0) // Oolong Tea 200g, 2 x 4500
        assertEquals("x2", screen.view<TextView>(R.id.tv_qty_count).text.toString())
        // One tap on the plus raises the quantity from 2 to 3, which the save then sends.
        screen.view<View>(R.id.imgBtn_inc).performClick()
        screen.view<View>(R.id.btnSave).performClick()
        // The store is polled instead of the screen, so this proves the new quantity reached the
        // server's order.
        waitOn(screen) { items()[0].get("qty").asInt == 3 }
        // Saving returns the screen to the order detail fragment.
        waitOn(screen) { at(screen) == R.id.orderDetailFragment }
        // The unit price stays at 4500; only the quantity moved.
        assertEquals(4500.0, items()[0].get("promotePrice").asDouble, 0.0)
        assertEquals(93500.0, order().get("totalAmt").asDouble, 0.0) // 3 x 4500 + the 80000 rice steamer
        assertEquals(95500.0, order().get("netAmt").asDouble, 0.0) // + 2000 delivery
    }

    @Test
    fun theActivityLogListsTheChargeChange() {
        val screen = open()
        screen.view<View>(R.id.imgBtnEdit).performClick() // the price panel's edit: the charges sheet
        // The charges sheet is a dialog, so it is found through ShadowDialog rather than the
        // activity's view tree, once it is shown.
        waitOn(screen) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.chip2) != null }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.chip2).performClick() // 10 % of the 89000 sub total
        sheet.findViewById<View>(R.id.txtSelect).performClick()
        // 8900 is 10% of 89000 (2 x 4500 + 80000); waiting on the stored discount shows the choice
        // was saved.
        waitOn(screen) { order().get("discountPrice").asInt == 8900 }
        // 89000 sub total + 2000 delivery - 8900 discount = 82100.
        assertEquals(82100.0, order().get("netAmt").asDouble, 0.0)

        // Opens the order's activity log; its two entries are expected in order: the placement
        // first, then the charge change just made.
        screen.view<View>(R.id.imgBtnHis).performClick()
        waitOn(screen) { screen.findViewById<RecyclerView>(R.id.recOrderHisList)?.adapter?.itemCount == 2 }
        val log = screen.view<RecyclerView>(R.id.recOrderHisList)
        assertEquals("Order V-002782 placed", row(log, 0).findViewById<TextView>(R.id.notificationDespTextView).text.toString())
        assertEquals("Charges changed: delivery 2000, handling 0, tax 0, discount 8900 Ks by S Owner",
            row(log, 1).findViewById<TextView>(R.id.notificationDespTextView).text.toString())
    }

    @Test
    fun removingProductsKeepsTheLastOne() {
        val screen = open()
        editRow(screen, 1) // Rice Steamer
        // Removing row 1 takes the Rice Steamer out of the order.
        screen.view<View>(R.id.btnRemove).performClick()
        waitOn(screen) { items().size == 1 }
        assertEquals(11000.0, order().get("netAmt").asDouble, 0.0) // 2 x 4500 + 2000 delivery

        // The remaining product is edited only after the screen is back on the detail with a
        // one-row basket.
        waitOn(screen) { at(screen) == R.id.orderDetailFragment && screen.findViewById<RecyclerView>(R.id.recBasketList)?.adapter?.itemCount == 1 }
        editRow(screen, 0)
        screen.view<View>(R.id.btnRemove).performClick()
        // Removing the only product would empty the order, so the screen refuses with this
        // snackbar.
        waitOn(screen) { snackText(screen) == "An order needs at least one product" }
        // The store still holds its one item and the remove button stays shown after the refusal.
        assertEquals(1, items().size)
        assertEquals(View.VISIBLE, screen.view<View>(R.id.btnRemove).visibility)
    }

    @Test
    fun anAddedProductIsThePickedOne() {
        val screen = open()
        // Opens the product picker from the order detail.
        screen.view<View>(R.id.btnAddMorePd).performClick()
        // Each poll advances the clock by 100, so delayed work can run while waiting for at least
        // two products.
        waitOn(screen) { com.jalroza.shopdoora.advance(100); (screen.findViewById<RecyclerView>(R.id.rc_productList)?.adapter?.itemCount ?: 0) >= 2 }
        val picked = row(screen.view(R.id.rc_productList), 1) // not the first row
        val name = picked.findViewById<TextView>(R.id.tvName).text.toString()
        order().getAsJsonArray("orderItem").removeAll { it.asJsonObject.get("name").asString == name } // so it is added as a new line
        // Picking the product opens the edit fragment with that product filled in.
        picked.performClick()
        waitOn(screen) { at(screen) == R.id.editOrderForNormalProductFragment && screen.findViewById<View>(R.id.btnSave)?.visibility == View.VISIBLE }
        assertEquals(name, screen.view<TextView>(R.id.etProductName).text.toString())
        screen.view<View>(R.id.btnSave).performClick()
        waitOn(screen) { items().size == 2 }
        // The product's catalogue row gives the price the new line should carry.
        val product = store.table("products").first { it.get("name").asString == name }
        assertEquals(name, items()[1].get("name").asString)
        // A newly added line takes the product's originalPrice as its promotePrice.
        assertEquals(product.get("originalPrice").asDouble, items()[1].get("promotePrice").asDouble, 0.0)
    }

    /** The variation sheet lists the first level's values, and a Colour pick fetches the Sizes that SKUs of that colour have. */
    @Test
    fun aPickedColourOffersItsSizesAndMovesTheLine() {
        // The seeded tea product 1901 gets two variant levels and three SKUs before the screen
        // loads it.
        val tea = store.get("products", 1901)
        tea.addProperty("url", "${server.server.url}files/products/1901.png")
        // The variant order sets the levels: Colour comes first and fills rvVariant1, and Size
        // comes second and fills rvVariant2.
        tea.add("variant", com.google.gson.JsonParser().parse("""[{"variantId": 1803, "name": "Colour"}, {"variantId": 1802, "name": "Size"}]"""))
        // Each SKU value lists the level values in the same order, comma separated. Red comes with
        // S and M, Blue only with M, so picking Blue should offer just M.
        tea.add("skuValue", com.google.gson.JsonParser().parse("""[{"skuId": 101, "value": "Red,S", "qty": 5, "originalPrice": 4500.0, "promotePrice": 4500.0},
            {"skuId": 102, "value": "Red,M", "qty": 5, "originalPrice": 4500.0, "promotePrice": 4500.0},
            {"skuId": 103, "value": "Blue,M", "qty": 5, "originalPrice": 5000.0, "promotePrice": 5000.0}]"""))
        val screen = open()
        editRow(screen, 0)
        screen.view<View>(R.id.layoutSelectVariation).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val colours = sheet.findViewById<RecyclerView>(R.id.rvVariant1)
        // Two distinct first-level values, Red and Blue, come out of the three SKUs.
        waitOn(screen) { colours.adapter?.itemCount == 2 }
        row(colours, 1).performClick() // Blue
        // Picking Blue narrows the sizes to the single M of SKU 103.
        waitOn(screen) { sheet.findViewById<RecyclerView>(R.id.rvVariant2).adapter?.itemCount == 1 }
        val sizes = sheet.findViewById<RecyclerView>(R.id.rvVariant2)
        assertEquals("M", row(sizes, 0).findViewById<TextView>(R.id.tvVariantValue).text.toString())
        row(sizes, 0).performClick()
        screen.view<View>(R.id.btnSave).performClick()
        // Saving moves the order line to SKU 103, the Blue,M one.
        waitOn(screen) { items()[0].get("skuId").asInt == 103 }
        assertEquals("Blue,M", items()[0].get("skuValue").asString)
    }
}
