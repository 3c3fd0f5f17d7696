package com.jalroza.shopdoora.products

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.catalog.CatalogActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ProfileFragment opens CatalogActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CatalogActivity::class.java).setup().get()
        idleUntil { screen.list(R.id.rc_catalogs).adapter?.itemCount == 1 }
        return screen
    }

    @Test
    fun createsACatalogAndOpensIt() {
        val screen = open()
        assertEquals("Catalogs (1)", screen.findViewById<TextView>(R.id.tv_catalogCount).text.toString())
        assertEquals("3 Colors", screen.list(R.id.rc_catalogs).row(0).findViewById<TextView>(R.id.tv_item_catalogColorCount).text.toString())

        screen.findViewById<View>(R.id.fab_addCatalog).performClick()
        latestDialog().findViewById<EditText>(R.id.et_catalogName).setText("Winter")
        latestDialog().findViewById<View>(R.id.tv_dialogOkay).performClick()
        idleUntil { screen.findViewById<TextView>(R.id.tvCatalogName)?.text?.toString() == "Winter" }
        assertEquals(listOf("Summer", "Winter"), store.table("catalogs").map { it.get("name").asString })
    }

    @Test
    fun anEmptyOrRepeatedNameIsRefusedInTheDialog() {
        val screen = open()
        screen.findViewById<View>(R.id.fab_addCatalog).performClick()
        val dialog = latestDialog()
        dialog.findViewById<View>(R.id.tv_dialogOkay).performClick()
        assertEquals("Catalog name must not be empty.", dialog.findViewById<TextInputLayout>(R.id.catalogTIL).error)
        // Names match trimmed and in any case.
        dialog.findViewById<EditText>(R.id.et_catalogName).setText(" summer")
        dialog.findViewById<View>(R.id.tv_dialogOkay).performClick()
        assertEquals("Catalog name must not be duplicate.", dialog.findViewById<TextInputLayout>(R.id.catalogTIL).error)
        assertEquals(1, store.table("catalogs").size)
    }
}
