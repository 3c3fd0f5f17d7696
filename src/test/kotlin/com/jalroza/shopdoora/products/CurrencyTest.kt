/*
 * Robolectric tests for CurrencyActivity, run against ServerRule's stub server. Tests sign in,
 * build the activity and wait for the listed currencies. They then drive the add mode, a row's
 * price sheet, the history view and the update-with-API box, and check the screen, snackbars and
 * store tables such as currencyStatus, currencyRates and currencyApiLinks. One test signs in as a
 * second shop to show that a price change stays with the first shop.
 */
package com.jalroza.shopdoora.products

import android.app.Activity
import android.app.Application
import android.widget.CompoundButton
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import android.view.View
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.members.rowAt
import com.jalroza.shopdoora.orders.snackText
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.currency.CurrencyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ProfileFragment opens CurrencyActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class CurrencyTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    /**
     * True if any currencyStatus row marks the currency as active, in any shop.
     */
    private fun active(id: Int) = store.table("currencyStatus").any { it.get("currencyId").asInt == id && it.get("isActive").asBoolean }

    @Test
    fun switchesACurrencyOnForTheShop() {
        signIn("seller@shop.test", "secret1")
        val screen: Activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        // The signed-in shop lists one currency at first.
        idleUntil { screen.list(R.id.recList).adapter?.itemCount == 1 }

        screen.findViewById<View>(R.id.btnAdd).performClick()
        advance(600) // the name search waits for typing to pause
        // Add mode lists all three currencies, not only the listed one.
        idleUntil { screen.list(R.id.recList).adapter?.itemCount == 3 }
        // The count starts at 1 because the listed currency is already active.
        assertEquals("1 Selected", screen.findViewById<TextView>(R.id.txtResult).text.toString())
        screen.list(R.id.recList).row(1).findViewById<View>(R.id.chk_select).performClick()
        // Ticking row 1 (currency 402) writes its status before Save is pressed.
        idleUntil { active(402) }
        assertEquals("2 Selected", screen.findViewById<TextView>(R.id.txtResult).text.toString())

        screen.findViewById<View>(R.id.btnSave).performClick()
        // Save returns to the listed view: btnAdd shows again, and both active currencies are
        // listed.
        idleUntil { screen.findViewById<View>(R.id.btnAdd) != null && screen.list(R.id.recList).adapter?.itemCount == 2 }
    }

    private fun openCurrencies(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen: Activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        idleUntil { screen.list(R.id.recList).adapter?.itemCount == 1 }
        return screen
    }

    @Test
    fun aNewPriceShowsInTheListAndInTodaysHistory() {
        val screen = openCurrencies()
        val row = screen.list(R.id.recList).row(0)
        row.findViewById<View>(R.id.imgBtn_more).performClick()
        // The more button opens a popup window. Its default entry is found through the application
        // shadow's latest popup window.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView
            .findViewById<View>(R.id.viewDefault).performClick()
        // latestDialog is read again on every poll, because the price sheet appears only after the
        // tap.
        idleUntil { latestDialog().findViewById<EditText>(R.id.etTotal) != null }
        val sheet = latestDialog()
        // The sheet starts with the current price, formatted as a Double.
        assertEquals("2100.0", sheet.findViewById<EditText>(R.id.etTotal).text.toString())
        sheet.findViewById<EditText>(R.id.etTotal).setText("2150")
        sheet.findViewById<View>(R.id.txtSelect).performClick()
        // The list shows the new price with two decimals.
        idleUntil { screen.list(R.id.recList).row(0).findViewById<TextView>(R.id.et_currency_pr).text.toString() == "2150.00" }

        screen.findViewById<View>(R.id.btnHistory).performClick()
        // Today's history holds one batch, the change just made.
        idleUntil { screen.list(R.id.rec_currency_list).adapter?.itemCount == 1 }
        val batch = screen.list(R.id.rec_currency_list).row(0)
        assertEquals("Updated just now", batch.findViewById<TextView>(R.id.tvUpdateInfo).text.toString())
        val rate = (batch.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rec_currency_his)).row(0)
        // The two rate texts are joined with " = " to check the full line.
        assertEquals("1 US Dollar = 2150.00 Ks", rate.findViewById<TextView>(R.id.txtPerPrice).text.toString() +
            " = " + rate.findViewById<TextView>(R.id.txtPerToPrice).text)

        // Yesterday has no change.
        screen.list(R.id.rec_select_date).rowAt(1).findViewById<View>(R.id.txtDate).performClick()
        // Row 1 of the date list is yesterday, which has no data.
        idleUntil { screen.findViewById<View>(R.id.txtNoData).visibility == View.VISIBLE }

        // The rate is the shop's own: another shop that sells in dollars still lists the server's rate.
        store.insert("currencyStatus", JsonObject().apply { addProperty("applicationConfigId", 2); addProperty("currencyId", 401); addProperty("isActive", true) })
        signIn("editor@nhl.test", "secret2")
        val other: Activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        idleUntil { other.list(R.id.recList).adapter?.itemCount == 1 }
        // The second shop still shows 2100.00, so the 2150 was stored only for the first shop.
        assertEquals("2100.00", other.list(R.id.recList).row(0).findViewById<TextView>(R.id.et_currency_pr).text.toString())
    }

    @Test
    fun aListedCurrencyShowsItsSwitchOn() {
        val row = openCurrencies().list(R.id.recList).row(0)
        assertTrue(row.findViewById<CompoundButton>(R.id.onCurrency).isChecked)
    }

    @Test
    fun theUpdateWithApiBoxRefreshesTheListedRates() {
        val screen = openCurrencies()
        screen.findViewById<View>(R.id.chkUpdateCurrency).performClick()
        idleUntil { snackText(screen) == "Successfully connected with server" }
        // The server records an API link that covers only currency 401, the one listed currency.
        assertEquals("[401]", store.table("currencyApiLinks").single().get("currencyIds").toString())
        // One rate row exists for 401 at 2100.0.
        assertEquals(listOf(401 to 2100.0), store.table("currencyRates").map { it.get("currencyId").asInt to it.get("amount").asDouble })
        idleUntil { screen.findViewById<View>(R.id.tvRefresh).visibility == View.VISIBLE }
    }

    /** A shop that lists no currency yet can still tick the update box. */
    @Test
    fun theUpdateBoxWorksWhileNoCurrencyIsListed() {
        signIn("editor@nhl.test", "secret2")
        val screen: Activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        // Clicked straight after setup, with no wait for the list, since this shop has none.
        screen.findViewById<View>(R.id.chkUpdateCurrency).performClick()
        idleUntil { snackText(screen) == "Successfully connected with server" }
    }
}
