package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The phase-2 editor opened on a stored product by its row in Main's product list (DemoShop is a phase-2 shop). */
@RunWith(RobolectricTestRunner::class)
class Phase2EditTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private lateinit var editor: Activity
    private val tabs get() = editor.findViewById<TabLayout>(R.id.tab_product)
    private val name get() = editor.findViewById<EditText>(R.id.et_name)

    /** A product of sub category Tea (611), brand Sun Tea, tagged New: the list's newest row. */
    private fun jasmine(): JsonObject = store.insert("products", JsonParser().parse("""{"name": "Jasmine Tea", "sku": "JT-1",
        "productSku": "JT-1", "qty": 0, "url": "", "originalPrice": 3200.0, "promotePrice": 0.0, "promotePercent": 0,
        "productStatus": "Published", "productCategoryId": 611, "brandId": 201, "tagsList": [{"id": 901, "name": "New"}]}""").asJsonObject)

    /** Main's product list, a tap on the first row, and the info step once it shows the stored product. */
    private fun openFromList() {
        val main = mainProductTab("seller@shop.test", "secret1", 3)
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        editor = Robolectric.buildActivity(ProductEntryPhase2Activity::class.java, nextStarted()!!).setup().get()
        idleUntil { name.text.toString() == "Jasmine Tea" && editor.findViewById<TextView>(R.id.tvSelectCategory).text.toString() == "Tea" }
    }

    @Test
    fun rowOpensTheStoredInfoAndNextSavesTheNewName() {
        val id = jasmine().get("id").asInt
        openFromList()
        assertEquals("3200", editor.findViewById<EditText>(R.id.et_display_price).text.toString())
        name.setText("Jasmine Tea 250g")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        val p = store.get("products", id)
        assertEquals("Jasmine Tea 250g", p.get("name").asString)
        assertEquals(listOf(611, 201, 3200), listOf("productCategoryId", "brandId", "originalPrice").map { p.get(it).asInt })
        assertEquals("JT-1", p.get("sku").asString)
        assertEquals(listOf("New"), p.getAsJsonArray("tagsList").map { it.asJsonObject.get("name").asString })
    }

    @Test
    fun refusedUpdateShowsTheServersMessageAndChangesNothing() {
        val id = jasmine().get("id").asInt
        openFromList()
        name.setText("Jasmine Tea 250g")
        // Green Tea 200g has this SKU.
        editor.findViewById<EditText>(R.id.et_sku).setText("GT-200")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Error Product SKU is already existed." }
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf("Jasmine Tea", "JT-1"), listOf("name", "sku").map { store.get("products", id).get(it).asString })
    }
}
