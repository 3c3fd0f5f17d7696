package com.jalroza.shopdoora.products

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.goldPrice.GoldPriceActivity
import org.junit.Assert.assertEquals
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
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(GoldPriceActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnGoldType).performClick()
        idleUntil { screen.findViewById<EditText>(R.id.etLowPrice)?.text?.toString() == "4500000.0" }
        return screen
    }

    @Test
    fun savesTheThreeGoldRatesAsOneBatch() {
        val screen = openGoldTypes()
        assertEquals("3900000.0", screen.findViewById<EditText>(R.id.etHighPrice).text.toString())
        screen.findViewById<EditText>(R.id.etLowPrice).setText("4600000")
        screen.findViewById<EditText>(R.id.etMidPrice).setText("4300000")
        advance(1_000) // the save button ignores taps that follow each other too fast
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { store.table("goldRates").size == 6 }
        val batch = store.table("goldRates").filter { it.get("batchId").asInt == 2 }
        assertEquals(listOf(501 to 4600000.0, 502 to 4300000.0, 503 to 3900000.0),
            batch.map { it.get("goldStateId").asInt to it.get("amount").asDouble })
        // The form is read again from the server after saving.
        idleUntil { screen.findViewById<EditText>(R.id.etLowPrice).text.toString() == "4600000.0" }
    }

    @Test
    fun aBlankRateIsMarkedAndNothingIsSent() {
        val screen = openGoldTypes()
        screen.findViewById<EditText>(R.id.etMidPrice).setText("")
        advance(1_000)
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(" ", screen.findViewById<TextInputLayout>(R.id.tilMidPrice).error)
        assertEquals(3, store.table("goldRates").size)
    }
}
