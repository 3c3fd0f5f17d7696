/*
 * Saves and refuses gates through AddNewDeliveryOptActivity, started in add mode for the company
 * with id 2. open signs in and waits for the two selectable cities. fill types a name, a fixed fee
 * of 3000 and the from and to days, and chooseMandalay ticks the city at position 1. Each test
 * then presses save and checks the gates table, which starts with one row, along with the other
 * city rate that a new gate points to.
 */
package com.jalroza.shopdoora.orders

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.delivery.fragments.DeliveryTypeListFragment
import com.jalroza.shopdoora.ui.deliveryDetail.addDeliOpt.AddNewDeliveryOptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The gate rows of the fee setup open AddNewDeliveryOptActivity. They show only for the region
 * "Other cities" (id 0), which the company detail hides and leaves out of the fee setup's cities, so
 * the tests start the activity with the intent those rows build (Mode ADD and the company id).
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryFeeGateTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): AddNewDeliveryOptActivity {
        signIn("seller@shop.test", "secret1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddNewDeliveryOptActivity::class.java)
            .putExtra("Mode", "ADD").putExtra(DeliveryTypeListFragment.TYPE_ID, 2)
        val screen = Robolectric.buildActivity(AddNewDeliveryOptActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<RecyclerView>(R.id.rec_av_city).adapter?.itemCount == 2 }
        return screen
    }

    private fun fill(screen: AddNewDeliveryOptActivity, name: String, from: String, to: String) {
        screen.findViewById<EditText>(R.id.etGateName).setText(name)
        screen.findViewById<EditText>(R.id.etDeliveryFee).setText("3000")
        screen.findViewById<EditText>(R.id.etFromDay).setText(from)
        screen.findViewById<EditText>(R.id.etToDay).setText(to)
    }

    private fun chooseMandalay(screen: AddNewDeliveryOptActivity) {
        // This assert guards the position: if the list order changes, the test fails here instead
        // of ticking another city.
        val mandalay = row(screen.findViewById(R.id.rec_av_city), 1)
        assertEquals("Mandalay", mandalay.findViewById<TextView>(R.id.txtCityName).text.toString())
        mandalay.findViewById<CheckBox>(R.id.chkCity).performClick()
    }

    @Test
    fun addsAGateServingTheChosenCities() {
        val screen = open()
        fill(screen, "Lashio gate", "2", "6")
        chooseMandalay(screen)
        // One ticked city gives one chip.
        assertEquals(1, screen.findViewById<ChipGroup>(R.id.townshipTag).childCount)
        screen.findViewById<View>(R.id.btnSave).performClick()
        waitFor { screen.isFinishing }
        val gate = store.table("gates").last()
        assertEquals("Lashio gate", gate.get("name").asString)
        assertEquals(3000, gate.get("serviceAmount").asInt)
        // The ticked row saves as city id 2, serialised as a JSON array.
        assertEquals("[2]", gate.get("cityIds").toString())
        assertEquals(1, gate.get("mainRateId").asInt)
        // The to day of 6 from fill lands on the other city rate with id 1, the same id the new
        // gate's mainRateId holds.
        assertEquals(6, store.get("otherCityRates", 1).get("toEstDeliveryDay").asInt)
    }

    @Test
    fun theFormNeedsRisingDaysAndACity() {
        val screen = open()
        fill(screen, "Lashio gate", "3", "3")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Equal days, 3 and 3, are refused on the field before any city check. The error is
        // already set when the click returns, so no wait is needed.
        assertEquals("ToDay must be greater than FromDay", screen.findViewById<TextInputLayout>(R.id.tilToDay).error.toString())
        screen.findViewById<EditText>(R.id.etToDay).setText("5")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // With days 3 to 5 the form passes the day check and reaches the city check, which fails
        // because no city is ticked.
        waitFor { snackText(screen) == "Please choose city" }
        assertEquals(1, store.table("gates").size)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aGateNameTakenByTheCompanyIsRefusedWithTheServersMessage() {
        val screen = open()
        fill(screen, "Aung Mingalar", "2", "6")
        chooseMandalay(screen)
        screen.findViewById<View>(R.id.btnSave).performClick()
        waitFor { snackText(screen) == "Aung Mingalar already exists" }
        // The table keeps only its one fixture row.
        assertEquals(1, store.table("gates").size)
    }
}
