/*
 * Drives the gold price screen against the stub server in two parts: the per-type gold rates and
 * the gold styles list. openGoldTypes and openGoldStyles sign in as the gold shop's owner, build
 * the screen and wait until server data has filled it, so each test starts from loaded values.
 * Assertions read the store's goldRates and goldStyles tables to prove what was sent. deleteRow
 * pairs a row's delete tap with a yes on the confirmation alert.
 */
package com.jalroza.shopdoora.products

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.members.answerAlert
import com.jalroza.shopdoora.members.rowAt
import com.jalroza.shopdoora.orders.snackText
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.goldPrice.GoldPriceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ProfileFragment opens GoldPriceActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class GoldPriceTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun openGoldTypes(): Activity {
        signIn("owner@kkagold.test", "secret151")
        val screen = Robolectric.buildActivity(GoldPriceActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnGoldType).performClick()
        // The stored low rate appearing marks the form as loaded; the ?. tolerates the field not
        // existing yet.
        idleUntil { screen.findViewById<EditText>(R.id.etLowPrice)?.text?.toString() == "90000.0" }
        return screen
    }

    @Test
    fun savesTheThreeGoldRatesAsOneBatch() {
        val screen = openGoldTypes()
        // The high rate is left unchanged here and still goes into the saved batch.
        assertEquals("120000.0", screen.findViewById<EditText>(R.id.etHighPrice).text.toString())
        screen.findViewById<EditText>(R.id.etLowPrice).setText("95000")
        screen.findViewById<EditText>(R.id.etMidPrice).setText("115000")
        advance(1_000) // the save button ignores taps that follow each other too fast
        screen.findViewById<View>(R.id.btnSave).performClick()
        // A lambda, so each call re-reads the table and the poll sees new rows.
        val batch = { store.table("goldRates").filter { it.get("batchId").asInt == 2 } }
        idleUntil { batch().size == 3 }
        // One row per gold type in type order, including the unchanged high rate.
        assertEquals(listOf(1 to 95000.0, 2 to 115000.0, 3 to 120000.0),
            batch().map { it.get("goldStateId").asInt to it.get("amount").asDouble })
        // stamped with the time it is saved
        assertTrue(batch().all { it.get("createdDate").asString.startsWith(java.time.LocalDate.now().toString() + "T") })
        // The form is read again from the server after saving.
        idleUntil { screen.findViewById<EditText>(R.id.etLowPrice).text.toString() == "95000.0" }
    }

    @Test
    fun aBlankRateIsMarkedAndNothingIsSent() {
        val screen = openGoldTypes()
        screen.findViewById<EditText>(R.id.etMidPrice).setText("")
        advance(1_000)
        screen.findViewById<View>(R.id.btnSave).performClick()
        // A single-space error marks the field without showing any message text.
        assertEquals(" ", screen.findViewById<TextInputLayout>(R.id.tilMidPrice).error)
        // The six stored rates and no more, so the blank field stopped the save.
        assertEquals(6, store.table("goldRates").size)
    }

    /** The gold shop (types 1..3 with three styles, seed/gold.json) opens its style list. */
    private fun openGoldStyles(): Activity {
        signIn("owner@kkagold.test", "secret151")
        val screen = Robolectric.buildActivity(GoldPriceActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnGoldStyle).performClick()
        // The total label reading three styles marks the list as loaded.
        idleUntil { screen.findViewById<TextView>(R.id.tvTotalType)?.text?.toString() == "3 Styles" }
        return screen
    }

    /**
     * Searches inside the form container, so the form's field is found rather than a view with the
     * same id elsewhere on the screen.
     */
    private fun Activity.form(id: Int): EditText = findViewById<View>(R.id.container).findViewById(id)

    private fun deleteRow(screen: Activity, i: Int) {
        screen.list(R.id.rvGoldStyle).rowAt(i).findViewById<View>(R.id.ivDelete).performClick()
        answerAlert(yes = true)
    }

    @Test
    fun addsEditsAndDeletesAGoldStyle() {
        val screen = openGoldStyles()
        screen.findViewById<View>(R.id.btnAdd).performClick()
        // The new style is prefilled with the next number after the three stored ones.
        assertEquals("Style 4", screen.form(R.id.et_styleName).text.toString())
        screen.form(R.id.etPrice).setText("18000")
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { screen.findViewById<TextView>(R.id.tvTotalType).text.toString() == "4 Styles" }
        val added = store.table("goldStyles").single { it.get("styleName").asString == "Style 4" }
        // A new style gets gold type 1, named 18K.
        assertEquals(listOf("1", "18K", "18000.0"), listOf("goldStateId", "goldName", "amount").map { added.get(it).asString })

        // Editing keeps the style's gold type.
        screen.list(R.id.rvGoldStyle).rowAt(0).findViewById<View>(R.id.ivEdit).performClick()
        // Row 0 is style 1531, with its stored 20000.
        assertEquals("20000.0", screen.form(R.id.etPrice).text.toString())
        screen.form(R.id.etPrice).setText("21000")
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { store.get("goldStyles", 1531).get("amount").asDouble == 21000.0 }
        // Still type 2 after the edit, where a new style gets type 1.
        assertEquals(2, store.get("goldStyles", 1531).get("goldStateId").asInt)

        idleUntil { screen.list(R.id.rvGoldStyle).adapter?.itemCount == 4 }
        // With four rows, row 2 is style 1533, which the last assertion shows is gone.
        deleteRow(screen, 2)
        idleUntil { screen.findViewById<TextView>(R.id.tvTotalType).text.toString() == "3 Styles" }
        assertEquals(null, store.find("goldStyles", 1533))
    }

    @Test
    fun aStyleAProductUsesIsKept() {
        server.server.goldRing() // its SKU is in style Plain (1531)
        val screen = openGoldStyles()
        deleteRow(screen, 0)
        // The server refuses the delete, and the refusal is shown in a snackbar.
        idleUntil { snackText(screen) == "There is product with this syle" }
        // Style 1531 is still stored under its name.
        assertEquals("Plain", store.get("goldStyles", 1531).get("styleName").asString)
    }
}
