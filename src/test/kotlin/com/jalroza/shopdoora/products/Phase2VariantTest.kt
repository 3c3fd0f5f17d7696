/*
 * Drives the phase-2 product editor under Robolectric against the fake server from ServerRule,
 * then reads that server's store to check what was saved. coffeeVariationTab goes from Main's add
 * button into the editor, fills name, price and category, and moves to the variation tab.
 * bothVariations ticks the two variation boxes, values and price fill the value step and the SKU
 * step, and next moves the editor on. The getters tabs, variation, next and chips all read the
 * lateinit editor, so coffeeVariationTab must run before any of them is used. The last test opens
 * a separate gold-product editor from Main's list row, then adds and deletes Stone values and
 * checks the stored comma-joined string.
 */
package com.jalroza.shopdoora.products

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity
import com.jalroza.shopdoora.ui.phaseII.kkagold.QuantityEntryFragment
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import com.jalroza.shopdoora.ui.productPhaseII.fragment.AddVariationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The phase-2 editor's variation tab with more than one variation: DemoShop's Coffee category has
 * Roast and Size; each gets several values, the server makes one SKU per mix and the priced SKUs
 * are saved on the product.
 */
@RunWith(RobolectricTestRunner::class)
class Phase2VariantTest {
    @get:Rule
    val server = ServerRule()
    /**
     * This is a getter, so each use reads the store through the rule again instead of keeping the
     * first value.
     */
    private val store get() = server.server.store

    /**
     * coffeeVariationTab sets this field. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editor: Activity
    private val tabs get() = editor.findViewById<TabLayout>(R.id.tab_product)
    /**
     * single() fails when no stored product has this name or when more than one does, so each test
     * must save under a name no other product uses.
     */
    private fun product(name: String): JsonObject = store.table("products").single { it.get("name").asString == name }
    /**
     * This is evaluated on every read. first() throws while no AddVariationFragment is attached,
     * and requireView() throws until the fragment's view exists, so callers wait with idleUntil
     * before relying on it.
     */
    private val variation: View
        get() = (editor as FragmentActivity).supportFragmentManager.fragments.first { it is AddVariationFragment }.requireView()

