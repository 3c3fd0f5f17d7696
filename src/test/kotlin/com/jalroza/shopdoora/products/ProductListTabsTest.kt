/*
 * Checks the product tab's filter tabs and sort sheet on Main, reached through mainProductTab with
 * two rows showing. Before Main loads, the first test sets product 101's qty to 0, and that
 * product is then the Stock tab's only row. Each tab switch is awaited by the names shown, since
 * the list refills from server replies. The second test picks the A-to-Z option in the sort sheet
 * and checks both the new order and the value kept under SORT in shared preferences.
 */
package com.jalroza.shopdoora.products

import android.view.View
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductListTabsTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun promotionAndStockTabsAskTheServerForTheirProductsAndRewardShowsNone() {
        // Set before sign-in, so every list load already sees the zero stock.
        server.server.store.get("products", 101).addProperty("qty", 0)
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.findViewById<View>(R.id.togglePromotion).performClick()
        idleUntil { main.names() == listOf("Rice Cooker") }
        main.findViewById<View>(R.id.toggleStock).performClick()
        idleUntil { main.names() == listOf("Green Tea 200g") }
        // DemoShop fetches nothing for Reward: the Stock tab's rows go.
        main.findViewById<View>(R.id.toggleReward).performClick()
        idleUntil { main.names().isEmpty() }
        main.findViewById<View>(R.id.toggleAll).performClick()
        idleUntil { main.names() == listOf("Rice Cooker", "Green Tea 200g") }
    }

    @Test
    fun theSortSheetReordersTheListAndIsKeptForNextTime() {
        val main = mainProductTab("owner@skinfood.test", "secret170", 2)
        main.findViewById<View>(R.id.ivSortFilter).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rbATZ) != null }
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rbATZ).performClick()
        idleUntil { main.names() == listOf("Aloe Gel", "Rice Toner") }
        // The A-to-Z choice is kept as 1, read back through the app's own preference wrapper.
        assertEquals(1, AppSharedPreference(ApplicationProvider.getApplicationContext()).getValueInt("SORT"))
    }
}
