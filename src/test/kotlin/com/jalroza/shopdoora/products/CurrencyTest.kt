package com.jalroza.shopdoora.products

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.currency.CurrencyActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ProfileFragment opens CurrencyActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class CurrencyTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun active(id: Int) = store.table("currencyStatus").any { it.get("currencyId").asInt == id && it.get("isActive").asBoolean }

    @Test
    fun switchesACurrencyOnForTheShop() {
        signIn("seller@shop.test", "secret1")
        val screen: Activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        idleUntil { screen.list(R.id.recList).adapter?.itemCount == 1 }

        screen.findViewById<View>(R.id.btnAdd).performClick()
        advance(600) // the name search waits for typing to pause
        idleUntil { screen.list(R.id.recList).adapter?.itemCount == 3 }
        assertEquals("1 Selected", screen.findViewById<TextView>(R.id.txtResult).text.toString())
        screen.list(R.id.recList).row(1).findViewById<View>(R.id.chk_select).performClick()
        idleUntil { active(402) }
        assertEquals("2 Selected", screen.findViewById<TextView>(R.id.txtResult).text.toString())

        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { screen.findViewById<View>(R.id.btnAdd) != null && screen.list(R.id.recList).adapter?.itemCount == 2 }
    }
}