    /** Main's add button, the info step with Drinks > Coffee, Next: on the variation tab's first step. */
    private fun coffeeVariationTab(name: String) {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        // The editor is built from the intent Main started, so it receives whatever extras Main
        // put on it.
        editor = Robolectric.buildActivity(ProductEntryPhase2Activity::class.java, nextStarted()!!).setup().get()
        editor.findViewById<EditText>(R.id.et_name).setText(name)
        editor.findViewById<EditText>(R.id.et_display_price).setText("4000")
        // The category pick is retried until it goes through. While the lists are still empty,
        // row() or the !! on the sheet's list throws, and runCatching turns that into false for
        // idleUntil. Each retry clicks tvSelectCategory again and works on the newest sheet.
        idleUntil {
            runCatching {
                editor.findViewById<View>(R.id.tvSelectCategory).performClick()
                val mains = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.rv_category)!!
                mains.row(0).performClick()
                mains.row(0).findViewById<RecyclerView>(R.id.rvChild).row(1).performClick()
            }.isSuccess
        }
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        // Next switches tabs asynchronously. The check on two boxes then waits until the chosen
        // category's two variations have been listed.
        idleUntil { tabs.selectedTabPosition == 1 }
        idleUntil { variation.findViewById<ViewGroup>(R.id.layoutCheckBox).childCount == 2 }
    }

    /**
     * Each setText replaces the field, and every value ends in a comma. The editor must therefore
     * take each comma-ended entry as a value while it is typed, or only the last value would
     * remain. row is the variation's position in rvAddVariation.
     */
    private fun values(row: Int, vararg typed: String) {
        val field = variation.findViewById<RecyclerView>(R.id.rvAddVariation).row(row).findViewById<EditText>(R.id.textInputEditText)
        typed.forEach { field.setText("$it,") }
    }

    /** Both variations ticked, Next: on the step where their values are typed. */
    private fun bothVariations(name: String) {
        coffeeVariationTab(name)
        val boxes = variation.findViewById<ViewGroup>(R.id.layoutCheckBox)
        (0 until 2).forEach { (boxes.getChildAt(it) as CheckBox).isChecked = true }
        variation.findViewById<View>(R.id.btnNext).performClick()
    }

    /**
     * Like the other getters, this looks the view up again on each read, so it stays valid after
     * the fragment redraws.
     */
    private val next get() = variation.findViewById<View>(R.id.btnNext)
    private val chips get() = variation.findViewById<ChipGroup>(R.id.skuChipGroup)

    /** The SKU chip [i] checked, then its price and quantity typed. */
    private fun price(i: Int, price: Int, qty: Int) {
        (chips.getChildAt(i) as Chip).isChecked = true
        // The chip is checked first, so these two fields belong to that SKU when they are typed.
        variation.findViewById<EditText>(R.id.et_display_price).setText("$price")
        variation.findViewById<EditText>(R.id.et_qty).setText("$qty")
    }

    @Test
    fun twoVariationsMakeASkuForEveryMixAndSaveTheirPrices() {
        bothVariations("House Blend")
        // Row 0 is the first ticked variation, Roast, and row 1 is Size.
        values(0, "Light", "Dark")
        values(1, "Small", "Medium", "Large")
        next.performClick()
        // 2 roast values × 3 sizes gives 6 SKU chips.
        idleUntil { chips.childCount == 6 }
        (0 until 6).forEach { price(it, 4000 + 500 * it, it + 1) }
        next.performClick()
        idleUntil { tabs.selectedTabPosition == 2 }

        val saved = product("House Blend")
        val skus = saved.getAsJsonArray("skuValue").map { it.asJsonObject }
        // The SKUs are ordered Roast first: each Roast value is paired with every Size, in the
        // order the values were typed.
        assertEquals(listOf("Light,Small", "Light,Medium", "Light,Large", "Dark,Small", "Dark,Medium", "Dark,Large"), skus.map { it.get("value").asString })
        assertEquals((0 until 6).map { 4000 + 500 * it }, skus.map { it.get("originalPrice").asInt })
        assertEquals((1..6).toList(), skus.map { it.get("qty").asInt })
        // The product's qty is the sum of its SKU quantities: 1+2+3+4+5+6 = 21.
        assertEquals(21, saved.get("qty").asInt)
        assertEquals(listOf("Roast", "Size"), saved.getAsJsonArray("variant").map { it.asJsonObject.get("name").asString })
        // The SKUs the server made belong to the product now.
        assertEquals(skus.map { it.get("skuId").asInt }.toSet(),
            store.table("productSkus").filter { it.get("productId")?.asInt == saved.get("id").asInt }.map { it.get("id").asInt }.toSet())
    }

    @Test
    fun everyVariationNeedsAValueAndEverySkuAPrice() {
        bothVariations("Iced Coffee")
        values(0, "Light", "Dark")
        next.performClick()
        // Only Roast has values, so Next stops at the toast and the server makes no SKU for the
        // category.
        assertEquals("Variant value is empty", ShadowToast.getTextOfLatestToast())
        assertTrue(store.table("productSkus").none { it.get("productCategoryId")?.asInt == 612 })
        values(1, "Small", "Large")
        next.performClick()
        // Once Size has two values, 2 × 2 gives 4 chips.
        idleUntil { chips.childCount == 4 }
        (0 until 3).forEach { price(it, 3000, 2) }
        // Next stays disabled while one of the four chips has no price and quantity.
        assertFalse(next.isEnabled)
        price(3, 3000, 2)
        assertTrue(next.isEnabled)
    }

    /** A saved gold ring whose Stone values are chosen beside its SKUs, opened from Main's row at its SKU step. */
    private fun ringStones(): ProductEntryActivity {
        // The Stone values are put on the stored product before Main loads its list, so the editor
        // gets them when it opens the ring.
        server.server.goldRing()
        store.table("products").single { it.get("name").asString == "Gold Ring" }.add("unpairedVariantList",
            JsonParser().parse("""[{"variantId": 1524, "variantName": "Stone", "variantValue": "Ruby,Jade"}]"""))
        val main = goldList("owner@kkagold.test", "secret151", 2)
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val gold = openGoldEditor(nextStarted()!!)
        idleUntil { gold.onStep<EditText>(R.id.et_name).text.toString() == "Gold Ring" }
        gold.onStep<View>(R.id.container_variation).performClick()
        // The wait needs both conditions: the quantity step is showing and its unpaired list has
        // the single Stone row.
        idleUntil { gold.step is QuantityEntryFragment && gold.onStep<RecyclerView>(R.id.recUnpaired).adapter?.itemCount == 1 }
        return gold
    }

    /** The Stone row's chips: its values, then "Add more". */
    private fun ProductEntryActivity.stoneChips(): List<Chip> =
        onStep<RecyclerView>(R.id.recUnpaired).row(0).findViewById<ChipGroup>(R.id.cgUnSku).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    /**
     * This reads the stored comma-joined variantValue each time, so it shows the server's state
     * after every add or delete.
     */
    private val stones get() = store.table("products").single { it.get("name").asString == "Gold Ring" }
        .getAsJsonArray("unpairedVariantList").single().asJsonObject.get("variantValue").asString

    @Test
    fun unpairedValuesOfASavedGoldProductAreAddedAndDeleted() {
        val gold = ringStones()
        assertEquals(listOf("Ruby", "Jade", "Add more"), gold.stoneChips().map { it.text.toString() })
        // "Add more" is the last chip, so it sits at index 2 while there are two values.
        gold.stoneChips()[2].performClick()
        val dialog = latestDialog()
        // A trailing comma ends the entry, the same way as on the phase-2 value step.
        dialog.findViewById<EditText>(R.id.textInputEditText).setText("Pearl,")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { gold.stoneChips().size == 4 }
        // The new value is appended after the existing ones.
        assertEquals("Ruby,Jade,Pearl", stones)
        // Deleting chip 0 removes Ruby, and the stored string keeps the others in their order.
        gold.stoneChips()[0].performCloseIconClick()
        idleUntil { gold.stoneChips().size == 3 }
        assertEquals("Jade,Pearl", stones)
        assertEquals(listOf("Jade", "Pearl", "Add more"), gold.stoneChips().map { it.text.toString() })
    }
}
