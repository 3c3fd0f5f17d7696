/*
 * Checks the product type list of DeliveryActivity. openProductTypes signs in, waits for the
 * summary counts of two product types and two delivery options, opens the list and waits for its
 * two rows. The tests then add a type through btnAdd, etName and ivSave, and look for the result
 * in the list, the count text and the productTypes table.
 */
package com.jalroza.shopdoora.orders

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.delivery.DeliveryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ProfileFragment opens DeliveryActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun openProductTypes(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(DeliveryActivity::class.java).setup().get()
        // Both texts are read with ?. because the condition may be checked before the text views
        // exist.
        waitFor {
            screen.findViewById<TextView>(R.id.tvTotalProductType)?.text?.toString() == "2 Product Types" &&
                screen.findViewById<TextView>(R.id.tvTotalDeliveryType)?.text?.toString() == "2 Delivery Options"
        }
        screen.findViewById<View>(R.id.btnProductType).performClick()
        waitFor { types(screen)?.adapter?.itemCount == 2 }
        return screen
    }

    private fun types(a: Activity): RecyclerView? = a.findViewById(R.id.rvProductType)

    @Test
    fun countsCompaniesAndTypesAndAddsAProductType() {
        val screen = openProductTypes()
        screen.findViewById<View>(R.id.btnAdd).performClick()
        screen.findViewById<EditText>(R.id.etName).setText("Fragile parcel")
        screen.findViewById<View>(R.id.ivSave).performClick()
        // One added type plus the fixture's two gives 3 rows and the text "3 Product Types".
        waitFor { types(screen)?.adapter?.itemCount == 3 }
        assertEquals("3 Product Types", screen.findViewById<TextView>(R.id.tvTotalType).text.toString())
        assertEquals("Fragile parcel", store.table("productTypes").last().get("name").asString)
    }

    @Test
    fun aDuplicateTypeNameIsRefusedWithTheServersMessage() {
        val screen = openProductTypes()
        screen.findViewById<View>(R.id.btnAdd).performClick()
        screen.findViewById<EditText>(R.id.etName).setText("Large parcel")
        screen.findViewById<View>(R.id.ivSave).performClick()
        // The name already in the fixture is refused, and the table keeps its two rows.
        waitFor { snackText(screen) == "Large parcel already exists" }
        assertEquals(2, store.table("productTypes").size)
    }
}
